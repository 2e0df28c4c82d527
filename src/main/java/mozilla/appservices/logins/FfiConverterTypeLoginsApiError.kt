/*
 * Encodes the error as an Int variant tag from 1 to 3, then its message as a length-prefixed
 * string; a null message is written as empty.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginsApiError : FfiConverterRustBuffer<LoginsApiException> {
    override fun read(buf: ByteBuffer): LoginsApiException {
        return when (buf.getInt()) {
            1 -> LoginsApiException.InvalidRecord(FfiConverterString.read(buf))
            2 -> LoginsApiException.NoSuchRecord(FfiConverterString.read(buf))
            3 -> LoginsApiException.Other(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * For the message "abc" this reserves 4 + (4 + 9) = 17 bytes.
     */
    override fun allocationSize(value: LoginsApiException): ULong = 4UL + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: LoginsApiException, buf: ByteBuffer) {
        buf.putInt(
            when (value) {
                is LoginsApiException.InvalidRecord -> 1
                is LoginsApiException.NoSuchRecord -> 2
                is LoginsApiException.Other -> 3
            },
        )
        FfiConverterString.write(value.message ?: "", buf)
    }
}
