/*
 * Holds a login's origin, form field names, username and password; data-class equality compares
 * all seven.
 */
package mozilla.appservices.logins

data class LoginEntry (
  var origin: String,
  var httpRealm: String?,
  var formActionOrigin: String?,
  var usernameField: String,
  var passwordField: String,
  var password: String,
  var username: String
) {
  companion object
}
