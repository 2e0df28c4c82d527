/*
 * Reads and writes a string-to-string map as a 4-byte entry count followed by each key and then
 * its value, both in FfiConverterString's encoding; read consumes exactly the layout write
 * produces.
 */
package mozilla.appservices.viaduct

import java.nio.ByteBuffer

public object FfiConverterMapStringString: FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buffer: ByteBuffer): Map<String, String> {
        val len = buffer.getInt()
        return buildMap<String, String>(len) {
            for (i in 0 until len) {
                val key = FfiConverterString.read(buffer)
                val value = FfiConverterString.read(buffer)
                // If a key appears twice in the buffer, only its last value is kept.
                this[key] = value
            }
        }
    }

    // 4 bytes for the entry count, plus the size of every key and value.
    override fun allocationSize(value: Map<String, String>): ULong =
        4UL + value
            .map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterString.allocationSize(v) }
            .sum()

    override fun write(value: Map<String, String>, buffer: ByteBuffer) {
        buffer.putInt(value.size)
        for ((k, v) in value) {
            FfiConverterString.write(k, buffer)
            FfiConverterString.write(v, buffer)
        }
    }
}
