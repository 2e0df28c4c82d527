/*
 * Encodes a RefinedSearchConfig as its engines list, using the count-then-elements sequence
 * converter, followed by the optional app default and private default engine ids.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeRefinedSearchConfig: FfiConverterRustBuffer<RefinedSearchConfig> {
    override fun read(buf: ByteBuffer): RefinedSearchConfig {
        // The engines list is read and fully consumed before the two ids. The ids share a
        // converter and are told apart only by their position, which matches write.
        return RefinedSearchConfig(
            FfiConverterSequenceTypeSearchEngineDefinition.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: RefinedSearchConfig): ULong = (
            FfiConverterSequenceTypeSearchEngineDefinition.allocationSize(value.engines) +
                    FfiConverterOptionalString.allocationSize(value.appDefaultEngineId) +
                    FfiConverterOptionalString.allocationSize(value.appPrivateDefaultEngineId)
            )

    override fun write(value: RefinedSearchConfig, buf: ByteBuffer) = value.let {
        FfiConverterSequenceTypeSearchEngineDefinition.write(it.engines, buf)
        FfiConverterOptionalString.write(it.appDefaultEngineId, buf)
        FfiConverterOptionalString.write(it.appPrivateDefaultEngineId, buf)
    }
}
