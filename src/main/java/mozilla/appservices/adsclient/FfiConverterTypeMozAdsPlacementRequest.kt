/*
 * Serializes a MozAdsPlacementRequest as an optional IAB content block followed by the placementId
 * string, reading, sizing and writing the two fields in that order.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsPlacementRequest: FfiConverterRustBuffer<MozAdsPlacementRequest> {
    override fun read(buf: ByteBuffer): MozAdsPlacementRequest {
        return MozAdsPlacementRequest(
            FfiConverterOptionalTypeMozAdsIABContent.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: MozAdsPlacementRequest) = (
            FfiConverterOptionalTypeMozAdsIABContent.allocationSize(value.iabContent) +
            FfiConverterString.allocationSize(value.placementId)
    )

    override fun write(value: MozAdsPlacementRequest, buf: ByteBuffer) {
        // iabContent may be null; the optional converter encodes that case, and placementId is
        // always written after it.
        FfiConverterOptionalTypeMozAdsIABContent.write(value.iabContent, buf)
        FfiConverterString.write(value.placementId, buf)
    }
}
