/*
 * Wraps a single scrubbed-record count, encoded as one Long by
 * FfiConverterTypeCreditCardsDeletionMetrics.
 */
package mozilla.appservices.autofill

/**
 * How many credit cards a clean-up scrubbed.
 */
data class CreditCardsDeletionMetrics (
  var totalScrubbedRecords: Long
) {
  companion object
}
