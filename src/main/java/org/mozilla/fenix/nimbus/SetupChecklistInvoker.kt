/*
 * Wraps a no-argument block as a function object, and each invoke runs it.
 */
package org.mozilla.fenix.nimbus

internal class SetupChecklistInvoker(
    @Suppress("RedundantLambdaArrow")
    private val block: () -> Unit
) : () -> Unit {
    override fun invoke() {
        block()
    }
}
