/*
 * Converts a SearchEngineDefinitionV3 record to and from a ByteBuffer by handing each of its
 * eleven fields to that field's own converter. read, allocationSize and write all walk the fields
 * in one fixed order, from aliases first to deprecated last, and that order is the layout in the
 * buffer, so the three methods must change together. Nested values such as the classification, the
 * partner map and the urls go through their own converters, which handle their inner fields in
 * turn.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchEngineDefinitionV3: FfiConverterRustBuffer<SearchEngineDefinitionV3> {
    override fun read(buf: ByteBuffer): SearchEngineDefinitionV3 {
        // Named arguments are evaluated in source order, and that evaluation is what consumes the
        // buffer. Moving a line here changes the read order, not just the constructor call.
        return SearchEngineDefinitionV3(
            aliases = FfiConverterSequenceString.read(buf),
            charset = FfiConverterString.read(buf),
            classification = FfiConverterTypeSearchEngineClassificationV3.read(buf),
            identifier = FfiConverterString.read(buf),
            isNewUntil = FfiConverterOptionalString.read(buf),
            name = FfiConverterString.read(buf),
            optional = FfiConverterBoolean.read(buf),
            partner = FfiConverterOptionalMapStringTypeSearchEnginePartnerDetails.read(buf),
            urls = FfiConverterTypeSearchEngineUrls.read(buf),
            orderHint = FfiConverterOptionalUInt.read(buf),
            deprecated = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The result is a plain sum of the per-field sizes. It has to count exactly the bytes that
     * write emits, so a field added to write but left out here would make the size come out short.
     */
    override fun allocationSize(value: SearchEngineDefinitionV3) = (
            FfiConverterSequenceString.allocationSize(value.aliases) +
            FfiConverterString.allocationSize(value.charset) +
            FfiConverterTypeSearchEngineClassificationV3.allocationSize(value.classification) +
            FfiConverterString.allocationSize(value.identifier) +
            FfiConverterOptionalString.allocationSize(value.isNewUntil) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterBoolean.allocationSize(value.optional) +
            FfiConverterOptionalMapStringTypeSearchEnginePartnerDetails.allocationSize(value.partner) +
            FfiConverterTypeSearchEngineUrls.allocationSize(value.urls) +
            FfiConverterOptionalUInt.allocationSize(value.orderHint) +
            FfiConverterBoolean.allocationSize(value.deprecated)
    )

    /**
     * Mirrors read field for field. Nothing written here names a field, so only position tells the
     * fields apart, and a wrong order would make read give later bytes to the wrong fields.
     */
    override fun write(value: SearchEngineDefinitionV3, buf: ByteBuffer) {
            FfiConverterSequenceString.write(value.aliases, buf)
            FfiConverterString.write(value.charset, buf)
            FfiConverterTypeSearchEngineClassificationV3.write(value.classification, buf)
            FfiConverterString.write(value.identifier, buf)
            FfiConverterOptionalString.write(value.isNewUntil, buf)
            FfiConverterString.write(value.name, buf)
            FfiConverterBoolean.write(value.optional, buf)
            FfiConverterOptionalMapStringTypeSearchEnginePartnerDetails.write(value.partner, buf)
            FfiConverterTypeSearchEngineUrls.write(value.urls, buf)
            FfiConverterOptionalUInt.write(value.orderHint, buf)
            FfiConverterBoolean.write(value.deprecated, buf)
    }
}
