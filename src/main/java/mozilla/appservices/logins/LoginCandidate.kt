/*
 * Mutable record of a saved login's id, usage count, timestamps, origin and form field names,
 * without username or password values.
 */
package mozilla.appservices.logins

data class LoginCandidate (
  var id: String,
  var timesUsed: Long,
  var timeCreated: Long,
  var timeLastUsed: Long,
  var timePasswordChanged: Long,
  var timeLastBreachAlertDismissed: Long?,
  var origin: String,
  var httpRealm: String?,
  var formActionOrigin: String?,
  var usernameField: String,
  var passwordField: String
) {
  companion object
}
