package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

internal object FfiConverterString: FfiConverter<String, RustBuffer> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when we're passing strings as arguments.
    override fun lift(value: RustBuffer): String {
        try {
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return String(byteArr, Charsets.UTF_8)
        } finally {
            // Runs even if copying or decoding throws, so callers must not touch value after lift.
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        // Invalid UTF-8 bytes become replacement characters here instead of raising an error.
        return String(byteArr, Charsets.UTF_8)
    }

    // The raw UTF-8 bytes are copied into the RustBuffer without a length prefix.
    override fun lower(value: String): RustBuffer {
        val byteBuf = toUtf8(value)
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per unicode codepoint which will always be
    // enough.
    override fun allocationSize(value: String): ULong {
        val sizeForLength = 4UL
        // length counts UTF-16 units, so "héllo" reserves 4 + 5 × 3 = 19 bytes though its UTF-8
        // form is 6.
        val sizeForString = value.length.toULong() * 3UL
        return sizeForLength + sizeForString
    }

    // Throws a CharacterCodingException for strings that aren't valid UTF-16 (e.g. lone surrogates).
    fun toUtf8(value: String): ByteBuffer {
        return Charsets.UTF_8.newEncoder().run {
            onMalformedInput(CodingErrorAction.REPORT)
            encode(CharBuffer.wrap(value))
        }
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        // The prefix is the encoded byte count, not the character count: "é" writes 2, then two
        // bytes.
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }
}
