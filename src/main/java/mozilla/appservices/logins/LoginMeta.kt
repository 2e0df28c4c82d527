/*
 * Carries the six bookkeeping fields that also open Login, with matching types and the same
 * nullable dismissal time.
 */
package mozilla.appservices.logins

/**
 * The bookkeeping fields of a login, given when a login is imported with its history.
 */
data class LoginMeta (
  var id: String,
  var timesUsed: Long,
  var timeCreated: Long,
  var timeLastUsed: Long,
  var timePasswordChanged: Long,
  var timeLastBreachAlertDismissed: Long?
) {
  companion object
}
