/*
 * Encodes a MozAdsIabContentTaxonomy as a four-byte Int equal to its ordinal plus one.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsIABContentTaxonomy: FfiConverterRustBuffer<MozAdsIabContentTaxonomy> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 maps to the first constant; a value of 0, or one past the last constant,
        // falls out of range and is rethrown.
        MozAdsIabContentTaxonomy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MozAdsIabContentTaxonomy) = 4UL

    override fun write(value: MozAdsIabContentTaxonomy, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
