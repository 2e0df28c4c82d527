/*
 * Passes a SqlInterruptHandle across the boundary as a raw 64-bit handle. lift wraps a received
 * Long, lower hands out the result of uniffiCloneHandle, and read and write store that Long in 8
 * bytes.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeSqlInterruptHandle: FfiConverter<SqlInterruptHandle, Long> {
    override fun lift(value: Long): SqlInterruptHandle {
        return SqlInterruptHandle(UniffiWithHandle, value)
    }

    override fun lower(value: SqlInterruptHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun read(buf: ByteBuffer): SqlInterruptHandle {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SqlInterruptHandle) = 8UL

    override fun write(value: SqlInterruptHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
