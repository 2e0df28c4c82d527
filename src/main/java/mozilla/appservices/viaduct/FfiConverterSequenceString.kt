/*
 * Reads and writes a list of strings as a 4-byte count followed by each string in
 * FfiConverterString's encoding, keeping their order.
 */
package mozilla.appservices.viaduct

import java.nio.ByteBuffer

public object FfiConverterSequenceString: FfiConverterRustBuffer<List<String>> {
    override fun read(buffer: ByteBuffer): List<String> {
        val len = buffer.getInt()
        return List<String>(len) {
            FfiConverterString.read(buffer)
        }
    }

    /**
     * This is an upper bound, because each string's size comes from FfiConverterString's
     * worst-case estimate.
     */
    override fun allocationSize(value: List<String>): ULong =
        4UL + value.map{FfiConverterString.allocationSize(it)}.sum()

    override fun write(value: List<String>, buffer: ByteBuffer) {
        buffer.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buffer)
        }
    }
}
