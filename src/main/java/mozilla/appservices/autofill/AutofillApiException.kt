/*
 * Models the autofill store's errors as a sealed family of exceptions, each carrying one string,
 * and the companion turns an error buffer into one of them.
 */
package mozilla.appservices.autofill

/**
 * The errors of the autofill store.
 */
sealed class AutofillApiException(message: String) : kotlin.Exception(message) {
    /** No record has the given guid. */
    class NoSuchRecord(val guid: String) : AutofillApiException("No record with guid $guid")

    /** The fields can't be stored as given. */
    class InvalidRecord(val reason: String) : AutofillApiException(reason)

    class Other(val reason: String) : AutofillApiException(reason)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<AutofillApiException> {
        /**
         * Decoding goes through FfiConverterTypeAutofillApiError, whose tags 1 to 3 choose the
         * subclass.
         */
        override fun lift(errorBuf: RustBuffer.ByValue): AutofillApiException = FfiConverterTypeAutofillApiError.lift(errorBuf)
    }
}
