/*
 * Encodes the ads client's records, enums, errors and objects into the byte buffers that cross the
 * native boundary, and decodes them back. Each record converter reads, sizes and writes its fields
 * in one fixed order and hands each field to the string, integer, boolean, optional or sequence
 * converters, so its three methods must always change together. Enums cross as a 4-byte Int
 * holding the ordinal plus one, and errors as an Int variant tag followed by the variant's fields.
 * Objects cross as 8-byte handles: a MozAdsClient as the Long it clones, and a MozAdsTelemetry as
 * a key into a Kotlin-side handle map.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

/**
 * Each of these binds one element converter into the generic Optional or Sequence wrapper, so a
 * List<String> crosses as an Int count and then each string as a length-prefixed UTF-8 run, for
 * example ["a"] as 4 + 4 + 1 = 9 bytes.
 */
object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
object FfiConverterOptionalTypeMozAdsIABContent : FfiConverterOptional<MozAdsIabContent>(FfiConverterTypeMozAdsIABContent)
object FfiConverterOptionalTypeMozAdsRequestOptions : FfiConverterOptional<MozAdsRequestOptions>(FfiConverterTypeMozAdsRequestOptions)
object FfiConverterOptionalTypeMozAdsCallbackOptions : FfiConverterOptional<MozAdsCallbackOptions>(FfiConverterTypeMozAdsCallbackOptions)
object FfiConverterSequenceTypeMozAdsPlacementRequest : FfiConverterSequence<MozAdsPlacementRequest>(FfiConverterTypeMozAdsPlacementRequest)
object FfiConverterSequenceTypeMozAdsPlacementRequestWithCount :
    FfiConverterSequence<MozAdsPlacementRequestWithCount>(FfiConverterTypeMozAdsPlacementRequestWithCount)
object FfiConverterSequenceTypeMozAdsSpoc : FfiConverterSequence<MozAdsSpoc>(FfiConverterTypeMozAdsSpoc)
object FfiConverterSequenceTypeMozAdsImageOrSpoc : FfiConverterSequence<MozAdsImageOrSpoc>(FfiConverterTypeMozAdsImageOrSpoc)

object FfiConverterTypeMozAdsCallbacks : FfiConverterRustBuffer<MozAdsCallbacks> {
    /**
     * No tags or names are written, so the order of the reads is the wire format: click,
     * impression, then the optional report, matching the constructor's parameter order and the
     * order in write.
     */
    override fun read(buf: ByteBuffer) = MozAdsCallbacks(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalTypeAdsClientUrl.read(buf),
    )

    /**
     * The total is an upper bound built from each field's own bound, for example click "ab" and
     * impression "c" with no report give 10 + 7 + the report's bound.
     */
    override fun allocationSize(value: MozAdsCallbacks) =
        FfiConverterString.allocationSize(value.click) +
            FfiConverterString.allocationSize(value.impression) +
            FfiConverterOptionalTypeAdsClientUrl.allocationSize(value.report)

    override fun write(value: MozAdsCallbacks, buf: ByteBuffer) {
        FfiConverterString.write(value.click, buf)
        FfiConverterString.write(value.impression, buf)
        FfiConverterOptionalTypeAdsClientUrl.write(value.report, buf)
    }
}

object FfiConverterTypeMozAdsSpoc : FfiConverterRustBuffer<MozAdsSpoc> {
    /**
     * The nested callbacks converter consumes its own three fields between blockKey and excerpt,
     * so a MozAdsSpoc is blockKey, click, impression, report, then the six remaining strings in
     * constructor order.
     */
    override fun read(buf: ByteBuffer) = MozAdsSpoc(
        FfiConverterString.read(buf),
        FfiConverterTypeMozAdsCallbacks.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
    )

