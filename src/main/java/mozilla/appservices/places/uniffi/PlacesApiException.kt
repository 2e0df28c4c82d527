/*
 * Gives every places error a reason string, which also becomes the exception message, and lifts
 * error buffers from failed calls into the matching subclass.
 */
package mozilla.appservices.places.uniffi

/**
 * The errors of a places connection.
 */
sealed class PlacesApiException(val reason: String) : kotlin.Exception(reason) {
    class UrlParseFailed(reason: String) : PlacesApiException(reason)

    /** No bookmark item has the given guid. */
    class UnknownBookmarkItem(reason: String) : PlacesApiException(reason)

    /** The bookmark change breaks the tree, such as a bookmark as parent or a moved root. */
    class InvalidBookmarkOperation(reason: String) : PlacesApiException(reason)

    /** An interrupt handle stopped the call. */
    class OperationInterrupted(reason: String) : PlacesApiException(reason)

    class UnexpectedPlacesException(reason: String) : PlacesApiException(reason)

    /**
     * Named ErrorHandler so that calls can pass PlacesApiException.ErrorHandler to
     * uniffiCheckCallStatus; lifting consumes and frees the buffer.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PlacesApiException> {
        override fun lift(errorBuf: RustBuffer.ByValue): PlacesApiException = FfiConverterTypePlacesApiError.lift(errorBuf)
    }
}
