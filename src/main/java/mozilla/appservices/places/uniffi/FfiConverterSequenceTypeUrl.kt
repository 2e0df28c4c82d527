/*
 * Encodes a list of URL strings as a 4-byte count followed by each string in FfiConverterString's
 * length-prefixed UTF-8 form.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeUrl: FfiConverterRustBuffer<List<String>> {
    public override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        return List<String>(len) {
            FfiConverterString.read(buf)
        }
    }

    public override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        // String sizes are upper bounds of 4 plus 3 bytes per char, so ["ab"] gives 4 + 10 = 14.
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    public override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
