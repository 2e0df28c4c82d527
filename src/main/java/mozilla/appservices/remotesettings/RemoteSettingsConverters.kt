/*
 * Encodes the remote settings types to the byte layout used across the native boundary and keeps
 * track of telemetry objects handed to native code. Record converters read and write fields in one
 * fixed order, and enums and errors lead with an Int tag. Clients cross as their native handle.
 * Telemetry objects written in Kotlin get a handle from a map that keeps them alive until it is
 * removed. The combined converters at the top reuse the element converters, so every string has
 * the same prefixed layout.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object FfiConverterOptionalULong : FfiConverterOptional<ULong>(FfiConverterULong)
object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
/**
 * Each entry is a key string followed by its value string, behind an Int count.
 */
object FfiConverterMapStringString : FfiConverterMap<String, String>(FfiConverterString, FfiConverterString)
object FfiConverterSequenceTypeRemoteSettingsRecord :
    FfiConverterSequence<RemoteSettingsRecord>(FfiConverterTypeRemoteSettingsRecord)
object FfiConverterMapStringTypeRemoteSettingsRecord :
    FfiConverterMap<String, RemoteSettingsRecord>(FfiConverterString, FfiConverterTypeRemoteSettingsRecord)

object FfiConverterTypeAttachment : FfiConverterRustBuffer<Attachment> {
    /**
     * Four strings and then the size, in the same order write uses.
     */
    override fun read(buf: ByteBuffer) = Attachment(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterULong.read(buf),
    )

    override fun allocationSize(value: Attachment) =
        FfiConverterString.allocationSize(value.filename) +
            FfiConverterString.allocationSize(value.mimetype) +
            FfiConverterString.allocationSize(value.location) +
            FfiConverterString.allocationSize(value.hash) +
            FfiConverterULong.allocationSize(value.size)

    override fun write(value: Attachment, buf: ByteBuffer) {
        FfiConverterString.write(value.filename, buf)
        FfiConverterString.write(value.mimetype, buf)
        FfiConverterString.write(value.location, buf)
        FfiConverterString.write(value.hash, buf)
        FfiConverterULong.write(value.size, buf)
    }
}

object FfiConverterTypeRemoteSettingsServer : FfiConverterRustBuffer<RemoteSettingsServer> {
    /**
     * Tags 1 to 3 are the fixed servers; only tag 4 carries a url.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> RemoteSettingsServer.Prod
        2 -> RemoteSettingsServer.Stage
        3 -> RemoteSettingsServer.Dev
        4 -> RemoteSettingsServer.Custom(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Dev needs 4 bytes; Custom with "ab" needs 4 + 4 + 6 = 14.
     */
    override fun allocationSize(value: RemoteSettingsServer) =
        4UL + if (value is RemoteSettingsServer.Custom) FfiConverterString.allocationSize(value.url) else 0UL

    override fun write(value: RemoteSettingsServer, buf: ByteBuffer) {
        when (value) {
            is RemoteSettingsServer.Prod -> buf.putInt(1)
            is RemoteSettingsServer.Stage -> buf.putInt(2)
            is RemoteSettingsServer.Dev -> buf.putInt(3)
            is RemoteSettingsServer.Custom -> {
                buf.putInt(4)
                FfiConverterString.write(value.url, buf)
            }
        }
    }
}

object FfiConverterTypeRemoteSettingsContext : FfiConverterRustBuffer<RemoteSettingsContext> {
    /**
     * Four optional strings and then an optional map, each led by its own presence tag.
     */
    override fun read(buf: ByteBuffer) = RemoteSettingsContext(
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalMapStringString.read(buf),
    )

    override fun allocationSize(value: RemoteSettingsContext) =
        FfiConverterOptionalString.allocationSize(value.appName) +
            FfiConverterOptionalString.allocationSize(value.channel) +
            FfiConverterOptionalString.allocationSize(value.locale) +
            FfiConverterOptionalString.allocationSize(value.country) +
            FfiConverterOptionalMapStringString.allocationSize(value.customTargetingAttributes)

    override fun write(value: RemoteSettingsContext, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.appName, buf)
        FfiConverterOptionalString.write(value.channel, buf)
        FfiConverterOptionalString.write(value.locale, buf)
        FfiConverterOptionalString.write(value.country, buf)
        FfiConverterOptionalMapStringString.write(value.customTargetingAttributes, buf)
    }
}

