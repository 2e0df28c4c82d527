/*
 * Sealed, so a when over Success and Error needs no else branch; Error carries the refused item's
 * guid alongside its message.
 */
package mozilla.appservices.autofill

/**
 * The outcome of one item of a bulk address import: the stored record, or why it was refused.
 */
sealed class AddressBulkResultEntry {
    data class Success(val record: Address) : AddressBulkResultEntry()

    data class Error(val guid: String, val message: String) : AddressBulkResultEntry()
}
