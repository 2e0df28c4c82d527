/*
 * Casts its input to String, wraps it in an EditUrlChanged action and passes that action to the
 * captured callback; an input that is not a String throws ClassCastException.
 */
package org.mozilla.fenix.webcompat.ui

import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

public class WebCompatReporterLambda7(
    private val onAction: (WebCompatReporterAction) -> Unit,
) : Function1<Any?, Unit> {
    public override fun invoke(input: Any?) {
        val it = input as String
        this@WebCompatReporterLambda7.onAction.invoke(WebCompatReporterAction.EditUrlChanged(
                it))
    }
}
