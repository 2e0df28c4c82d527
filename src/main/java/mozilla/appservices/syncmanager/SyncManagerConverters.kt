/*
 * Encodes the sync-manager types into the byte layout that a RustBuffer carries, on top of the
 * generic optional, sequence and map converters of the runtime. Enums cross as 1-based ordinals,
 * and the engine selection crosses as a tag with an optional payload. For every type,
 * allocationSize gives an upper bound that is used to size the buffer before write runs, and read
 * has to consume exactly the bytes that write put.
 */
package mozilla.appservices.syncmanager

import java.nio.ByteBuffer
import java.time.Instant

/** An instant crosses as its epoch seconds and nanoseconds. */
internal object FfiConverterTimestamp : FfiConverterRustBuffer<Instant> {
    /**
     * Reads the seconds and then the nanoseconds, the same order write puts them in; the nano
     * value always fits an Int.
     */
    override fun read(buf: ByteBuffer): Instant = Instant.ofEpochSecond(buf.getLong(), buf.getInt().toLong())
    /**
     * 8 bytes of seconds plus 4 bytes of nanoseconds.
     */
    override fun allocationSize(value: Instant) = 12UL
    override fun write(value: Instant, buf: ByteBuffer) {
        buf.putLong(value.epochSecond)
        buf.putInt(value.nano)
    }
}

/** An enum crosses as its 1-based ordinal. */
internal open class FfiConverterEnum<E : Enum<E>>(private val values: Array<E>) : FfiConverterRustBuffer<E> {
    /**
     * Tag 3 maps to values[2]; a tag of 0 or one past the last constant gives null from getOrNull
     * and ends in the throw.
     */
    override fun read(buf: ByteBuffer) = values.getOrNull(buf.getInt() - 1)
        ?: throw RuntimeException("invalid enum value, something is very wrong!!")
    override fun allocationSize(value: E) = 4UL
    override fun write(value: E, buf: ByteBuffer) {
        // SCHEDULED writes 1 and BACKGROUND writes 6.
        buf.putInt(value.ordinal + 1)
    }
}

/**
 * Tags follow the order of values(), so reordering the enum's constants changes what each tag
 * means.
 */
internal object FfiConverterTypeSyncReason : FfiConverterEnum<SyncReason>(SyncReason.values())

internal object FfiConverterTypeServiceStatus : FfiConverterEnum<ServiceStatus>(ServiceStatus.values())

internal object FfiConverterTypeSyncEngineSelection : FfiConverterRustBuffer<SyncEngineSelection> {
    /**
     * Tag 1 is All with no payload; tag 2 is followed by the list of engine names.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> SyncEngineSelection.All
        2 -> SyncEngineSelection.Some(FfiConverterSequenceString.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize(value: SyncEngineSelection) = when (value) {
        // All is only its 4-byte tag.
        SyncEngineSelection.All -> 4UL
        is SyncEngineSelection.Some -> 4UL + FfiConverterSequenceString.allocationSize(value.engines)
    }

    override fun write(value: SyncEngineSelection, buf: ByteBuffer) {
        when (value) {
            SyncEngineSelection.All -> buf.putInt(1)
            is SyncEngineSelection.Some -> {
                buf.putInt(2)
                FfiConverterSequenceString.write(value.engines, buf)
            }
        }
    }
}

internal object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

internal object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

/**
 * A null list writes only the 0 tag, while an empty list writes tag 1 and a count of 0, so the two
 * stay distinct.
 */
internal object FfiConverterOptionalSequenceString : FfiConverterOptional<List<String>>(FfiConverterSequenceString)

internal object FfiConverterMapStringString : FfiConverterMap<String, String>(FfiConverterString, FfiConverterString)

/**
 * Each entry is a length-prefixed key plus a one-byte value, so the single entry "abc" to true
 * reserves 4 + 13 + 1 = 18 bytes.
 */
internal object FfiConverterMapStringBoolean : FfiConverterMap<String, Boolean>(FfiConverterString, FfiConverterBoolean)
