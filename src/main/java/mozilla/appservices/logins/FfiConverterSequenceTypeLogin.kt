/*
 * Moves lists of Login between Kotlin and a byte buffer: write puts the list size as an Int and
 * then each login via FfiConverterTypeLogin, and read rebuilds a list of that many logins.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLogin: FfiConverterRustBuffer<List<Login>> {
    override fun read(buf: ByteBuffer): List<Login> {
        // If fewer than four bytes remain, getInt throws BufferUnderflowException.
        val len = buf.getInt()
        return List<Login>(len) {
            FfiConverterTypeLogin.read(buf)
        }
    }

    override fun allocationSize(value: List<Login>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLogin.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Login>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLogin.write(it, buf)
        }
    }
}
