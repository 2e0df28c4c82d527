/*
 * Wraps a native sync manager behind a Long handle and runs each native call through a block of
 * JNA memory: the arguments are written in through a cursor, the native function puts the call
 * status and the result into the same block, and both are read back from offset 0. callCounter
 * starts at 1 for the object's own hold on the handle, and every running call adds 1. destroy
 * drops the object's hold, and whichever of destroy or the last call takes the count to 0 runs the
 * clean action that frees the handle.
 */
package mozilla.appservices.syncmanager

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Syncs the engines that stores registered with it (`registerWithSyncManager`) against the
 * account's sync server.
 */
open class SyncManager : Disposable, AutoCloseable {
    /**
     * 0 for an object made through NoHandle: cloning then throws, and the clean action does
     * nothing.
     */
    val handle: Long
    /**
     * Null for NoHandle objects, so the clean() calls in destroy and preventHandleFree do nothing.
     */
    val cleanable: UniffiCleaner.Cleanable?
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Example: destroy during one running sync takes the count from 2 to 1, and then the sync's
     * finally takes it from 1 to 0 and frees the handle.
     */
    private val callCounter = AtomicLong(1)

    constructor() : this(UniffiWithHandle, kotlin.run {
        // 17 bytes: the 9-byte status followed by the 8-byte handle, in the order they are read
        // back.
        val memory = Memory(UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size())
        UniffiLib.uniffi_ptr_sync_manager_fn_constructor_syncmanager_new(memory)
        val cursor = UniffiBufferCursor(memory)
        // A failed status throws here, before the handle is read, so no object is made.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
        UniffiFfiSerializerLong.read(cursor)
    })

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action captures only the handle, because an action that held this would keep the
        // object reachable and never run.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    /** Syncs the engines [params] selects and reports how each went. */
    fun sync(params: SyncParams): SyncResult = FfiConverterTypeSyncResult.lift(preventHandleFree {
        // One block serves both arguments and results, so it takes the larger size: 16 bytes go in
        // and 17 come out.
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
        ))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeSyncManager.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeSyncParams.lower(params))
        UniffiLib.uniffi_ptr_sync_manager_fn_method_syncmanager_sync(memory)
        // The results start again at offset 0, with the status before the result buffer.
        val returnCursor = UniffiBufferCursor(memory)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
        UniffiFfiSerializerRustBuffer.read(returnCursor)
    })

    /**
     * The native function reads the handle from the block and leaves the new handle in the same 8
     * bytes.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) throw InternalException("uniffiCloneHandle() called on NoHandle object")
        val memory = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
        UniffiLib.uniffi_ptr_sync_manager_fn_clone_syncmanager(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    override fun destroy() {
        // compareAndSet lets the object's hold be dropped only once, even when destroy runs twice,
        // and clean runs only if no call is in progress.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }

    @Synchronized
    override fun close() = destroy()

    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Adds 1 only while the count is non-zero, and retries when another thread changed it
        // between get and compareAndSet.
        do {
            val c = callCounter.get()
            if (c == 0L) throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
        } while (!callCounter.compareAndSet(c, c + 1L))
        try {
            return block()
        } finally {
            // Once destroy has run, the last call to finish frees the handle here.
            if (callCounter.decrementAndGet() == 0L) cleanable?.clean()
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) return
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_sync_manager_fn_free_syncmanager(memory)
        }
    }

    companion object
}