    override fun allocationSize(value: MozAdsSpoc) =
        FfiConverterString.allocationSize(value.blockKey) +
            FfiConverterTypeMozAdsCallbacks.allocationSize(value.callbacks) +
            FfiConverterString.allocationSize(value.excerpt) +
            FfiConverterString.allocationSize(value.format) +
            FfiConverterString.allocationSize(value.imageUrl) +
            FfiConverterString.allocationSize(value.sponsor) +
            FfiConverterString.allocationSize(value.title) +
            FfiConverterString.allocationSize(value.url)

    /**
     * Mirrors read field for field; swapping two lines here without swapping them in read would
     * make the reader pair each value with the wrong field.
     */
    override fun write(value: MozAdsSpoc, buf: ByteBuffer) {
        FfiConverterString.write(value.blockKey, buf)
        FfiConverterTypeMozAdsCallbacks.write(value.callbacks, buf)
        FfiConverterString.write(value.excerpt, buf)
        FfiConverterString.write(value.format, buf)
        FfiConverterString.write(value.imageUrl, buf)
        FfiConverterString.write(value.sponsor, buf)
        FfiConverterString.write(value.title, buf)
        FfiConverterString.write(value.url, buf)
    }
}

object FfiConverterTypeMozAdsTile : FfiConverterRustBuffer<MozAdsTile> {
    /**
     * Same layout as a spoc but with six fields: blockKey, the callbacks, then format, imageUrl,
     * name and url.
     */
    override fun read(buf: ByteBuffer) = MozAdsTile(
        FfiConverterString.read(buf),
        FfiConverterTypeMozAdsCallbacks.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
    )

    override fun allocationSize(value: MozAdsTile) =
        FfiConverterString.allocationSize(value.blockKey) +
            FfiConverterTypeMozAdsCallbacks.allocationSize(value.callbacks) +
            FfiConverterString.allocationSize(value.format) +
            FfiConverterString.allocationSize(value.imageUrl) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.url)

    override fun write(value: MozAdsTile, buf: ByteBuffer) {
        FfiConverterString.write(value.blockKey, buf)
        FfiConverterTypeMozAdsCallbacks.write(value.callbacks, buf)
        FfiConverterString.write(value.format, buf)
        FfiConverterString.write(value.imageUrl, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.url, buf)
    }
}

object FfiConverterTypeMozAdsCacheConfig : FfiConverterRustBuffer<MozAdsCacheConfig> {
    /**
     * defaultTtlSeconds crosses as a 4-byte Int; a TTL such as 3000000000 exceeds Int.MAX_VALUE,
     * is written as a negative Int, and reads back as the same UInt because both conversions only
     * reinterpret the bits.
     */
    override fun read(buf: ByteBuffer) = MozAdsCacheConfig(FfiConverterString.read(buf), FfiConverterUInt.read(buf))

    override fun allocationSize(value: MozAdsCacheConfig) =
        FfiConverterString.allocationSize(value.dbPath) + FfiConverterUInt.allocationSize(value.defaultTtlSeconds)

    override fun write(value: MozAdsCacheConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.dbPath, buf)
        FfiConverterUInt.write(value.defaultTtlSeconds, buf)
    }
}

