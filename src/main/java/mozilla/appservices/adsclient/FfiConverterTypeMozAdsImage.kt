/*
 * Serializes a MozAdsImage as six fields back to back: the optional altText, then blockKey,
 * callbacks, format, imageUrl and url. allocationSize returns the sum of the six field sizes,
 * matching the bytes that write emits, and read consumes the fields in the same order.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsImage: FfiConverterRustBuffer<MozAdsImage> {
    override fun read(buf: ByteBuffer): MozAdsImage {
        // These positional arguments must line up with the order in which write emits fields;
        // reordering only one side would shift and corrupt every later field.
        return MozAdsImage(
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeMozAdsCallbacks.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: MozAdsImage) = (
            FfiConverterOptionalString.allocationSize(value.altText) +
            FfiConverterString.allocationSize(value.blockKey) +
            FfiConverterTypeMozAdsCallbacks.allocationSize(value.callbacks) +
            FfiConverterString.allocationSize(value.format) +
            FfiConverterString.allocationSize(value.imageUrl) +
            FfiConverterString.allocationSize(value.url)
    )

    override fun write(value: MozAdsImage, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.altText, buf)
        FfiConverterString.write(value.blockKey, buf)
        FfiConverterTypeMozAdsCallbacks.write(value.callbacks, buf)
        FfiConverterString.write(value.format, buf)
        FfiConverterString.write(value.imageUrl, buf)
        FfiConverterString.write(value.url, buf)
    }
}
