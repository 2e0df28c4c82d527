/*
 * Serializes a MozAdsIabContent as its categoryIds string list followed by its taxonomy, with
 * read, allocationSize and write all handling the two fields in that same order.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsIABContent: FfiConverterRustBuffer<MozAdsIabContent> {
    override fun read(buf: ByteBuffer): MozAdsIabContent {
        return MozAdsIabContent(
            FfiConverterSequenceString.read(buf),
            FfiConverterTypeMozAdsIABContentTaxonomy.read(buf),
        )
    }

    override fun allocationSize(value: MozAdsIabContent) = (
            FfiConverterSequenceString.allocationSize(value.categoryIds) +
            FfiConverterTypeMozAdsIABContentTaxonomy.allocationSize(value.taxonomy)
    )

    /**
     * This order must match read, or read would take the taxonomy bytes as part of the categoryIds
     * list.
     */
    override fun write(value: MozAdsIabContent, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.categoryIds, buf)
        FfiConverterTypeMozAdsIABContentTaxonomy.write(value.taxonomy, buf)
    }
}
