package org.mozilla.fenix.translations

/**
 * A helper function to forward the action.
 */
private val forwardAction = { action: () -> Unit ->
    { action() }
}
