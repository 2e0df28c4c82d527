/*
 * Every field is a mutable var and every text field a non-null String; the use times and timesUsed
 * are plain Longs, with an empty companion object.
 */
package mozilla.appservices.autofill

/**
 * A stored address: its guid, its fields and its use times.
 */
data class Address (
  var guid: String,
  var name: String,
  var organization: String,
  var streetAddress: String,
  var addressLevel2: String,
  var addressLevel1: String,
  var postalCode: String,
  var country: String,
  var tel: String,
  var email: String,
  var timeCreated: Long,
  var timeLastUsed: Long,
  var timeLastModified: Long,
  var timesUsed: Long
) {
  companion object
}
