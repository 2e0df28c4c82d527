/*
 * Reads and writes SearchUrlParam as a required name followed by three optional strings: value,
 * enterpriseValue and experimentConfig, in that order in all three methods.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchUrlParam: FfiConverterRustBuffer<SearchUrlParam> {
    override fun read(buf: ByteBuffer): SearchUrlParam {
        // Only name is read with the non-optional converter. Any of the other three may decode as
        // null, including all of them at once.
        return SearchUrlParam(
            name = FfiConverterString.read(buf),
            value = FfiConverterOptionalString.read(buf),
            enterpriseValue = FfiConverterOptionalString.read(buf),
            experimentConfig = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: SearchUrlParam) = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterOptionalString.allocationSize(value.value) +
            FfiConverterOptionalString.allocationSize(value.enterpriseValue) +
            FfiConverterOptionalString.allocationSize(value.experimentConfig)
    )

    /**
     * Must match the order in read. The three optional fields share one converter and one type, so
     * a mix-up would raise no error and would quietly put one string into another field.
     */
    override fun write(value: SearchUrlParam, buf: ByteBuffer) {
            FfiConverterString.write(value.name, buf)
            FfiConverterOptionalString.write(value.value, buf)
            FfiConverterOptionalString.write(value.enterpriseValue, buf)
            FfiConverterOptionalString.write(value.experimentConfig, buf)
    }
}
