/*
 * These aliases name plain String and Long values; nothing checks their format.
 */
package mozilla.appservices.places.uniffi

/** A bookmark or history item's 12-character id. */
typealias Guid = String

typealias Url = String

/** Milliseconds since the epoch. */
typealias PlacesTimestamp = Long
