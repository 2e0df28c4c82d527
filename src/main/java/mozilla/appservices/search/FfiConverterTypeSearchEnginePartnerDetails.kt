/*
 * Encodes and decodes SearchEnginePartnerDetails as two optional strings, code followed by
 * telemetrySuffix, with read, allocationSize and write all keeping that order.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchEnginePartnerDetails: FfiConverterRustBuffer<SearchEnginePartnerDetails> {
    override fun read(buf: ByteBuffer): SearchEnginePartnerDetails {
        return SearchEnginePartnerDetails(
            code = FfiConverterOptionalString.read(buf),
            telemetrySuffix = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: SearchEnginePartnerDetails) = (
            FfiConverterOptionalString.allocationSize(value.code) +
            FfiConverterOptionalString.allocationSize(value.telemetrySuffix)
    )

    /**
     * Either field may be null. Both still pass through the optional-string converter, in the same
     * order that read uses.
     */
    override fun write(value: SearchEnginePartnerDetails, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.code, buf)
            FfiConverterOptionalString.write(value.telemetrySuffix, buf)
    }
}
