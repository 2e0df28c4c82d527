package mozilla.components.lib.state

/**
 * Marker for the actions that a [Store] reduces.
 */
interface Action
