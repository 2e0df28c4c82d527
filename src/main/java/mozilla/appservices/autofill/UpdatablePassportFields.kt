/*
 * Four mutable, non-null strings; the expiry date is held as text, not as a number.
 */
package mozilla.appservices.autofill

/**
 * The editable fields of a passport.
 */
data class UpdatablePassportFields (
  var name: String,
  var number: String,
  var issuingCountry: String,
  var expiryDate: String
) {
  companion object
}
