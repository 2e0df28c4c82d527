/*
 * Serializes a VisitObservation field by field: a required url string followed by nine optional
 * values, namely the title, visit type, several flags, a timestamp, a referrer and a preview image
 * URL. read, allocationSize and write each walk the same ten fields in the same order, each
 * through its own converter, so the byte layout is defined only by that sequence. Adding, removing
 * or reordering a field means changing all three methods together, and the other side of the
 * boundary as well.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeVisitObservation: FfiConverterRustBuffer<VisitObservation> {
    override fun read(buf: ByteBuffer): VisitObservation {
        // The arguments are named, but Kotlin still evaluates them in source order, so they
        // consume the buffer in the layout that write produced.
        return VisitObservation(
            url = FfiConverterString.read(buf),
            title = FfiConverterOptionalString.read(buf),
            visitType = FfiConverterOptionalTypeVisitType.read(buf),
            isError = FfiConverterOptionalBoolean.read(buf),
            isRedirectSource = FfiConverterOptionalBoolean.read(buf),
            isPermanentRedirectSource = FfiConverterOptionalBoolean.read(buf),
            at = FfiConverterOptionalTypePlacesTimestamp.read(buf),
            referrer = FfiConverterOptionalTypeUrl.read(buf),
            isRemote = FfiConverterOptionalBoolean.read(buf),
            previewImageUrl = FfiConverterOptionalTypeUrl.read(buf),
        )
    }

    override fun allocationSize(value: VisitObservation): ULong {
        return (
            FfiConverterString.allocationSize(value.url) +
            FfiConverterOptionalString.allocationSize(value.title) +
            FfiConverterOptionalTypeVisitType.allocationSize(value.visitType) +
            FfiConverterOptionalBoolean.allocationSize(value.isError) +
            FfiConverterOptionalBoolean.allocationSize(value.isRedirectSource) +
            FfiConverterOptionalBoolean.allocationSize(value.isPermanentRedirectSource) +
            FfiConverterOptionalTypePlacesTimestamp.allocationSize(value.at) +
            FfiConverterOptionalTypeUrl.allocationSize(value.referrer) +
            FfiConverterOptionalBoolean.allocationSize(value.isRemote) +
            FfiConverterOptionalTypeUrl.allocationSize(value.previewImageUrl)
        )
    }

    override fun write(value: VisitObservation, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterOptionalString.write(value.title, buf)
        FfiConverterOptionalTypeVisitType.write(value.visitType, buf)
        FfiConverterOptionalBoolean.write(value.isError, buf)
        FfiConverterOptionalBoolean.write(value.isRedirectSource, buf)
        FfiConverterOptionalBoolean.write(value.isPermanentRedirectSource, buf)
        // The timestamp and the two URL fields go through their own optional converters rather
        // than plain string or long ones.
        FfiConverterOptionalTypePlacesTimestamp.write(value.at, buf)
        FfiConverterOptionalTypeUrl.write(value.referrer, buf)
        FfiConverterOptionalBoolean.write(value.isRemote, buf)
        FfiConverterOptionalTypeUrl.write(value.previewImageUrl, buf)
    }
}
