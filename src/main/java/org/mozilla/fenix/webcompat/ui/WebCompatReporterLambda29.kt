/*
 * Casts its input to Boolean, wraps it in an IncludeEtpBlockedUrlsChanged action and hands that
 * action to the captured function; an input that is not a Boolean throws.
 */
package org.mozilla.fenix.webcompat.ui

import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

public class WebCompatReporterLambda29(
    private val function: (WebCompatReporterAction) -> Unit,
) : Function1<Any?, Unit> {
    public override fun invoke(input: Any?) {
        val it = input as Boolean
        this.function.invoke(WebCompatReporterAction.IncludeEtpBlockedUrlsChanged(it))
    }
}
