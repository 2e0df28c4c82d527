/*
 * Reads and writes a map of string keys to MozAdsSpoc lists as a 4-byte count followed by key and
 * value pairs, each encoded by its own converter. read consumes fields in the same order that
 * write emits them.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterMapStringSequenceTypeMozAdsSpoc: FfiConverterRustBuffer<Map<String, List<MozAdsSpoc>>> {
    override fun read(buf: ByteBuffer): Map<String, List<MozAdsSpoc>> {
        val len = buf.getInt()
        return buildMap<String, List<MozAdsSpoc>>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterSequenceTypeMozAdsSpoc.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, List<MozAdsSpoc>>): ULong {
        // These are the 4 bytes for the Int count written by putInt, so an empty map sizes to
        // exactly 4.
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterSequenceTypeMozAdsSpoc.allocationSize(v) 
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, List<MozAdsSpoc>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // The parens on `(k, v)` here ensure we're calling the right method.
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceTypeMozAdsSpoc.write(v, buf)
        }
    }
}
