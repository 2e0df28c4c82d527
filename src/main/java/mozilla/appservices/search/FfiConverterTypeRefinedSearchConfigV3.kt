/*
 * Converts a RefinedSearchConfigV3 to and from a byte buffer as three fields in a row: the engine
 * list, then two optional strings. Because nothing marks where one field ends, read, write and
 * allocationSize must all go through the fields in this same order.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeRefinedSearchConfigV3: FfiConverterRustBuffer<RefinedSearchConfigV3> {
    override fun read(buf: ByteBuffer): RefinedSearchConfigV3 {
        return RefinedSearchConfigV3(
            FfiConverterSequenceTypeSearchEngineDefinitionV3.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The total is the sum of each field converter's size, which is exactly the number of bytes
     * write puts into the buffer.
     */
    override fun allocationSize(value: RefinedSearchConfigV3) = (
            FfiConverterSequenceTypeSearchEngineDefinitionV3.allocationSize(value.engines) +
            FfiConverterOptionalString.allocationSize(value.appDefaultEngineId) +
            FfiConverterOptionalString.allocationSize(value.appPrivateDefaultEngineId)
    )

    override fun write(value: RefinedSearchConfigV3, buf: ByteBuffer) {
            FfiConverterSequenceTypeSearchEngineDefinitionV3.write(value.engines, buf)
            FfiConverterOptionalString.write(value.appDefaultEngineId, buf)
            FfiConverterOptionalString.write(value.appPrivateDefaultEngineId, buf)
    }
}
