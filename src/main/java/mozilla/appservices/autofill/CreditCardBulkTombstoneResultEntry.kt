/*
 * Success carries the stored tombstone and Error a guid plus a message, encoded with tags 1 and 2.
 */
package mozilla.appservices.autofill

/**
 * The outcome of one item of a bulk creditcard tombstone import.
 */
sealed class CreditCardBulkTombstoneResultEntry {
    data class Success(val tombstone: CreditCardTombstone) : CreditCardBulkTombstoneResultEntry()

    data class Error(val guid: String, val message: String) : CreditCardBulkTombstoneResultEntry()
}
