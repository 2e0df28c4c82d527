/*
 * Wraps a native address-sync engine, referenced by an opaque Long handle, and forwards each sync
 * operation through a buffer-based native call. Every method runs inside preventHandleFree, which
 * raises a shared call counter so the handle cannot be freed while a call is using it. destroy and
 * close drop the count of 1 given at creation, and whichever decrement reaches zero runs the
 * registered cleaner, which frees the handle. Each call allocates a JNA Memory region, writes the
 * handle and lowered arguments through a cursor, and invokes the native function. It then reads
 * the call status and any return value from the start of the same region.
 */
package mozilla.appservices.autofill

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Each instance owns one native handle, or none when built with NoHandle, and two interfaces let
 * callers release it through destroy or close.
 */
class AddressesBridgedEngine: Disposable, AutoCloseable, AddressesBridgedEngineInterface
{

    @Suppress("UNUSED_PARAMETER")
    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the Long handle, not this instance, so registering it
        // does not by itself keep the engine reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Instance without a native object behind it; nothing is freed on cleanup.
    @Suppress("UNUSED_PARAMETER")
    internal constructor(noHandle: NoHandle) {
        // A handle of 0 marks an instance with no native object; uniffiCloneHandle rejects it and
        // UniffiCleanAction returns without freeing.
        this.handle = 0
        this.cleanable = null
    }

  val handle: Long
  val cleanable: UniffiCleaner.Cleanable?

  private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
  // Starts at 1 for the wrapper's own ownership, and each call in flight adds one. Example:
  // destroy runs while one call is active, so the count goes 2 to 1. When that call ends the count
  // reaches 0, and the native handle is freed there rather than in destroy.
  private val callCounter: AtomicLong = AtomicLong(1)

