package mozilla.components.lib.state

/**
 * Marker for the state that a [Store] holds.
 */
interface State
