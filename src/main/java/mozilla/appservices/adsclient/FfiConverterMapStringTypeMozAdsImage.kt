/*
 * Encodes a string-to-MozAdsImage map as an Int entry count, then each key and image in turn, and
 * decodes the same layout back into a map. allocationSize sums the per-entry sizes reported by the
 * string and image converters.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeMozAdsImage: FfiConverterRustBuffer<Map<String, MozAdsImage>> {
    override fun read(buf: ByteBuffer): Map<String, MozAdsImage> {
        val len = buf.getInt()
        return buildMap<String, MozAdsImage>(len) {
            repeat(len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeMozAdsImage.read(buf)
                this[k] = v
            }
        }
    }

    override fun allocationSize(value: Map<String, MozAdsImage>): ULong {
        val spaceForMapSize = 4UL
        val spaceForChildren = value.map { (k, v) ->
            FfiConverterString.allocationSize(k) +
            FfiConverterTypeMozAdsImage.allocationSize(v) 
        }.sum()
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<String, MozAdsImage>, buf: ByteBuffer) {
        // Entries go out in the map's own iteration order, key before value, which is the order
        // read expects.
        buf.putInt(value.size)
        // The parens on `(k, v)` here ensure we're calling the right method.
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeMozAdsImage.write(v, buf)
        }
    }
}
