/*
 * Pairs a LoginEntry with a LoginMeta; copy() shares both nested objects.
 */
package mozilla.appservices.logins

data class LoginEntryWithMeta (
  var entry: LoginEntry,
  var meta: LoginMeta
) {
  companion object
}
