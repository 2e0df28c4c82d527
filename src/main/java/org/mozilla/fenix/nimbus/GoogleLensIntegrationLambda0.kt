/*
 * Function object that, each time it is invoked, calls the stored callback with true.
 */
package org.mozilla.fenix.nimbus

internal class GoogleLensIntegrationLambda0(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() { callback(true) }
}
