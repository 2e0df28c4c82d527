/*
 * Names the four device features that have site permissions.
 */
package org.mozilla.fenix.settings

/**
 * A device feature that sites ask permission for, managed on its own settings page.
 */
enum class PhoneFeature {
    CAMERA,
    LOCATION,
    MICROPHONE,
    NOTIFICATION,
}
