/*
 * Serializes a MozAdsContentCategory as its category string list followed by its taxonomy, with
 * read, allocationSize and write all handling the two fields in that same order.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsContentCategory: FfiConverterRustBuffer<MozAdsContentCategory> {
    override fun read(buf: ByteBuffer): MozAdsContentCategory {
        return MozAdsContentCategory(
            FfiConverterSequenceString.read(buf),
            FfiConverterTypeMozAdsIABContentTaxonomy.read(buf),
        )
    }

    override fun allocationSize(value: MozAdsContentCategory) = (
            FfiConverterSequenceString.allocationSize(value.categories) +
            FfiConverterTypeMozAdsIABContentTaxonomy.allocationSize(value.taxonomy)
    )

    /**
     * This order must match read, or the taxonomy bytes would be decoded as part of the string
     * list.
     */
    override fun write(value: MozAdsContentCategory, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.categories, buf)
        FfiConverterTypeMozAdsIABContentTaxonomy.write(value.taxonomy, buf)
    }
}