object FfiConverterTypeMozAdsCachePolicy : FfiConverterRustBuffer<MozAdsCachePolicy> {
    override fun read(buf: ByteBuffer) = try {
        // Wire values start at 1, so 1 reads as CACHE_FIRST and 2 as NETWORK_FIRST; a 0 gives
        // index -1 and a 3 gives index 2, both outside values(), and that index error is rethrown
        // as a RuntimeException carrying it as the cause.
        MozAdsCachePolicy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Every enum value takes exactly 4 bytes, whatever its ordinal.
     */
    override fun allocationSize(value: MozAdsCachePolicy) = 4UL

    override fun write(value: MozAdsCachePolicy, buf: ByteBuffer) {
        // The ordinal is what crosses, so reordering or inserting constants in MozAdsCachePolicy
        // changes the numbers the other side receives.
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeMozAdsReportReason : FfiConverterRustBuffer<MozAdsReportReason> {
    override fun read(buf: ByteBuffer) = try {
        // 1 is INAPPROPRIATE, 2 NOT_INTERESTED and 3 SEEN_TOO_OFTEN; anything else fails the same
        // way as the cache policy read.
        MozAdsReportReason.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: MozAdsReportReason) = 4UL

    override fun write(value: MozAdsReportReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeMozAdsRequestOptions : FfiConverterRustBuffer<MozAdsRequestOptions> {
    override fun read(buf: ByteBuffer) = MozAdsRequestOptions(FfiConverterOptionalTypeMozAdsCachePolicy.read(buf))

    override fun allocationSize(value: MozAdsRequestOptions) = FfiConverterOptionalTypeMozAdsCachePolicy.allocationSize(value.cachePolicy)

    override fun write(value: MozAdsRequestOptions, buf: ByteBuffer) {
        FfiConverterOptionalTypeMozAdsCachePolicy.write(value.cachePolicy, buf)
    }
}

object FfiConverterTypeMozAdsCallbackOptions : FfiConverterRustBuffer<MozAdsCallbackOptions> {
    /**
     * ohttp crosses as one byte; the boolean converter treats any non-zero byte as true.
     */
    override fun read(buf: ByteBuffer) = MozAdsCallbackOptions(FfiConverterBoolean.read(buf))

    override fun allocationSize(value: MozAdsCallbackOptions) = FfiConverterBoolean.allocationSize(value.ohttp)

    override fun write(value: MozAdsCallbackOptions, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.ohttp, buf)
    }
}

object FfiConverterTypeMozAdsClientApiError : FfiConverterRustBuffer<MozAdsClientApiException> {
    /**
     * Tag 1 is the only variant, Other, followed by its reason string; any other tag throws
     * instead of returning an error value.
     */
    override fun read(buf: ByteBuffer): MozAdsClientApiException = when (buf.getInt()) {
        1 -> MozAdsClientApiException.Other(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    /**
     * 4 bytes for the tag plus the reason's bound; because the when is exhaustive over a sealed
     * class, a new variant fails to compile here until it is added to read, write and this size
     * too.
     */
    override fun allocationSize(value: MozAdsClientApiException) = 4UL + when (value) {
        is MozAdsClientApiException.Other -> FfiConverterString.allocationSize(value.reason)
    }

    override fun write(value: MozAdsClientApiException, buf: ByteBuffer) {
        when (value) {
            is MozAdsClientApiException.Other -> {
                buf.putInt(1)
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}

object FfiConverterTypeMozAdsClient : FfiConverter<MozAdsClient, Long> {
    /**
     * Lowering hands over the Long from uniffiCloneHandle rather than a stored field, and lift
     * wraps any received Long in a new MozAdsClient through the UniffiWithHandle constructor.
     */
    override fun lower(value: MozAdsClient): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = MozAdsClient(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * Always 8 bytes, the size of the Long handle that write puts.
     */
    override fun allocationSize(value: MozAdsClient) = 8UL

    override fun write(value: MozAdsClient, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

/** Telemetry objects cross as handles of [handleMap]; the native side calls them through their vtable. */
object FfiConverterTypeMozAdsTelemetry : FfiConverter<MozAdsTelemetry, Long> {
    /**
     * Shared by lower and lift: every lower inserts the object again under a fresh odd handle, so
     * lowering one telemetry object twice yields two handles, while lift only looks a handle up
     * and leaves the entry in place.
     */
    val handleMap = UniffiHandleMap<MozAdsTelemetry>()

    override fun lower(value: MozAdsTelemetry): Long = handleMap.insert(value)

    /**
     * An unknown handle throws InternalException from the map rather than returning null.
     */
    override fun lift(value: Long): MozAdsTelemetry = handleMap.get(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: MozAdsTelemetry) = 8UL

    override fun write(value: MozAdsTelemetry, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
