/*
 * Wraps a native push manager that is reached through a Long handle. Each call method packs its
 * arguments into one JNA Memory block, calls the matching native function, and reads the call
 * status and return value back from that same block. Every call method runs inside
 * preventHandleFree, which raises callCounter so the native object stays alive during the call.
 * destroy drops the starting count of 1, and whichever decrement reaches zero runs the cleanable,
 * which frees the handle through UniffiCleanAction. A failed status is thrown as PushApiException
 * by uniffiCheckCallStatus before any return value is lifted.
 */
package mozilla.appservices.push

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * @suppress
 */
open class PushManager: Disposable, AutoCloseable, PushManagerInterface
{

    // Builds the native object from the configuration and passes the resulting handle to the
    // handle constructor, so the cleaner is registered for it.
    constructor(`config`: PushConfiguration) : this(UniffiWithHandle, kotlin.run {
        // The block is reused for output, so it is sized to the larger of the input (one
        // RustBuffer) and the output (call status followed by a Long).
        val ffiValue = Memory(Math.max(
            UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
        ).toLong())
        UniffiFfiSerializerRustBuffer.write(UniffiBufferCursor(ffiValue), FfiConverterTypePushConfiguration.lower(`config`))
        UniffiLib.uniffi_ptr_push_fn_constructor_pushmanager_new(ffiValue)
        val returnCursor = UniffiBufferCursor(ffiValue)
        // The status is read first because the output puts the status before the value; if the
        // status is an error it throws here, the handle is never read and no PushManager is built.
        uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
        UniffiFfiSerializerLong.read(returnCursor)
    })

    // Adopts an existing handle and registers cleanup with UniffiLib.CLEANER, so the native object
    // is freed once this wrapper becomes unreachable, even if destroy is never called.
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any attempt to actually
     * use an object constructed this way will fail as there is no connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks a fake object; UniffiCleanAction.run returns early for it and
        // uniffiCloneHandle throws on it.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1, which stands for the object's own reference and is released by destroy; each
    // call in progress adds one more.
    private val callCounter: AtomicLong = AtomicLong(1)

    companion object

    /**
     * @suppress
     */
    @Synchronized
    override fun close() {
        // Lets try-with-resources or AutoCloseable-based cleanup free the native object through
        // the same single-use path as destroy.
        destroy()
    }

