/*
 * Each entry of a bulk add is either the stored login or an error message for that entry.
 */
package mozilla.appservices.logins

/**
 * The outcome of one entry of a bulk add: the stored login, or why it was refused.
 */
sealed class BulkResultEntry {
    data class Success(val login: Login) : BulkResultEntry()

    data class Error(val message: String) : BulkResultEntry()
}
