package mozilla.appservices.remotesettings

import com.sun.jna.Pointer

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The Rust Remote Settings client.
 */
public open class RemoteSettings : Disposable, AutoCloseable, RemoteSettingsInterface {

    /**
     * Registering with the cleaner frees the Rust object once this instance becomes unreachable,
     * even if destroy() is never called.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        this.pointer = null
        // With a null pointer the clean action does nothing, and any method call fails at the
        // pointer!! in uniffiClonePointer.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    @Throws(RemoteSettingsException::class)
    constructor(remoteSettingsConfig: RemoteSettingsConfig) :
        this(
            UniffiRustCallStatus().let { status ->
                val newPointer = UniffiLib.INSTANCE.uniffi_remote_settings_fn_constructor_remotesettings_new(
                    FfiConverterTypeRemoteSettingsConfig.lower(remoteSettingsConfig), status)
                // A failed status throws RemoteSettingsException here, so no instance wraps an
                // invalid pointer.
                uniffiCheckCallStatus(RemoteSettingsException, status)
                newPointer
            }
        )

    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, which destroy() drops. Each in-flight call adds
     * one, and reaching 0 frees the Rust object.
     */
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If calls are still running, the counter stays above 0 and the last call to
                // finish frees the object.
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means the Rust object was already freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives a clone, so the Rust side holds its own reference for the call's
            // duration.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Frees the Rust object when the cleaner runs.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // The pointer is null only for instances made with NoPointer.
            pointer?.let { ptr ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_remote_settings_fn_free_remotesettings(ptr, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        val status = UniffiRustCallStatus()
        val result = UniffiLib.INSTANCE.uniffi_remote_settings_fn_clone_remotesettings(pointer!!, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return result
    }

    @Throws(RemoteSettingsException::class)
    override fun getRecordsSince(timestamp: ULong): RemoteSettingsResponse {
        // The response is lifted after callWithPointer returns and the call count is released.
        return FfiConverterTypeRemoteSettingsResponse.lift(
            callWithPointer {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_remote_settings_fn_method_remotesettings_get_records_since(
                    it,
                    FfiConverterULong.lower(timestamp),
                    status)
                uniffiCheckCallStatus(RemoteSettingsException, status)
                result
            }
        )
    }

    @Throws(RemoteSettingsException::class)
    override fun getRecords(): RemoteSettingsResponse {
        return FfiConverterTypeRemoteSettingsResponse.lift(
            callWithPointer {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_remote_settings_fn_method_remotesettings_get_records(
                    it,
                    status)
                uniffiCheckCallStatus(RemoteSettingsException, status)
                result
            }
        )
    }

    @Throws(RemoteSettingsException::class)
    override fun downloadAttachmentToPath(attachmentId: String, path: String) =
        callWithPointer {
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_remote_settings_fn_method_remotesettings_download_attachment_to_path(
                it,
                FfiConverterString.lower(attachmentId), FfiConverterString.lower(path),
                status)
            uniffiCheckCallStatus(RemoteSettingsException, status)
        }

    companion object
}