    // The returned RustBuffer is lifted into DecryptResponse after preventHandleFree has already
    // released its count.
    @Throws(PushApiException::class) override fun `decrypt`(`body`: Map<String, String>): DecryptResponse =
        FfiConverterTypeDecryptResponse.lift(preventHandleFree {
            // Input is the handle followed by the map buffer; output is the status followed by the
            // result buffer.
            val ffiValue = Memory(Math.max(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ).toLong())
            val cursor = UniffiBufferCursor(ffiValue)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypePushManager.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterMapStringString.lower(`body`))
            UniffiLib.uniffi_ptr_push_fn_method_pushmanager_decrypt(ffiValue)
            val returnCursor = UniffiBufferCursor(ffiValue)
            uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })

    // The result goes through an optional converter, so the return type allows null.
    @Throws(PushApiException::class) override fun `getSubscription`(`chid`: String): SubscriptionResponse? =
        FfiConverterOptionalTypeSubscriptionResponse.lift(preventHandleFree {
            val ffiValue = Memory(Math.max(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ).toLong())
            val cursor = UniffiBufferCursor(ffiValue)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypePushManager.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`chid`))
            UniffiLib.uniffi_ptr_push_fn_method_pushmanager_get_subscription(ffiValue)
            val returnCursor = UniffiBufferCursor(ffiValue)
            uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })

    // Three input slots are written in order (handle, channel id, scope), and a null scope is
    // lowered through the optional-string converter.
    @Throws(PushApiException::class) override fun `subscribe`(`channelId`: String, `scope`: String?): SubscriptionResponse =
        FfiConverterTypeSubscriptionResponse.lift(preventHandleFree {
            val ffiValue = Memory(Math.max(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ).toLong())
            val cursor = UniffiBufferCursor(ffiValue)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypePushManager.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`channelId`))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalString.lower(`scope`))
            UniffiLib.uniffi_ptr_push_fn_method_pushmanager_subscribe(ffiValue)
            val returnCursor = UniffiBufferCursor(ffiValue)
            uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })

    // The native result is a single byte after the status, which FfiConverterBoolean turns into
    // the return value.
    @Throws(PushApiException::class) override fun `unsubscribe`(`channelId`: String): Boolean =
        FfiConverterBoolean.lift(preventHandleFree {
            val ffiValue = Memory(Math.max(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ).toLong())
            val cursor = UniffiBufferCursor(ffiValue)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypePushManager.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`channelId`))
            UniffiLib.uniffi_ptr_push_fn_method_pushmanager_unsubscribe(ffiValue)
            val returnCursor = UniffiBufferCursor(ffiValue)
            uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerByte.read(returnCursor)
        })

    // Nothing is returned, so only the status is read back, and the block only needs to fit either
    // the handle or the status.
    @Throws(PushApiException::class) override fun `unsubscribeAll`() {
        preventHandleFree {
            val ffiValue = Memory(Math.max(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size(),
            ).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(ffiValue), FfiConverterTypePushManager.lower(this))
            UniffiLib.uniffi_ptr_push_fn_method_pushmanager_unsubscribe_all(ffiValue)
            uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(ffiValue)))
        }
    }

    @Throws(PushApiException::class) override fun `update`(`newToken`: String) {
        preventHandleFree {
            val ffiValue = Memory(Math.max(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size(),
            ).toLong())
            val cursor = UniffiBufferCursor(ffiValue)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypePushManager.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`newToken`))
            UniffiLib.uniffi_ptr_push_fn_method_pushmanager_update(ffiValue)
            uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(ffiValue)))
        }
    }

    // The flag is passed as one byte, and the returned buffer is lifted into a list of
    // subscription changes.
    @Throws(PushApiException::class) override fun `verifyConnection`(`streamResetOnly`: Boolean): List<PushSubscriptionChanged> =
        FfiConverterSequenceTypePushSubscriptionChanged.lift(preventHandleFree {
            val ffiValue = Memory(Math.max(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerByte.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ).toLong())
            val cursor = UniffiBufferCursor(ffiValue)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypePushManager.lower(this))
            UniffiFfiSerializerByte.write(cursor, FfiConverterBoolean.lower(`streamResetOnly`))
            UniffiLib.uniffi_ptr_push_fn_method_pushmanager_verify_connection(ffiValue)
            val returnCursor = UniffiBufferCursor(ffiValue)
            uniffiCheckCallStatus(PushApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })

    // compareAndSet lets only the first call decrement. For example, with one call in progress the
    // counter is 2; destroy lowers it to 1, and the running call's finally lowers it to 0 and
    // cleans.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
    * @suppress
    */
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    // Frees the Rust object once this one is unreachable or destroyed.
    class UniffiCleanAction(private val handle: Long): Runnable {
        // Runs at most once per registration, through either an explicit clean or the cleaner.
        override fun run() {
            if (handle == 0L) {
                // Fake object, no need to free
                return
            }

            // The handle is written into a fresh native block that is handed to the native free
            // function.
            val ffiValue = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(ffiValue), handle)
            UniffiLib.uniffi_ptr_push_fn_free_pushmanager(ffiValue)
        }
    }

    /**
     * @suppress
     */
    fun uniffiCloneHandle(): Long {
        // Throw an exception if we're trying to clone the NoHandle object
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }

        // The same block carries the current handle in and the cloned handle out, so the read
        // happens after the native call.
        val ffiValue = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(ffiValue), this.handle)
        UniffiLib.uniffi_ptr_push_fn_clone_pushmanager(ffiValue)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(ffiValue))
    }

    /**
    * @suppress
    */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The value is re-read on each pass, because a concurrent call or destroy may have
            // changed it before compareAndSet runs.
            val c = this.callCounter.get()
            if (c == 0L) {
                // A count of 0 means the final reference was released and the cleanable has run,
                // so the handle must not be used.
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            // Refuses to wrap past Long.MAX_VALUE, since a wrapped count could later reach zero
            // and free the object while calls are still using it.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely run the block without the handle being freed concurrently.
        try {
            // If destroy ran while the block was running, the decrement in finally is the one that
            // reaches zero and frees the native object.
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }
}
