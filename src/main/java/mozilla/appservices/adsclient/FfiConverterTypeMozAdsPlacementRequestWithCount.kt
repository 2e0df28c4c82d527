/*
 * Serializes a MozAdsPlacementRequestWithCount as an unsigned count, then optional IAB content,
 * then the placementId, with read, allocationSize and write all following that order.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsPlacementRequestWithCount: FfiConverterRustBuffer<MozAdsPlacementRequestWithCount> {
    /**
     * This is the plain placement request layout with the count in front, so bytes written for one
     * type cannot be read as the other.
     */
    override fun read(buf: ByteBuffer): MozAdsPlacementRequestWithCount {
        return MozAdsPlacementRequestWithCount(
            FfiConverterUInt.read(buf),
            FfiConverterOptionalTypeMozAdsIABContent.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: MozAdsPlacementRequestWithCount) = (
            FfiConverterUInt.allocationSize(value.count) +
            FfiConverterOptionalTypeMozAdsIABContent.allocationSize(value.iabContent) +
            FfiConverterString.allocationSize(value.placementId)
    )

    override fun write(value: MozAdsPlacementRequestWithCount, buf: ByteBuffer) {
        FfiConverterUInt.write(value.count, buf)
        FfiConverterOptionalTypeMozAdsIABContent.write(value.iabContent, buf)
        FfiConverterString.write(value.placementId, buf)
    }
}
