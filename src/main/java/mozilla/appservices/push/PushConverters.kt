/*
 * Pairs the push types with their buffer encodings. It holds the primitive converters, an enum
 * converter keyed by 1-based ordinal, singletons that bind the generic optional, sequence and map
 * converters to their element converters, and the error converter used when a push call fails.
 */
package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterULong : FfiConverter<ULong, Long> {
    /**
     * Reinterprets the 64 bits, so ULong.MAX lowers to -1L and -1L lifts back to ULong.MAX.
     */
    override fun lift(value: Long) = value.toULong()
    override fun lower(value: ULong) = value.toLong()
    override fun read(buf: ByteBuffer) = lift(buf.getLong())
    override fun allocationSize(value: ULong) = 8UL
    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

object FfiConverterByte : FfiConverter<Byte, Byte> {
    override fun lift(value: Byte) = value
    override fun lower(value: Byte) = value
    override fun read(buf: ByteBuffer) = buf.get()
    override fun allocationSize(value: Byte) = 1UL
    override fun write(value: Byte, buf: ByteBuffer) {
        buf.put(value)
    }
}

/** An enum crosses as its 1-based ordinal. */
open class FfiConverterEnum<E : Enum<E>>(private val values: Array<E>) : FfiConverterRustBuffer<E> {
    /**
     * Subtracting 1 maps wire value 1 to the first entry; 0, negative values or values past the
     * last entry give null and throw.
     */
    override fun read(buf: ByteBuffer) = values.getOrNull(buf.getInt() - 1)
        ?: throw RuntimeException("invalid enum value, something is very wrong!!")
    override fun allocationSize(value: E) = 4UL
    override fun write(value: E, buf: ByteBuffer) {
        // For example, BridgeType.APNS, ordinal 2, is written as 3.
        buf.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypePushHttpProtocol : FfiConverterEnum<PushHttpProtocol>(PushHttpProtocol.values())

object FfiConverterTypeBridgeType : FfiConverterEnum<BridgeType>(BridgeType.values())

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

/**
 * A present value takes 1 tag byte plus 8, which makes 9; null takes 1 byte.
 */
object FfiConverterOptionalULong : FfiConverterOptional<ULong>(FfiConverterULong)

object FfiConverterOptionalTypeSubscriptionResponse : FfiConverterOptional<SubscriptionResponse>(FfiConverterTypeSubscriptionResponse)

object FfiConverterSequenceByte : FfiConverterSequence<Byte>(FfiConverterByte)

object FfiConverterSequenceTypePushSubscriptionChanged :
    FfiConverterSequence<PushSubscriptionChanged>(FfiConverterTypePushSubscriptionChanged)

object FfiConverterMapStringString : FfiConverterMap<String, String>(FfiConverterString, FfiConverterString)

object FfiConverterTypePushApiError : FfiConverterRustBuffer<PushApiException> {
    override fun read(buf: ByteBuffer): PushApiException {
        // Kinds 1 to 4 follow the subclass order used in write; the reason is read before the kind
        // is checked.
        val kind = buf.getInt()
        val reason = FfiConverterString.read(buf)
        return when (kind) {
            1 -> PushApiException.RecordNotFound(reason)
            2 -> PushApiException.Crypto(reason)
            3 -> PushApiException.Communication(reason)
            4 -> PushApiException.Other(reason)
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PushApiException): ULong = 4UL + FfiConverterString.allocationSize(value.message ?: "")

    override fun write(value: PushApiException, buf: ByteBuffer) {
        // The when is exhaustive over the sealed class, so a new subclass needs a kind here before
        // this compiles.
        buf.putInt(
            when (value) {
                is PushApiException.RecordNotFound -> 1
                is PushApiException.Crypto -> 2
                is PushApiException.Communication -> 3
                is PushApiException.Other -> 4
            },
        )
        FfiConverterString.write(value.message ?: "", buf)
    }
}
