/*
 * Adapts a Boolean callback into a no-argument action that always passes false.
 */
package org.mozilla.fenix.nimbus

class BooleanCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
