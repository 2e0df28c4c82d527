/*
 * Sealed like the address result: Success holds the AddressTombstone, Error the guid and message,
 * so a when needs no else branch.
 */
package mozilla.appservices.autofill

/**
 * The outcome of one item of a bulk address tombstone import.
 */
sealed class AddressBulkTombstoneResultEntry {
    data class Success(val tombstone: AddressTombstone) : AddressBulkTombstoneResultEntry()

    data class Error(val guid: String, val message: String) : AddressBulkTombstoneResultEntry()
}
