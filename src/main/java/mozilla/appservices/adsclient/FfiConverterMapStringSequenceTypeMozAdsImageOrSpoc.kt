/*
 * Converts a map from strings to lists of MozAdsImageOrSpoc to and from a byte buffer. The layout
 * is a 4-byte entry count, then each key followed by its list, and the string and sequence
 * converters encode those. allocationSize must report exactly the bytes that write produces, and
 * read consumes fields in the order write emits them.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterMapStringSequenceTypeMozAdsImageOrSpoc: FfiConverterRustBuffer<Map<String, List<MozAdsImageOrSpoc>>> {
    override fun read(buf: ByteBuffer): Map<String, List<MozAdsImageOrSpoc>> {
        val len = buf.getInt()
        return buildMap<String, List<MozAdsImageOrSpoc>>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterSequenceTypeMozAdsImageOrSpoc.read(buf)
                // A repeated key overwrites the earlier entry, so the map can end up smaller than
                // len.
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, List<MozAdsImageOrSpoc>>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterSequenceTypeMozAdsImageOrSpoc.allocationSize(v) 
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, List<MozAdsImageOrSpoc>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // The parens on `(k, v)` here ensure we're calling the right method.
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceTypeMozAdsImageOrSpoc.write(v, buf)
        }
    }
}
