package org.mozilla.fenix.translations

/**
 * Wraps the action in a lambda that invokes it.
 */
private val forwardInvoke = { action: () -> Unit -> { action.invoke() } }
