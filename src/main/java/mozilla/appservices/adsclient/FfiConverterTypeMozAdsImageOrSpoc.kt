package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsImageOrSpoc : FfiConverterRustBuffer<MozAdsImageOrSpoc> {
    override fun read(buf: ByteBuffer): MozAdsImageOrSpoc {
        // Tag 1 is Image and tag 2 is Spoc, each followed by its full payload. Other tags fail at
        // once.
        return when(buf.getInt()) {
            1 -> MozAdsImageOrSpoc.Image(
                FfiConverterTypeMozAdsImage.read(buf),
            )
            2 -> MozAdsImageOrSpoc.Spoc(
                FfiConverterTypeMozAdsSpoc.read(buf),
            )
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is 4 bytes for the tag plus the nested value's own size, so an Image costs 4 plus
     * the image's size.
     */
    override fun allocationSize(value: MozAdsImageOrSpoc) = when(value) {
        is MozAdsImageOrSpoc.Image -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeMozAdsImage.allocationSize(value.v1)
            )
        }
        is MozAdsImageOrSpoc.Spoc -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeMozAdsSpoc.allocationSize(value.v1)
            )
        }
    }

    /**
     * Writes the same tag values that read checks, then the nested value in place.
     */
    override fun write(value: MozAdsImageOrSpoc, buf: ByteBuffer) {
        when(value) {
            is MozAdsImageOrSpoc.Image -> {
                buf.putInt(1)
                FfiConverterTypeMozAdsImage.write(value.v1, buf)
                Unit
            }
            is MozAdsImageOrSpoc.Spoc -> {
                buf.putInt(2)
                FfiConverterTypeMozAdsSpoc.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression so we catch non-exhaustive matches */ }
    }
}
