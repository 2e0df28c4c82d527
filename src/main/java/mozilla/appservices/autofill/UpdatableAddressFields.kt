/*
 * Holds an address as nine mutable, non-null String fields, from name through email, with no guid
 * or timestamps.
 */
package mozilla.appservices.autofill

/**
 * The editable fields of an address.
 */
data class UpdatableAddressFields (
  var name: String,
  var organization: String,
  var streetAddress: String,
  var addressLevel2: String,
  var addressLevel1: String,
  var postalCode: String,
  var country: String,
  var tel: String,
  var email: String
) {
  companion object
}
