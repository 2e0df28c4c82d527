/*
 * Success carries the stored card and Error a guid plus a message; their encoding uses tags 1 and
 * 2.
 */
package mozilla.appservices.autofill

/**
 * The outcome of one item of a bulk creditcard import: the stored record, or why it was refused.
 */
sealed class CreditCardBulkResultEntry {
    data class Success(val record: CreditCard) : CreditCardBulkResultEntry()

    data class Error(val guid: String, val message: String) : CreditCardBulkResultEntry()
}
