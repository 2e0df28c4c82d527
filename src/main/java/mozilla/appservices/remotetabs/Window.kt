/*
 * Holds one window's id, last-used time, index and type as mutable properties.
 */
package mozilla.appservices.remotetabs

data class Window (
    var id: String,
    var lastUsed: Long,
    var index: kotlin.UInt,
    var windowType: WindowType
) {
    companion object
}
