/*
 * Serializes FtsMatchInfo as two booleans, prefix then stemming, each handled by
 * FfiConverterBoolean.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeFtsMatchInfo: FfiConverterRustBuffer<FtsMatchInfo> {
    override fun read(buf: ByteBuffer): FtsMatchInfo {
        // The reads follow write's prefix-then-stemming order, since the two booleans carry no
        // tags to tell them apart.
        return FtsMatchInfo(
            prefix = FfiConverterBoolean.read(buf),
            stemming = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: FtsMatchInfo): ULong = (
            FfiConverterBoolean.allocationSize(value.prefix) +
            FfiConverterBoolean.allocationSize(value.stemming)
    )

    override fun write(value: FtsMatchInfo, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.prefix, buf)
        FfiConverterBoolean.write(value.stemming, buf)
    }
}
