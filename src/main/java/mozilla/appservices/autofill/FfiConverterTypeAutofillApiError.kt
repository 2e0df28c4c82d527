/*
 * Encodes an AutofillApiException as a 4-byte tag, 1 for NoSuchRecord, 2 for InvalidRecord and 3
 * for Other, followed by the one string that variant holds.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeAutofillApiError : FfiConverterRustBuffer<AutofillApiException> {
    override fun read(buf: ByteBuffer): AutofillApiException {
        // An unknown tag throws a plain RuntimeException, not an AutofillApiException.
        return when (buf.getInt()) {
            1 -> AutofillApiException.NoSuchRecord(FfiConverterString.read(buf))
            2 -> AutofillApiException.InvalidRecord(FfiConverterString.read(buf))
            3 -> AutofillApiException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Gives each variant's single string so allocationSize and write stay in step; for
     * NoSuchRecord that is the guid, not the built message.
     */
    private fun text(value: AutofillApiException) = when (value) {
        is AutofillApiException.NoSuchRecord -> value.guid
        is AutofillApiException.InvalidRecord -> value.reason
        is AutofillApiException.Other -> value.reason
    }

    override fun allocationSize(value: AutofillApiException): ULong = 4UL + FfiConverterString.allocationSize(text(value))

    override fun write(value: AutofillApiException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is AutofillApiException.NoSuchRecord -> 1
                is AutofillApiException.InvalidRecord -> 2
                is AutofillApiException.Other -> 3
            },
        )
        FfiConverterString.write(text(value), buf)
    }
}
