/*
 * Converts SuggestApiException to and from a ByteBuffer with a four-byte tag: Network is 1,
 * Backoff is 2, Interrupted is 3 and Other is 4. Any payload follows the tag. Network and Other
 * carry a reason string, and Backoff carries a seconds count as a ULong. allocationSize must
 * report exactly the bytes that write emits, so the two must stay in step with each other and with
 * read.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeSuggestApiError : FfiConverterRustBuffer<SuggestApiException> {
    override fun read(buffer: ByteBuffer): SuggestApiException =
        when (buffer.getInt()) {
            1 ->
                SuggestApiException.Network(
                    FfiConverterString.read(buffer),
                )
            // Backoff is the only variant whose payload is an unsigned 64-bit number rather than a
            // string.
            2 ->
                SuggestApiException.Backoff(
                    FfiConverterULong.read(buffer),
                )
            // Interrupted has no payload, so nothing after the tag is consumed.
            3 -> SuggestApiException.Interrupted()
            4 ->
                SuggestApiException.Other(
                    FfiConverterString.read(buffer),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    /**
     * For example, Backoff needs 4 bytes for the tag plus whatever the ULong converter reports for
     * the seconds.
     */
    override fun allocationSize(value: SuggestApiException) =
        when (value) {
            is SuggestApiException.Network -> 4UL + FfiConverterString.allocationSize(value.reason)
            is SuggestApiException.Backoff -> 4UL + FfiConverterULong.allocationSize(value.seconds)
            is SuggestApiException.Interrupted -> 4UL
            is SuggestApiException.Other -> 4UL + FfiConverterString.allocationSize(value.reason)
        }

    override fun write(value: SuggestApiException, buffer: ByteBuffer) {
        when (value) {
            is SuggestApiException.Network -> {
                // The tag is written first because read uses it to pick the variant before it
                // reads the reason.
                buffer.putInt(1)
                FfiConverterString.write(value.reason, buffer)
                Unit
            }
            is SuggestApiException.Backoff -> {
                buffer.putInt(2)
                FfiConverterULong.write(value.seconds, buffer)
                Unit
            }
            is SuggestApiException.Interrupted -> {
                buffer.putInt(3)
                Unit
            }
            is SuggestApiException.Other -> {
                buffer.putInt(4)
                FfiConverterString.write(value.reason, buffer)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
