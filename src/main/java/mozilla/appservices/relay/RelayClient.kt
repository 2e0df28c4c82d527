/*
 * Wraps a native Relay client held as a numeric handle and exposes its calls as ordinary Kotlin
 * methods. Each call lowers its arguments into one JNA Memory buffer, invokes the native function,
 * then reads the call status and any result back from that same buffer. A call status marked as an
 * error is turned into a RelayApiException, and a panic is turned into an InternalException. A
 * reference counter in callCounter keeps the handle alive while calls are in flight. Whichever
 * step drops that counter to zero, destroy or the end of a call, runs the cleaner, which frees the
 * handle through UniffiCleanAction.
 */
package mozilla.appservices.relay

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class RelayClient : Disposable, AutoCloseable, RelayClientInterface {

    // Arguments are written into a shared buffer; the native call overwrites it
    // with the call status, followed by the return value.
    constructor(baseUrl: kotlin.String, bearerToken: kotlin.String?) :
        this(
    UniffiWithHandle,
    kotlin.run {
            // The buffer is reused for output, so it takes the larger of the input size (two
            // RustBuffers) and the output size (handle plus call status).
            val memory = Memory(maxOf(UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val argsCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerRustBuffer.write(argsCursor, FfiConverterString.lower(baseUrl))
            UniffiFfiSerializerRustBuffer.write(argsCursor, FfiConverterOptionalString.lower(bearerToken))
            // The native side overwrites the buffer from its start, so the result is read with a
            // fresh cursor at offset zero.
            UniffiLib.uniffi_ptr_relay_fn_constructor_relayclient_new(memory)
            val returnCursor = UniffiBufferCursor(memory)
            // The status is checked before the handle is read, so a failed construction throws and
            // no object is built.
            uniffiCheckCallStatus(RelayApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerLong.read(returnCursor)
        }
    )

    /**
    * @suppress
    */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner also frees the handle if this object is garbage collected without destroy.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
    * @suppress
    */
    constructor(noHandle: NoHandle) {
        // A handle of zero marks a placeholder object: uniffiCloneHandle rejects it and
        // UniffiCleanAction skips the native free.
        this.handle = 0
        this.cleanable = null
    }

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This runs only when no call is in flight; otherwise the last preventHandleFree
                // to finish runs the cleanup.
                cleanable?.clean()
            }
        }
    }

    /**
     * Asks the native side for a second handle to the same object, written into and read back from
     * one 8-byte buffer; this object keeps its own handle.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val memory = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
        UniffiLib.uniffi_ptr_relay_fn_clone_relayclient(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    @Synchronized
    override fun close() {
        // close and destroy share the compareAndSet guard in destroy, so the count can drop for
        // destruction only once.
        this.destroy()
    }

    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, and each running call adds 1. For example, with
     * one call running the count is 2; destroy brings it to 1, and the call's end brings it to 0,
     * which triggers cleanup.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    val handle: Long

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    
    @Throws(RelayApiException::class)
    override fun acceptTerms()
        = 
    preventHandleFree {
        val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
        UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRelayClient.lower(this))
        UniffiLib.uniffi_ptr_relay_fn_method_relayclient_accept_terms(memory)
        uniffiCheckCallStatus(RelayApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        Unit
    }

    
    @Throws(RelayApiException::class)
    override fun createAddress(description: kotlin.String, generatedFor: kotlin.String, usedOn: kotlin.String): RelayAddress
        = 
    preventHandleFree {
        // The input is a handle plus three RustBuffers, and the output is the status followed by
        // one RustBuffer.
        val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
        val argsCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argsCursor, FfiConverterTypeRelayClient.lower(this))
        UniffiFfiSerializerRustBuffer.write(argsCursor, FfiConverterString.lower(description))
        UniffiFfiSerializerRustBuffer.write(argsCursor, FfiConverterString.lower(generatedFor))
        UniffiFfiSerializerRustBuffer.write(argsCursor, FfiConverterString.lower(usedOn))
        UniffiLib.uniffi_ptr_relay_fn_method_relayclient_create_address(memory)
        val returnCursor = UniffiBufferCursor(memory)
        uniffiCheckCallStatus(RelayApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
        // The raw RustBuffer leaves the guarded block and is lifted into a RelayAddress after the
        // counter has been released.
        UniffiFfiSerializerRustBuffer.read(returnCursor)
    }.let { FfiConverterTypeRelayAddress.lift(it) }


    
    @Throws(RelayApiException::class)
    override fun fetchAddresses(): List<RelayAddress>
        = 
    preventHandleFree {
        val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
        UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRelayClient.lower(this))
        UniffiLib.uniffi_ptr_relay_fn_method_relayclient_fetch_addresses(memory)
        val returnCursor = UniffiBufferCursor(memory)
        uniffiCheckCallStatus(RelayApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
        // The buffer holds a serialized sequence and is lifted into a List of RelayAddress.
        UniffiFfiSerializerRustBuffer.read(returnCursor)
    }.let { FfiConverterSequenceTypeRelayAddress.lift(it) }


    
    @Throws(RelayApiException::class)
    override fun fetchProfile(): RelayProfile
        = 
    preventHandleFree {
        val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
        UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRelayClient.lower(this))
        UniffiLib.uniffi_ptr_relay_fn_method_relayclient_fetch_profile(memory)
        val returnCursor = UniffiBufferCursor(memory)
        uniffiCheckCallStatus(RelayApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
        UniffiFfiSerializerRustBuffer.read(returnCursor)
    }.let { FfiConverterTypeRelayProfile.lift(it) }





    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The count is read and then set by compareAndSet. If another thread changes it in
            // between, the loop retries with the fresh value.
            val c = this.callCounter.get()
            // A count of zero means the cleanup has already run and the handle may already be
            // freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // This stops the increment from wrapping to a negative count.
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

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A zero handle belongs to a NoHandle placeholder, so there is nothing to free.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_relay_fn_free_relayclient(memory)
        }
    }

    companion object

}
