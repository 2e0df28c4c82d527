/*
 * Errors of the login store, each carrying its reason as the exception message; the companion
 * lifts the error buffer of a failed native call into a subclass through
 * FfiConverterTypeLoginsApiError.
 */
package mozilla.appservices.logins

/**
 * The errors of the login store.
 */
sealed class LoginsApiException(message: String) : kotlin.Exception(message) {
    /** The entry can't be stored: a required field is empty or malformed. */
    class InvalidRecord(val reason: String) : LoginsApiException(reason)

    /** No login has the given id. */
    class NoSuchRecord(val reason: String) : LoginsApiException(reason)

    /**
     * Failures that fit neither case above.
     */
    class Other(val reason: String) : LoginsApiException(reason)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LoginsApiException> {
        override fun lift(errorBuf: RustBuffer.ByValue): LoginsApiException = FfiConverterTypeLoginsApiError.lift(errorBuf)
    }
}
