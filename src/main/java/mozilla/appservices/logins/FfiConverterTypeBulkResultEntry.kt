package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeBulkResultEntry: FfiConverterRustBuffer<BulkResultEntry>{
    override fun read(buf: ByteBuffer): BulkResultEntry {
        // Tags 1 and 2 must match what write puts out. Any other tag means the buffer is out of
        // step, so reading stops with an error instead of guessing.
        return when(buf.getInt()) {
            1 -> BulkResultEntry.Success(
                FfiConverterTypeLogin.read(buf),
            )
            2 -> BulkResultEntry.Error(
                FfiConverterString.read(buf),
            )
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: BulkResultEntry): ULong {
        return when(value) {
            is BulkResultEntry.Success -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeLogin.allocationSize(value.`login`)
            )
            is BulkResultEntry.Error -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.`message`)
            )
        }
    }

    override fun write(value: BulkResultEntry, buf: ByteBuffer) {
        when(value) {
            is BulkResultEntry.Success -> {
                // The tag goes before the payload so read can pick the variant before reading any
                // of its fields.
                buf.putInt(1)
                FfiConverterTypeLogin.write(value.`login`, buf)
            }
            is BulkResultEntry.Error -> {
                buf.putInt(2)
                FfiConverterString.write(value.`message`, buf)
            }
        }
    }
}