    // True once destroy has been requested, even if an in-flight call still holds the counter and
    // the handle has not yet been freed.
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    // A second or later call to destroy does nothing; calls made after the count reaches zero fail
    // in preventHandleFree with IllegalStateException.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Delegates to destroy, whose compare-and-set already makes repeated calls harmless.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Runs a native call only while the counter keeps the handle alive, and performs any deferred
    // free once the counter drops back to zero.
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the handle was already released, so the counter is never raised from zero
            // and a freed handle cannot be used again.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // If block throws, including when the native side reports an error, the finally still
            // undoes the increment so the counter stays balanced.
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Each call writes its arguments into a shared buffer; the native side then
    // leaves the call status followed by the return value in the same buffer.
    @Throws(AutofillApiException::class, InternalException::class)override fun `apply`(`records`: kotlin.Long): List<kotlin.String>  =
            preventHandleFree {
                // The same region first holds the arguments and is then overwritten by the status
                // and return value, so it is sized to the larger of the two layouts.
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                val argCursor = UniffiBufferCursor(memory)
                // The handle is always written first, then each argument in declaration order; the
                // native function reads the region in that fixed order.
                UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`records`))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_apply(memory)
                // A fresh cursor starts again at offset zero, where the native side wrote the call
                // status.
                val returnCursor = UniffiBufferCursor(memory)
                // The status is checked before the return value is read; an error status throws
                // through AutofillApiException.ErrorHandler, so the return slot is never read on
                // failure.
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
                UniffiFfiSerializerRustBuffer.read(returnCursor)
            }.let {
                // The returned buffer is converted after preventHandleFree has finished, because
                // the conversion no longer needs the engine handle.
                FfiConverterSequenceString.lift(it)
            }

    @Throws(AutofillApiException::class, InternalException::class)override fun `ensureCurrentSyncId`(`newSyncId`: kotlin.String): kotlin.String  =
            preventHandleFree {
                // The String argument travels as a RustBuffer, so the argument layout is one Long
                // followed by one RustBuffer.
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                    UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                val argCursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`newSyncId`))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_ensure_current_sync_id(memory)
                val returnCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
                UniffiFfiSerializerRustBuffer.read(returnCursor)
            }.let {
                FfiConverterString.lift(it)
            }

    // Takes no arguments beyond the handle, so a single inline cursor write is enough before the
    // call.
    @Throws(AutofillApiException::class, InternalException::class)override fun `lastSync`(): kotlin.Long  =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_last_sync(memory)
                val returnCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
                // The Long result sits right after the status in the region.
                UniffiFfiSerializerLong.read(returnCursor)
            }.let {
                FfiConverterLong.lift(it)
            }

    // The region only needs to hold the handle going in and the status coming out, because reset
    // returns nothing.
    @Throws(AutofillApiException::class, InternalException::class)override fun `reset`() =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_reset(memory)
                // The block yields Unit, so a successful status check is the whole result.
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
                Unit
            }

    // The handle is the only argument, and the new value comes back as a RustBuffer converted to a
    // String.
    @Throws(AutofillApiException::class, InternalException::class)override fun `resetSyncId`(): kotlin.String  =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_reset_sync_id(memory)
                val returnCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
                UniffiFfiSerializerRustBuffer.read(returnCursor)
            }.let {
                FfiConverterString.lift(it)
            }

    // The arguments are written in the order handle, timestamp, then the list of uploaded strings
    // encoded as one RustBuffer.
    @Throws(AutofillApiException::class, InternalException::class)override fun `setUploaded`(`newTimestamp`: kotlin.Long, `uploaded`: List<kotlin.String>) =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                    UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                val argCursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`newTimestamp`))
                UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterSequenceString.lower(`uploaded`))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_set_uploaded(memory)
                // No return value is read, so only the status at offset zero matters after the
                // call.
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
                Unit
            }

    // The incoming strings are lowered as a single sequence buffer after the handle.
    @Throws(AutofillApiException::class, InternalException::class)override fun `storeIncoming`(`incoming`: List<kotlin.String>) =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                    UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                val argCursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterSequenceString.lower(`incoming`))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_store_incoming(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
                Unit
            }

    // The buffer holds the handle going in and the status coming out, the same layout as
    // syncStarted and wipe.
    @Throws(AutofillApiException::class, InternalException::class)override fun `syncFinished`() =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_sync_finished(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
                Unit
            }

    // The result can be absent, so the returned RustBuffer is decoded with the optional converter.
    @Throws(AutofillApiException::class, InternalException::class)override fun `syncId`(): kotlin.String?  =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_sync_id(memory)
                val returnCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
                UniffiFfiSerializerRustBuffer.read(returnCursor)
            }.let {
                // Yields null when the buffer encodes no value, and the string otherwise.
                FfiConverterOptionalString.lift(it)
            }

    @Throws(AutofillApiException::class, InternalException::class)override fun `syncStarted`() =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                // The handle is the only input; failures surface as exceptions from the status
                // check.
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeAddressesBridgedEngine.lower(this))
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_sync_started(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
                Unit
            }

    @Throws(AutofillApiException::class, InternalException::class)override fun `wipe`() =
            preventHandleFree {
                val memory = Memory(maxOf(
                    UniffiFfiSerializerLong.size(),
                    UniffiFfiSerializerUniffiRustCallStatus.size()
                ).toLong())
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeAddressesBridgedEngine.lower(this))
                // Uses the same handle-only layout as reset; an error status is thrown before the
                // block returns Unit.
                UniffiLib.uniffi_ptr_autofill_fn_method_addressesbridgedengine_wipe(memory)
                uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
                Unit
            }

        companion object

  // Asks the native side for a second handle to the same engine and returns it to the caller.
  @Throws(InternalException::class)
  fun uniffiCloneHandle(): Long {
    // Instances built with NoHandle have no native object to clone, so this fails instead of
    // passing 0 to native code.
    if (handle == 0L) {
      throw InternalException("uniffiCloneHandle() called on NoHandle object")
    }
    // The buffer carries the current handle in and the cloned handle back out.
    val memory = Memory(8L)
    UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
    UniffiLib.uniffi_ptr_autofill_fn_clone_addressesbridgedengine(memory)
    // The cloned handle is read from offset zero, overwriting the slot that held the original
    // handle.
    return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
  }

    // The cleaner runs this once the wrapper's counter reaches zero or the wrapper becomes
    // unreachable, and it frees the handle through the native free function.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // The handle is passed in the same 8-byte buffer layout that uniffiCloneHandle uses.
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_autofill_fn_free_addressesbridgedengine(memory)
        }
    }
}
