package mozilla.appservices.viaduct

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

public object FfiConverterString: FfiConverter<String, RustBuffer> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(buffer: RustBuffer): String {
        // The buffer is freed even if reading fails, so it must not be used after lift.
        try {
            val byteArr = ByteArray(buffer.len.toInt())
            buffer.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(buffer)
        }
    }

    /**
     * Here the byte length is a 4-byte prefix inside the buffer, unlike lift, which takes it from
     * RustBuffer.len.
     */
    override fun read(buffer: ByteBuffer): String {
        val len = buffer.getInt()
        val byteArr = ByteArray(len)
        buffer.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    // Encodes strictly: malformed input is reported instead of being replaced.
    fun toUtf8(s: String): ByteBuffer {
        return Charsets.UTF_8.newEncoder().run {
            onMalformedInput(CodingErrorAction.REPORT)
            encode(CharBuffer.wrap(s))
        }
    }

    override fun lower(s: String): RustBuffer =
        toUtf8(s).let {
            // Sized to exactly the encoded bytes, with no length prefix.
            val rbuff = RustBuffer.alloc(it.limit().toULong())
            val rbuffbb = rbuff.asByteBuffer()
            rbuffbb!!.put(it)
            rbuff
        }

    /**
     * For "héllo" (5 chars) this reserves 4 + 15 = 19 bytes, though the encoding needs 4 + 6.
     */
    override fun allocationSize(s: String): ULong {
        // compute the size (in bytes) when s is encoded as utf8 bytes.
        //
        // Each UTF-16 char in a string takes at most 3 bytes in UTF8.
        return 4UL + s.length.toULong() * 3UL
    }

    override fun write(s: String, buffer: ByteBuffer) {
        val byteBuf = toUtf8(s)
        // The prefix is the encoded byte count, not s.length.
        buffer.putInt(byteBuf.limit())
        buffer.put(byteBuf)
    }
}