object FfiConverterTypeRemoteSettingsConfig : FfiConverterRustBuffer<RemoteSettingsConfig> {
    /**
     * Each of the four fields carries its own tag, so a null field costs 1 byte.
     */
    override fun read(buf: ByteBuffer) = RemoteSettingsConfig(
        FfiConverterOptionalTypeRemoteSettingsServer.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalTypeRemoteSettingsContext.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    override fun allocationSize(value: RemoteSettingsConfig) =
        FfiConverterOptionalTypeRemoteSettingsServer.allocationSize(value.server) +
            FfiConverterOptionalString.allocationSize(value.bucketName) +
            FfiConverterOptionalTypeRemoteSettingsContext.allocationSize(value.appContext) +
            FfiConverterOptionalString.allocationSize(value.collectionName)

    override fun write(value: RemoteSettingsConfig, buf: ByteBuffer) {
        FfiConverterOptionalTypeRemoteSettingsServer.write(value.server, buf)
        FfiConverterOptionalString.write(value.bucketName, buf)
        FfiConverterOptionalTypeRemoteSettingsContext.write(value.appContext, buf)
        FfiConverterOptionalString.write(value.collectionName, buf)
    }
}

object FfiConverterTypeUptakeEventExtras : FfiConverterRustBuffer<UptakeEventExtras> {
    override fun read(buf: ByteBuffer) =
        UptakeEventExtras(FfiConverterOptionalString.read(buf), FfiConverterOptionalString.read(buf))

    override fun allocationSize(value: UptakeEventExtras) =
        FfiConverterOptionalString.allocationSize(value.value) + FfiConverterOptionalString.allocationSize(value.source)

    override fun write(value: UptakeEventExtras, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.value, buf)
        FfiConverterOptionalString.write(value.source, buf)
    }
}

object FfiConverterTypeRemoteSettingsError : FfiConverterRustBuffer<RemoteSettingsException> {
    /**
     * Both variants carry a reason string after the tag.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> RemoteSettingsException.Network(FfiConverterString.read(buf))
        2 -> RemoteSettingsException.Other(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
    }

    override fun allocationSize(value: RemoteSettingsException) = 4UL + when (value) {
        is RemoteSettingsException.Network -> FfiConverterString.allocationSize(value.reason)
        is RemoteSettingsException.Other -> FfiConverterString.allocationSize(value.reason)
    }

    override fun write(value: RemoteSettingsException, buf: ByteBuffer) {
        when (value) {
            is RemoteSettingsException.Network -> {
                buf.putInt(1)
                FfiConverterString.write(value.reason, buf)
            }
            is RemoteSettingsException.Other -> {
                buf.putInt(2)
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}

object FfiConverterTypeRemoteSettingsClient : FfiConverter<RemoteSettingsClient, Long> {
    /**
     * Lowering clones the handle, so the native side receives its own handle.
     */
    override fun lower(value: RemoteSettingsClient): Long = value.uniffiCloneHandle()

    override fun lift(value: Long) = RemoteSettingsClient(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RemoteSettingsClient) = 8UL

    override fun write(value: RemoteSettingsClient, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

/**
 * Telemetry objects made in Kotlin cross as handles of [handleMap]; a handle coming back is
 * wrapped as a [RemoteSettingsTelemetryImpl].
 */
object FfiConverterTypeRemoteSettingsTelemetry : FfiConverter<RemoteSettingsTelemetry, Long> {
    val handleMap = UniffiHandleMap<RemoteSettingsTelemetry>()

    /**
     * Every non-Impl lowering inserts a new map entry, so the same object lowered twice holds two
     * handles.
     */
    override fun lower(value: RemoteSettingsTelemetry): Long =
        if (value is RemoteSettingsTelemetryImpl) value.uniffiCloneHandle() else handleMap.insert(value)

    override fun lift(value: Long): RemoteSettingsTelemetry = RemoteSettingsTelemetryImpl(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: RemoteSettingsTelemetry) = 8UL

    override fun write(value: RemoteSettingsTelemetry, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

/**
 * Kotlin objects handed to the native side, by handle. Handles are odd, so they never meet the
 * native side's own.
 */
class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    /**
     * Starting at -1 and stepping by 2 gives 1, 3, 5 and so on.
     */
    private val counter = AtomicLong(-1L)

    /**
     * addAndGet reserves the handle before the object is stored, so concurrent inserts never share
     * a handle.
     */
    fun insert(obj: T): Long = counter.addAndGet(2L).also { map[it] = obj }

    /**
     * Stores the same object again under a new handle; each of the two must be removed on its own.
     */
    fun clone(handle: Long): Long = insert(get(handle))

    /**
     * An unknown or already removed handle throws InternalException.
     */
    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    /**
     * Removes once; a second remove of the same handle throws.
     */
    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}
