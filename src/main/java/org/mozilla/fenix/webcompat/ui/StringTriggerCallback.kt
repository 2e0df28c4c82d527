package org.mozilla.fenix.webcompat.ui

/**
 * Ignores the given text and invokes [onTrigger].
 */
class StringTriggerCallback(@JvmField val onTrigger: Function0<*>) : (String) -> Unit {

    /**
     * The text is discarded. Every change, including to an empty string, triggers onTrigger.
     */
    override fun invoke(value: String) {
        onTrigger.invoke()
    }
}
