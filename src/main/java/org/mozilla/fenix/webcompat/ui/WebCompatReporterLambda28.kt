/*
 * Adapts a captured callback to a one-argument function, with classId choosing the behavior: 0
 * turns the input text into a ProblemDescriptionChanged action, and any other id ignores the input
 * and returns the wrapped function's result as an Offset.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.ui.geometry.Offset
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

public class WebCompatReporterLambda28(
    private val function: Function<*>,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    public override fun invoke(input: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // An input that is not a String throws ClassCastException here.
                val it = input as String
                (this.function as (WebCompatReporterAction) -> Unit)
                    .invoke(WebCompatReporterAction.ProblemDescriptionChanged(it))
                return Unit
            }
            else -> {
                // The Density argument is not needed to compute the offset.
                return (this.function as () -> Any?).invoke() as Offset
            }
        }
    }
}
