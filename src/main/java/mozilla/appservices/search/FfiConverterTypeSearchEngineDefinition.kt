/*
 * Converts a SearchEngineDefinition to and from a byte buffer as twelve fields laid end to end,
 * each handled by the converter for its type, among them the classification enum and the nested
 * URL structure. No tags or lengths separate the fields, so read, write and allocationSize must
 * keep the same order. Reordering one of them without the others makes every later field be read
 * wrongly.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchEngineDefinition: FfiConverterRustBuffer<SearchEngineDefinition> {
    override fun read(buf: ByteBuffer): SearchEngineDefinition {
        // Each value is passed by position, so constructor parameters are bound in the same order
        // in which write stores the fields.
        return SearchEngineDefinition(
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeSearchEngineClassification.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeSearchEngineUrls.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The sum is the exact number of bytes write produces; the sequence and optional fields add
     * sizes that vary, so the total depends on the value.
     */
    override fun allocationSize(value: SearchEngineDefinition) = (
            FfiConverterSequenceString.allocationSize(value.aliases) +
            FfiConverterString.allocationSize(value.charset) +
            FfiConverterTypeSearchEngineClassification.allocationSize(value.classification) +
            FfiConverterString.allocationSize(value.identifier) +
            FfiConverterOptionalString.allocationSize(value.isNewUntil) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterBoolean.allocationSize(value.optional) +
            FfiConverterString.allocationSize(value.partnerCode) +
            FfiConverterString.allocationSize(value.telemetrySuffix) +
            FfiConverterTypeSearchEngineUrls.allocationSize(value.urls) +
            FfiConverterOptionalUInt.allocationSize(value.orderHint) +
            FfiConverterOptionalString.allocationSize(value.clickUrl)
    )

    override fun write(value: SearchEngineDefinition, buf: ByteBuffer) {
            FfiConverterSequenceString.write(value.aliases, buf)
            FfiConverterString.write(value.charset, buf)
            // The classification takes a fixed four bytes through its enum converter.
            FfiConverterTypeSearchEngineClassification.write(value.classification, buf)
            FfiConverterString.write(value.identifier, buf)
            FfiConverterOptionalString.write(value.isNewUntil, buf)
            FfiConverterString.write(value.name, buf)
            FfiConverterBoolean.write(value.optional, buf)
            FfiConverterString.write(value.partnerCode, buf)
            FfiConverterString.write(value.telemetrySuffix, buf)
            FfiConverterTypeSearchEngineUrls.write(value.urls, buf)
            FfiConverterOptionalUInt.write(value.orderHint, buf)
            FfiConverterOptionalString.write(value.clickUrl, buf)
    }
}
