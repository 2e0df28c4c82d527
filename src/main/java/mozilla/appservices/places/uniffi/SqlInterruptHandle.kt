/*
 * Wraps a native interrupt handle and ties its release to a cleaner registration. destroy and
 * close run the registered action early, and the cleaner runs it otherwise. uniffiCloneHandle asks
 * the native side for another handle value.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Memory

/**
 * A native handle that a connection gave out to stop its running queries. The handle is freed
 * on destroy() or close(), or by the cleaner once the object is unreachable.
 */
class SqlInterruptHandle : Disposable, AutoCloseable {
    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action keeps only the handle number, not this, so the object can still become
        // unreachable and be cleaned.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A NoHandle object holds 0, has no cleanable, and refuses uniffiCloneHandle.
        this.handle = 0
        this.cleanable = null
    }

    override fun destroy() {
        cleanable?.clean()
    }

    override fun close() {
        destroy()
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // The handle is written to 8 bytes of memory, and the returned handle is read back from
        // the same offset.
        val memory = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
        UniffiLib.uniffi_ptr_places_fn_clone_sqlinterrupthandle(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_places_fn_free_sqlinterrupthandle(memory)
        }
    }
}
