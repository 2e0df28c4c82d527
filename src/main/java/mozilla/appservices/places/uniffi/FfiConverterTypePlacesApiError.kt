/*
 * Carries a places error across the boundary as an int tag followed by its reason string. read
 * maps the tag back to a subclass and write picks the tag from the subclass, so the two tables
 * must stay in step.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypePlacesApiError : FfiConverterRustBuffer<PlacesApiException> {
    override fun read(buf: ByteBuffer): PlacesApiException {
        val tag = buf.getInt()
        val reason = FfiConverterString.read(buf)
        // A tag outside 1 to 5 throws only after the reason has been consumed; liftFromRustBuffer
        // still frees the buffer.
        return when (tag) {
            1 -> PlacesApiException.UrlParseFailed(reason)
            2 -> PlacesApiException.UnknownBookmarkItem(reason)
            3 -> PlacesApiException.InvalidBookmarkOperation(reason)
            4 -> PlacesApiException.OperationInterrupted(reason)
            5 -> PlacesApiException.UnexpectedPlacesException(reason)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PlacesApiException): ULong = 4UL + FfiConverterString.allocationSize(value.reason)

    override fun write(value: PlacesApiException, buf: ByteBuffer) {
        // The when is exhaustive over the sealed class, so a new subclass fails to compile here
        // until it gets a tag.
        buf.putInt(
            when (value) {
                is PlacesApiException.UrlParseFailed -> 1
                is PlacesApiException.UnknownBookmarkItem -> 2
                is PlacesApiException.InvalidBookmarkOperation -> 3
                is PlacesApiException.OperationInterrupted -> 4
                is PlacesApiException.UnexpectedPlacesException -> 5
            },
        )
        FfiConverterString.write(value.reason, buf)
    }
}
