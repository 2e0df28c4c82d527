/*
 * Encodes the mask service's records, profile, errors and client to the byte layout shared with
 * native code. Each record converter reads and writes its fields in one fixed order, and
 * allocationSize adds up the fields' own bounds. Error and enum values start with an Int tag that
 * picks the variant. A client crosses as a Long handle rather than as bytes.
 */
package mozilla.appservices.relay

import java.nio.ByteBuffer

/**
 * A present string is a 1 tag, a 4-byte length and the UTF-8 bytes.
 */
object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterTypeRelayAddress : FfiConverterRustBuffer<RelayAddress> {
    /**
     * The fields follow the order of write, so changing either side alone corrupts every field
     * after the change.
     */
    override fun read(buf: ByteBuffer) = RelayAddress(
        FfiConverterLong.read(buf), FfiConverterString.read(buf), FfiConverterBoolean.read(buf),
        FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf),
    )

    override fun allocationSize(value: RelayAddress) = FfiConverterLong.allocationSize(value.id) +
        FfiConverterString.allocationSize(value.fullAddress) + FfiConverterBoolean.allocationSize(value.enabled) +
        FfiConverterString.allocationSize(value.description) + FfiConverterString.allocationSize(value.generatedFor) +
        FfiConverterString.allocationSize(value.usedOn)

    override fun write(value: RelayAddress, buf: ByteBuffer) {
        FfiConverterLong.write(value.id, buf)
        FfiConverterString.write(value.fullAddress, buf)
        FfiConverterBoolean.write(value.enabled, buf)
        FfiConverterString.write(value.description, buf)
        FfiConverterString.write(value.generatedFor, buf)
        FfiConverterString.write(value.usedOn, buf)
    }
}

object FfiConverterSequenceTypeRelayAddress : FfiConverterSequence<RelayAddress>(FfiConverterTypeRelayAddress)

object FfiConverterTypeRelayProfile : FfiConverterRustBuffer<RelayProfile> {
    override fun read(buf: ByteBuffer) =
        RelayProfile(FfiConverterLong.read(buf), FfiConverterBoolean.read(buf), FfiConverterLong.read(buf))

    /**
     * 8 for id, 1 for hasPremium and 8 for totalMasks give 17, the exact size.
     */
    override fun allocationSize(value: RelayProfile) = 17UL

    override fun write(value: RelayProfile, buf: ByteBuffer) {
        FfiConverterLong.write(value.id, buf)
        FfiConverterBoolean.write(value.hasPremium, buf)
        FfiConverterLong.write(value.totalMasks, buf)
    }
}

object FfiConverterTypeRelayApiError : FfiConverterRustBuffer<RelayApiException> {
    /**
     * Tags 1 to 3 pick the variant; Api reads its status Int before the two strings.
     */
    override fun read(buf: ByteBuffer): RelayApiException = when (buf.getInt()) {
        1 -> RelayApiException.Network(FfiConverterString.read(buf))
        2 -> RelayApiException.Api(buf.getInt(), FfiConverterString.read(buf), FfiConverterString.read(buf))
        3 -> RelayApiException.Unexpected(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    /**
     * Api's 8 covers the 4-byte tag plus the 4-byte status.
     */
    override fun allocationSize(value: RelayApiException): ULong = when (value) {
        is RelayApiException.Network -> 4UL + FfiConverterString.allocationSize(value.reason)
        is RelayApiException.Api ->
            8UL + FfiConverterString.allocationSize(value.code) + FfiConverterString.allocationSize(value.detail)
        is RelayApiException.Unexpected -> 4UL + FfiConverterString.allocationSize(value.reason)
    }

    override fun write(value: RelayApiException, buf: ByteBuffer) {
        when (value) {
            is RelayApiException.Network -> {
                buf.putInt(1)
                FfiConverterString.write(value.reason, buf)
            }
            is RelayApiException.Api -> {
                buf.putInt(2)
                buf.putInt(value.status)
                FfiConverterString.write(value.code, buf)
                FfiConverterString.write(value.detail, buf)
            }
            is RelayApiException.Unexpected -> {
                buf.putInt(3)
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}

/** A client crosses the boundary as its handle. */
object FfiConverterTypeRelayClient : FfiConverter<RelayClient, Long> {
    /**
     * Every lowering hands out a cloned handle, so the Kotlin object keeps its own.
     */
    override fun lower(value: RelayClient): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = RelayClient(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RelayClient) = 8UL

    override fun write(value: RelayClient, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
