/*
 * Holds one login's fields as mutable data-class properties, so equals, hashCode and copy cover
 * all thirteen; only timeLastBreachAlertDismissed, httpRealm and formActionOrigin may be null.
 */
package mozilla.appservices.logins

/**
 * A stored login: its meta fields (id, use counts and times) followed by its entry fields.
 */
data class Login (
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
  var passwordField: String,
  var password: String,
  var username: String
) {
  companion object
}
