/*
 * Wraps a native search engine selector object, identified by a long handle, and forwards each
 * call to it through a JNA memory buffer. The arguments are written at the start of the buffer and
 * the native function is invoked. The call status, and any result, are then read back from the
 * start of the same buffer. A call counter starts at 1 for the object's own reference: each method
 * call raises it for its duration, and destroy removes the initial reference once. Whichever
 * decrement brings the counter to zero runs the cleanable, which frees the native object through
 * UniffiCleanAction.
 */
package mozilla.appservices.search

import com.sun.jna.Memory

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import mozilla.appservices.remotesettings.FfiConverterTypeRemoteSettingsService

public open class SearchEngineSelector: Disposable, AutoCloseable, SearchEngineSelectorInterface
{

    // Registers a UniffiCleanAction for this handle with UniffiLib.CLEANER, and keeps the returned
    // cleanable so that destroy or the last finishing call can run it.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle with no cleanable means destroy never frees anything natively, and
        // uniffiCloneHandle rejects the object.
        this.handle = 0
        this.cleanable = null
    }

    // Asks the native side to create a selector; if the status reports an error,
    // uniffiCheckCallStatus raises it before the handle is read, so no wrapper is built.
    public constructor() :
        this(
        UniffiWithHandle,
        kotlin.run {
            // The call status and then the new handle are read back from the buffer.
            val memory = Memory(UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size())
            UniffiLib.uniffi_ptr_search_fn_constructor_searchengineselector_new(memory)
            val cursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            UniffiFfiSerializerLong.read(cursor)
        })

    // destroy is itself idempotent through compareAndSet, so repeated close calls are harmless.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Use a AtomicBoolean so that we know for sure if destroy was called or not.
    private val wasDestroyed = AtomicBoolean(false)
    // Counts the object's own reference plus every call in flight; zero means the native object
    // has been freed and new calls must fail.
    private val callCounter = AtomicLong(1)

    /**
     * @suppress
     */
    public val handle: Long

    /**
     * @suppress
     */
    public val cleanable: UniffiCleaner.Cleanable?

    override fun destroy() {
        // Only the first destroy gets past this check, so the initial reference is dropped exactly
        // once. Example: with two calls running the counter is 3, destroy makes it 2, and the
        // second call to finish reaches 0 and cleans.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // The buffer is sized to the larger of the input layout (handle plus RustBuffer) and the
    // output layout (status plus RustBuffer), since one buffer serves both. The returned
    // RustBuffer is lifted into a RefinedSearchConfig after preventHandleFree has released the
    // call.
    override fun filterEngineConfiguration(environment: SearchUserEnvironment): RefinedSearchConfig
        {
        return FfiConverterTypeRefinedSearchConfig.lift(
    preventHandleFree {
        // Arguments are written into the buffer; the call status and the result are read back from its start.
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSearchEngineSelector.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeSearchUserEnvironment.lower(environment))
        UniffiLib.uniffi_ptr_search_fn_method_searchengineselector_filter_engine_configuration(memory)
        // A fresh cursor starts at offset 0, so the status and result are read from where the
        // arguments were written.
        val returnCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
        // A failing status is converted by SearchApiException.ErrorHandler before the result
        // buffer is read.
        uniffiCheckCallStatus(SearchApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(returnCursor)
    }
    )
    }
    
    // Same buffer layout and flow as filterEngineConfiguration, with the V3 environment and result
    // types.
    override fun filterEngineConfigurationV3(environmentV3: SearchUserEnvironmentV3): RefinedSearchConfigV3
        {
        return FfiConverterTypeRefinedSearchConfigV3.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSearchEngineSelector.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeSearchUserEnvironmentV3.lower(environmentV3))
        UniffiLib.uniffi_ptr_search_fn_method_searchengineselector_filter_engine_configuration_v3(memory)
        val returnCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
        uniffiCheckCallStatus(SearchApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(returnCursor)
    }
    )
    }
    
    // Runs block only while the native object is guaranteed alive. Example: counter 0 throws at
    // once; counter 1 becomes 2 by compare-and-set, which is retried if another thread changed it
    // meanwhile. The finally decrement undoes it even when block throws; if destroy ran during the
    // call, this decrement reaches zero and frees the object.
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the increment from wrapping past Long.MAX_VALUE into a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Reports only that destroy was called; calls already in flight may still hold the native
    // object alive.
    public val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    // Asks the native side for a second handle to the same object: the 8-byte buffer carries the
    // current handle in and the new handle out.
    public fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val memory = Memory(8L)
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerHandle.write(cursor, this.handle)
        UniffiLib.uniffi_ptr_search_fn_clone_searchengineselector(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    public companion object

    /**
     * Frees the Rust-side object behind [handle]; a zero handle is ignored.
     */
    public class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            // The buffer holds only the handle; no call status is read back after the free.
            val memory = Memory(8L)
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerHandle.write(cursor, handle)
            UniffiLib.uniffi_ptr_search_fn_free_searchengineselector(memory)
        }
    }



    // Input is the handle plus the lowered string; output is only a status, hence the smaller
    // second term of maxOf. The block yields Unit.
    override fun setConfigOverrides(overrides: String)
        {
        return preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSearchEngineSelector.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(overrides))
        UniffiLib.uniffi_ptr_search_fn_method_searchengineselector_set_config_overrides(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(SearchApiException.ErrorHandler, status)
            Unit
        }
    }
    
    // Same layout and error handling as setConfigOverrides, passing the configuration string
    // instead.
    override fun setSearchConfig(config: String)
        {
        return preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSearchEngineSelector.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(config))
        UniffiLib.uniffi_ptr_search_fn_method_searchengineselector_set_search_config(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(SearchApiException.ErrorHandler, status)
            Unit
        }
    }
    
    // Identical to setSearchConfig apart from the native function it calls.
    override fun setSearchConfigV3(config: String)
        {
        return preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSearchEngineSelector.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(config))
        UniffiLib.uniffi_ptr_search_fn_method_searchengineselector_set_search_config_v3(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(SearchApiException.ErrorHandler, status)
            Unit
        }
    }
    
    // Passes two handles and one byte, and checks the status with the null error handler used by
    // the constructor rather than SearchApiException's.
    override fun useRemoteSettingsServer(service: mozilla.appservices.remotesettings.RemoteSettingsService, enabled: Boolean)
        {
        return preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerByte.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSearchEngineSelector.lower(this))
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeRemoteSettingsService.lower(service))
        // The boolean travels as a single byte produced by FfiConverterBoolean.
        UniffiFfiSerializerByte.write(cursor, FfiConverterBoolean.lower(enabled))
        UniffiLib.uniffi_ptr_search_fn_method_searchengineselector_use_remote_settings_server(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            Unit
        }
    }
    
    // Same as useRemoteSettingsServer without the enabled byte, so the input is just two handles.
    override fun useRemoteSettingsServerV3(service: mozilla.appservices.remotesettings.RemoteSettingsService)
        {
        return preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSearchEngineSelector.lower(this))
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeRemoteSettingsService.lower(service))
        UniffiLib.uniffi_ptr_search_fn_method_searchengineselector_use_remote_settings_server_v3(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            Unit
        }
    }
    

}
