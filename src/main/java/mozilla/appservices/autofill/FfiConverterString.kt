/*
 * Turns strings into UTF-8 bytes and back in two layouts: lift and lower carry one string in its
 * own RustBuffer, while read and write put a 4-byte byte count before the bytes in a shared
 * buffer. Every record converter relies on allocationSize never falling short of what write uses.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

import kotlin.text.Charsets

object FfiConverterString: FfiConverter<String, RustBuffer> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer): String {
        // The buffer is freed on every path, including a failed decode, so the caller must not
        // touch value again after lift returns or throws.
        try {
            val byteArr = ByteArray(value.len.toInt())
            // The bytes are copied into a heap array first, so the returned String does not depend
            // on the buffer freed in finally.
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        // The prefix is a byte count, so after get the position sits just past the string, where
        // the next field starts.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    override fun lower(value: String): RustBuffer {
        val byteBuf = toUtf8(value)
        // The buffer is sized to the exact encoded length because this layout carries no prefix:
        // len alone marks where the string ends.
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per UTF-16 char which will always be
    // enough.
    override fun allocationSize(value: String): ULong {
        val sizeForLength = 4UL
        // For "abc" this reserves 4 + 9 = 13 bytes, though write uses only 7.
        val sizeForString = value.length.toULong() * 3UL
        return sizeForLength + sizeForString
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        // The prefix counts encoded bytes, not chars: "é" is 1 char but 2 bytes, so read gets back
        // exactly the bytes put here.
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }

    fun toUtf8(value: String): ByteBuffer {
        // Make sure we don't have invalid UTF-16, check for lone surrogates.
        return Charsets.UTF_8.newEncoder().run {
            // With REPORT, a lone surrogate makes encode throw instead of writing a replacement
            // byte.
            onMalformedInput(CodingErrorAction.REPORT)
            encode(CharBuffer.wrap(value))
        }
    }
}
