/*
 * Enumerates device kinds; the converter encodes each one by its declaration order.
 */
package mozilla.appservices.sync15

/**
 * The kind of device a synced client runs on.
 */
enum class DeviceType {
    DESKTOP,
    MOBILE,
    TABLET,
    VR,
    TV,
    UNKNOWN,
}
