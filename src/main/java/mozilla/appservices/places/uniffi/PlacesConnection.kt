/*
 * Wraps a native places connection, held as a Long handle, behind a Kotlin interface. Each
 * interface method writes its receiver handle and arguments into one native buffer, calls the
 * matching library entry point, and reads back a call status and, for most methods, a result
 * value. Lifetime is governed by callCounter, which starts at 1 for the owner. Every method runs
 * inside preventHandleFree, which raises the count for the length of the call, and destroy or
 * close drops the owner's share once. Whichever decrement reaches zero runs the cleanable, which
 * frees the native handle. Objects built with NoHandle carry handle 0 and no cleanable.
 */
package mozilla.appservices.places.uniffi

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements Disposable and AutoCloseable alongside the interface, so both destroy and a use-block
 * end the owner's share of the call counter. Every interface method below follows one fixed buffer
 * layout: the receiver handle first, then the arguments in parameter order. Any change to argument
 * order or types must stay in step with the native entry point it calls.
 */
class PlacesConnection : Disposable, AutoCloseable, PlacesConnectionInterface
{
    // Overload for a real native handle; the UniffiWithHandle argument only selects this
    // constructor. The handle is stored, and UniffiCleanAction for it is registered with
    // UniffiLib.CLEANER against this object immediately. From then on, the returned cleanable is
    // the single path this class uses to release the handle.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Overload for a placeholder with no native side. The handle is 0 and the cleanable is null,
    // so the cleanable?.clean() calls in destroy and preventHandleFree do nothing, and
    // uniffiCloneHandle refuses to run.
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    /**
     * @suppress
     */
    public fun uniffiCloneHandle(): Long {
        // A zero handle marks a NoHandle placeholder, which has nothing to clone. The exception
        // stops the clone entry point from ever receiving 0.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // The 8-byte buffer carries the current handle in and the new handle out. The clone entry
        // point leaves its result at the same offset as its input, which is why a fresh cursor
        // positioned at the start reads it back. This object keeps its own handle and its own
        // count, untouched by the clone.
        val memory = Memory(8L)
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerHandle.write(cursor, this.handle)
        UniffiLib.uniffi_ptr_places_fn_clone_placesconnection(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    // Set once, by the first destroy. It only guards the single decrement of the owner's share and
    // backs uniffiIsDestroyed. It does not block calls by itself: preventHandleFree refuses a call
    // only when callCounter is already zero, so this can read true while a call is still running.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, and each in-flight call adds one. Example: the count
    // is 1, a call starts and it becomes 2, destroy runs meanwhile and it becomes 1, the call
    // finishes and it becomes 0. The handle is freed at that last step, not while native code is
    // still using it.
    private val callCounter: AtomicLong = AtomicLong(1)

    // The native handle value passed to the clone and free entry points. It is 0 only for objects
    // built with NoHandle.
    val handle: Long
    // Null only for NoHandle objects. When set, clean() runs the registered UniffiCleanAction for
    // this handle.
    val cleanable: UniffiCleaner.Cleanable?

    public override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached here only when no call is in flight. Otherwise the count is still above
                // zero after this decrement, and the last call to finish performs the clean inside
                // preventHandleFree's finally block instead.
                cleanable?.clean()
            }
        }
    }

    // Synchronized serializes concurrent close calls on the same object. Even without it,
    // destroy's compareAndSet turns every call after the first into a no-op.
    @Synchronized
    override fun close() {
        // close only delegates, so closing after destroy, or closing twice, changes nothing
        // further.
        this.destroy()
    }

    // Holds only the Long handle, not the PlacesConnection. A reference to the wrapper here would
    // keep the wrapper reachable from its own cleanup action.
    public class UniffiCleanAction(private val handle: Long) : Runnable {
        override public fun run() {
            // A zero handle means there is no native object behind this action.
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Uses the same one-handle buffer layout as uniffiCloneHandle: the handle is written
            // at offset 0 for the free entry point, and nothing is read back afterwards.
            val memory = Memory(8L)
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerHandle.write(cursor, handle)
            UniffiLib.uniffi_ptr_places_fn_free_placesconnection(memory)
        }
    }

    // Wraps every native call in this class. It raises callCounter before the block and lowers it
    // in finally, so the handle stays allocated for the whole call even if destroy runs on another
    // thread. Because the function is inline, the block runs in the caller's frame and its value
    // is returned unchanged.
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads the count, checks it, then tries compareAndSet. If another thread changed the
            // count in between, the CAS fails and the loop repeats the checks on the new value.
            // This ensures an increment can never revive a count that has already reached 0.
            val c = this.callCounter.get()
            // Zero means both the owner's share and every call share are gone, so clean has
            // already run or is running. Passing the handle to native code now would touch a freed
            // object.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops the count at Long.MAX_VALUE. Adding one would wrap it negative, and the zero
            // test that decides when to free would then misfire.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Any exception from the block, including the PlacesApiException raised by
            // uniffiCheckCallStatus, still goes through finally, so a failed call releases its
            // share too.
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs when destroy happened during this call. The call's own decrement is then
                // the last one, so it frees the handle once the native work is done.
                cleanable?.clean()
            }
        }
    }

    /**
     * @suppress
     */
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    // Unit method. The buffer is sized for the larger of the argument area (receiver Long plus two
    // RustBuffers) and the bare call status, since nothing else comes back. On an error status,
    // uniffiCheckCallStatus throws PlacesApiException out of preventHandleFree, which still
    // releases the call share.
    @Throws(PlacesApiException::class)
    override fun `acceptResult`(`searchString`: kotlin.String, `url`: kotlin.String) {
        this.preventHandleFree {
            // The arguments are written into one buffer; the call status (and any return value)
            // are read back from its start once the call returns.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            // The receiver goes first, as the Long produced by
            // FfiConverterTypePlacesConnection.lower, ahead of the declared arguments. Every
            // method in this class uses that leading slot.
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            // Each String is lowered to a RustBuffer, and that RustBuffer value is written by
            // value into the argument area, one after another in parameter order.
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`searchString`))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`url`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_accept_result(memory)
            // Uses a new cursor at offset 0; reusing argCursor would read from past the arguments
            // instead of where the status is.
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // The VisitObservation record crosses as one RustBuffer produced by its own converter. The
    // allocation is the larger of receiver plus that buffer, or the call status alone.
    @Throws(PlacesApiException::class)
    override fun `applyObservation`(`visit`: VisitObservation) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeVisitObservation.lower(`visit`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_apply_observation(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // Result-returning layout: the result area holds the status followed by the return value, so
    // one resultCursor reads the status and then the value. The Guid list is lowered as a single
    // sequence RustBuffer rather than one slot per element.
    @Throws(PlacesApiException::class)override fun `bookmarksCountBookmarksInTrees`(`folderGuids`: List<Guid>): kotlin.UInt {
        // Lifting to UInt happens outside preventHandleFree, after the call share has been
        // released. It works on the raw Int alone and needs no handle.
        return FfiConverterUInt.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerInt.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterSequenceTypeGuid.lower(`folderGuids`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_count_bookmarks_in_trees(memory)
        // A single cursor is kept for both reads, so the value read follows the status in the same
        // buffer.
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        // The cursor has advanced past the status, so this read lands on the Int the native side
        // placed right after it. It is reached only if no error was thrown.
        UniffiFfiSerializerInt.read(resultCursor)
    })
    }
    
    // The Boolean result travels as one Byte after the status and is lifted by FfiConverterBoolean
    // once the call is over. The Guid argument is lowered with the String converter.
    @Throws(PlacesApiException::class)override fun `bookmarksDelete`(`guid`: Guid): kotlin.Boolean {
        return FfiConverterBoolean.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`guid`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_delete(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerByte.read(resultCursor)
    })
    }
    
    // The receiver is the only argument, so the buffer is the larger of one Long and the status.
    // The handle is written through a throwaway cursor, since nothing follows it.
    @Throws(PlacesApiException::class)
    override fun `bookmarksDeleteEverything`() {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypePlacesConnection.lower(this))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_delete_everything(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // The list result comes back as one RustBuffer after the status.
    // FfiConverterSequenceTypeBookmarkItem turns it into Kotlin objects after preventHandleFree
    // has returned. The Url argument goes through the String converter.
    @Throws(PlacesApiException::class)override fun `bookmarksGetAllWithUrl`(`url`: Url): List<BookmarkItem> {
        return FfiConverterSequenceTypeBookmarkItem.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`url`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_all_with_url(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Takes three arguments, with the Boolean lowered to a single Byte after the guid RustBuffer.
    // The nullable result arrives as a RustBuffer, and FfiConverterOptionalTypeBookmarkItem
    // decides between null and an item when lifting it.
    @Throws(PlacesApiException::class)override fun `bookmarksGetByGuid`(`guid`: Guid, `getDirectChildren`: kotlin.Boolean): BookmarkItem? {
        return FfiConverterOptionalTypeBookmarkItem.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerByte.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`guid`))
        UniffiFfiSerializerByte.write(argCursor, FfiConverterBoolean.lower(`getDirectChildren`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_by_guid(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // limit is written as a raw Int right after the receiver handle. No range check happens on the
    // Kotlin side, so any Int value, negatives included, reaches the native call as given.
    @Throws(PlacesApiException::class)override fun `bookmarksGetRecent`(`limit`: kotlin.Int): List<BookmarkItem> {
        // A list result: the returned RustBuffer is handed to the sequence converter only after
        // the counter has been lowered again.
        return FfiConverterSequenceTypeBookmarkItem.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_recent(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Same layout as bookmarksGetByGuid without the Boolean flag. The result is again an optional
    // item lifted after the call.
    @Throws(PlacesApiException::class)override fun `bookmarksGetTree`(`itemGuid`: Guid): BookmarkItem? {
        return FfiConverterOptionalTypeBookmarkItem.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`itemGuid`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_tree(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // The keyword travels as a RustBuffer. A nullable Url is lifted from the returned RustBuffer
    // by FfiConverterOptionalTypeUrl.
    @Throws(PlacesApiException::class)override fun `bookmarksGetUrlForKeyword`(`keyword`: kotlin.String): Url? {
        return FfiConverterOptionalTypeUrl.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`keyword`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_url_for_keyword(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // The insertable item is lowered through its own converter into one RustBuffer argument. The
    // returned Guid is lifted from the RustBuffer after the status using the String converter.
    @Throws(PlacesApiException::class)override fun `bookmarksInsert`(`bookmark`: InsertableBookmarkItem): Guid {
        return FfiConverterString.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeInsertableBookmarkItem.lower(`bookmark`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_insert(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Arguments go in the order receiver, query RustBuffer, limit Int. Positions are implied only
    // by write order, so swapping two writes would shift what the native side reads.
    @Throws(PlacesApiException::class)override fun `bookmarksSearch`(`query`: kotlin.String, `limit`: kotlin.Int): List<BookmarkItem> {
        return FfiConverterSequenceTypeBookmarkItem.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`query`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_search(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Unit result: only the status is read back, so the allocation is the larger of receiver plus
    // one RustBuffer, or the status.
    @Throws(PlacesApiException::class)
    override fun `bookmarksUpdate`(`item`: BookmarkUpdateInfo) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeBookmarkUpdateInfo.lower(`item`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_bookmarks_update(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // A receiver-only call laid out like bookmarksDeleteEverything. An error status surfaces as
    // PlacesApiException through the handler.
    @Throws(PlacesApiException::class)
    override fun `deleteEverythingHistory`() {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypePlacesConnection.lower(this))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_delete_everything_history(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // The timestamp is written as a raw Long after the url RustBuffer, in parameter order, making
    // three slots in all.
    @Throws(PlacesApiException::class)
    override fun `deleteVisit`(`url`: kotlin.String, `timestamp`: kotlin.Long) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`url`))
            UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`timestamp`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_delete_visit(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // The argument area is three Longs: receiver handle, start, then end. No check between start
    // and end happens on this side.
    @Throws(PlacesApiException::class)
    override fun `deleteVisitsBetween`(`start`: kotlin.Long, `end`: kotlin.Long) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`start`))
            UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`end`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_delete_visits_between(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // A single url RustBuffer follows the receiver, and only the status comes back.
    @Throws(PlacesApiException::class)
    override fun `deleteVisitsFor`(`url`: kotlin.String) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`url`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_delete_visits_for(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // The weights record is lowered into one RustBuffer, followed by limit as an Int. The list of
    // highlights comes back as a RustBuffer lifted after the call.
    @Throws(PlacesApiException::class)
    override fun `getHistoryHighlights`(`weights`: HistoryHighlightWeights, `limit`: kotlin.Int): List<HistoryHighlight> {
        return FfiConverterSequenceTypeHistoryHighlight.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeHistoryHighlightWeights.lower(`weights`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_history_highlights(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // The argument area is three Longs and the result area is the status plus one RustBuffer;
    // whichever is larger sets the allocation.
    @Throws(PlacesApiException::class)override fun `getHistoryMetadataBetween`(`start`: kotlin.Long, `end`: kotlin.Long): List<HistoryMetadata> {
        return FfiConverterSequenceTypeHistoryMetadata.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`start`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`end`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_history_metadata_between(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Two Longs go in (receiver and since), and a metadata list comes back as a RustBuffer after
    // the status.
    @Throws(PlacesApiException::class)
    override fun `getHistoryMetadataSince`(`since`: kotlin.Long): List<HistoryMetadata> {
        return FfiConverterSequenceTypeHistoryMetadata.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`since`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_history_metadata_since(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // The Url argument is lowered with the String converter. The optional metadata result is
    // lifted from its RustBuffer after preventHandleFree returns.
    @Throws(PlacesApiException::class)override fun `getLatestHistoryMetadataForUrl`(`url`: Url): HistoryMetadata? {
        return FfiConverterOptionalTypeHistoryMetadata.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`url`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_latest_history_metadata_for_url(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Receiver plus one Int go in, and a list of metadata comes back in one RustBuffer.
    @Throws(PlacesApiException::class)
    override fun `getMostRecentHistoryMetadata`(`limit`: kotlin.Int): List<HistoryMetadata> {
        return FfiConverterSequenceTypeHistoryMetadata.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_most_recent_history_metadata(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Same buffer layout as getMostRecentHistoryMetadata but a different native entry point.
    @Throws(PlacesApiException::class)override fun `getMostRecentSearchEntriesInHistoryMetadata`(`limit`: kotlin.Int): List<HistoryMetadata> {
        return FfiConverterSequenceTypeHistoryMetadata.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_most_recent_search_entries_in_history_metadata(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Here the Int comes before the RustBuffer, following the parameter order. This differs from
    // the search-style methods, where the string precedes the limit.
    @Throws(PlacesApiException::class)
    override fun `getTopFrecentSiteInfos`(`limit`: kotlin.Int, `thresholdOption`: FrecencyThresholdOption): List<TopFrecentSiteInfo> {
        return FfiConverterSequenceTypeTopFrecentSiteInfo.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerInt.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeFrecencyThresholdOption.lower(`thresholdOption`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_top_frecent_site_infos(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // The Long result follows the status, so the result area is the status plus one Long. It is
    // read with UniffiFfiSerializerLong and lifted with FfiConverterLong.
    @Throws(PlacesApiException::class)
    override fun `getVisitCount`(`excludeTypes`: kotlin.Int): kotlin.Long {
        return FfiConverterLong.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`excludeTypes`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_visit_count(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerLong.read(resultCursor)
    })
    }
    
    // Takes four arguments in order: handle, host RustBuffer, before Long, and excludeTypes Int.
    // The result is a bare Long after the status.
    @Throws(PlacesApiException::class)
    override fun `getVisitCountForHost`(`host`: kotlin.String, `before`: kotlin.Long, `excludeTypes`: kotlin.Int): kotlin.Long {
        return FfiConverterLong.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerLong.size()
                + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`host`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`before`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`excludeTypes`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_visit_count_for_host(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerLong.read(resultCursor)
    })
    }
    
    // Takes three Longs and an Int. The visit list comes back as one RustBuffer lifted by the
    // HistoryVisitInfo sequence converter.
    @Throws(PlacesApiException::class)
    override fun `getVisitInfos`(`startDate`: kotlin.Long, `endDate`: kotlin.Long, `excludeTypes`: kotlin.Int): List<HistoryVisitInfo> {
        return FfiConverterSequenceTypeHistoryVisitInfo.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size()
                + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`startDate`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`endDate`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`excludeTypes`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_visit_infos(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Same layout as getVisitInfos, with offset and count in place of the dates.
    @Throws(PlacesApiException::class)
    override fun `getVisitPage`(`offset`: kotlin.Long, `count`: kotlin.Long, `excludeTypes`: kotlin.Int): List<HistoryVisitInfo> {
        return FfiConverterSequenceTypeHistoryVisitInfo.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size()
                + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`offset`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`count`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`excludeTypes`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_visit_page(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Takes five arguments: four Longs then an Int. The single struct result comes back in one
    // RustBuffer and is lifted by FfiConverterTypeHistoryVisitInfosWithBound.
    @Throws(PlacesApiException::class)
    override fun `getVisitPageWithBound`(`bound`: kotlin.Long, `offset`: kotlin.Long, `count`: kotlin.Long, `excludeTypes`: kotlin.Int): HistoryVisitInfosWithBound {
        return FfiConverterTypeHistoryVisitInfosWithBound.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size()
                + UniffiFfiSerializerLong.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`bound`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`offset`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`count`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`excludeTypes`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_visit_page_with_bound(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // The urls list is lowered as one sequence RustBuffer. The Boolean list comes back as one
    // RustBuffer lifted by FfiConverterSequenceBoolean, not as separate Byte values.
    @Throws(PlacesApiException::class)override fun `getVisited`(`urls`: List<kotlin.String>): List<kotlin.Boolean> {
        return FfiConverterSequenceBoolean.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterSequenceString.lower(`urls`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_visited(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // includeRemote is lowered to a single Byte and written last, after the three Longs.
    @Throws(PlacesApiException::class)
    override fun `getVisitedUrlsInRange`(`start`: kotlin.Long, `end`: kotlin.Long, `includeRemote`: kotlin.Boolean): List<Url> {
        return FfiConverterSequenceTypeUrl.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size()
                + UniffiFfiSerializerByte.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`start`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`end`))
        UniffiFfiSerializerByte.write(argCursor, FfiConverterBoolean.lower(`includeRemote`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_get_visited_urls_in_range(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Declared to return String?, with the result lifted by the optional Url converter.
    @Throws(PlacesApiException::class)
    override fun `matchUrl`(`query`: kotlin.String): kotlin.String? {
        return FfiConverterOptionalTypeUrl.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`query`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_match_url(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Each nullable argument still takes one RustBuffer slot, lowered by its optional converter.
    // The slot count and order stay the same whether referrerUrl or searchTerm is null or not.
    @Throws(PlacesApiException::class)override fun `metadataDelete`(`url`: Url, `referrerUrl`: Url?, `searchTerm`: kotlin.String?) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size()
                    + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`url`))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterOptionalTypeUrl.lower(`referrerUrl`))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterOptionalString.lower(`searchTerm`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_metadata_delete(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // Receiver plus one Long go in, and only the status comes back.
    @Throws(PlacesApiException::class)
    override fun `metadataDeleteOlderThan`(`olderThan`: kotlin.Long) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`olderThan`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_metadata_delete_older_than(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // A receiver-only call; the handle is written through a throwaway cursor and only the status
    // is read back.
    @Throws(PlacesApiException::class)
    override fun `metadataDeleteSearchTerms`() {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypePlacesConnection.lower(this))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_metadata_delete_search_terms(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // The one method here without @Throws. It passes UniffiNullRustCallStatusErrorHandler instead
    // of PlacesApiException.ErrorHandler.
    override fun `newInterruptHandle`(): SqlInterruptHandle {
        // The Long read after the status is lifted into a SqlInterruptHandle after the call share
        // on this connection has been released.
        return FfiConverterTypeSqlInterruptHandle.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypePlacesConnection.lower(this))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_new_interrupt_handle(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        UniffiFfiSerializerLong.read(resultCursor)
    })
    }
    
    // The observation and its options are each lowered into their own RustBuffer, written in
    // parameter order after the receiver.
    @Throws(PlacesApiException::class)
    override fun `noteHistoryMetadataObservation`(`observation`: HistoryMetadataObservation, `options`: NoteHistoryMetadataObservationOptions) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeHistoryMetadataObservation.lower(`observation`))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeNoteHistoryMetadataObservationOptions.lower(`options`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_note_history_metadata_observation(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    // dbPath goes in as a RustBuffer, then lastSyncTimestamp as a Long. The migration result
    // record is lifted from the returned RustBuffer.
    @Throws(PlacesApiException::class)override fun `placesHistoryImportFromIos`(`dbPath`: kotlin.String, `lastSyncTimestamp`: kotlin.Long): HistoryMigrationResult {
        return FfiConverterTypeHistoryMigrationResult.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`dbPath`))
        UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(`lastSyncTimestamp`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_places_history_import_from_ios(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }

    // Takes the search string as a RustBuffer, then limit as an Int. Results come back as one
    // RustBuffer lifted into SearchResult objects.
    @Throws(PlacesApiException::class)
    override fun `queryAutocomplete`(`search`: kotlin.String, `limit`: kotlin.Int): List<SearchResult> {
        return FfiConverterSequenceTypeSearchResult.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`search`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_query_autocomplete(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // Same argument layout as queryAutocomplete, with a HistoryMetadata list returned.
    @Throws(PlacesApiException::class)override fun `queryHistoryMetadata`(`query`: kotlin.String, `limit`: kotlin.Int): List<HistoryMetadata> {
        return FfiConverterSequenceTypeHistoryMetadata.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerInt.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        val argCursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
        UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(`query`))
        UniffiFfiSerializerInt.write(argCursor, FfiConverterInt.lower(`limit`))
        UniffiLib.uniffi_ptr_places_fn_method_placesconnection_query_history_metadata(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    })
    }
    
    // The options record crosses as one RustBuffer, and only the status is read back.
    @Throws(PlacesApiException::class)
    override fun `runMaintenance`(`options`: PlacesRunMaintenanceOptions) {
        this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypePlacesConnection.lower(this))
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypePlacesRunMaintenanceOptions.lower(`options`))
            UniffiLib.uniffi_ptr_places_fn_method_placesconnection_run_maintenance(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(PlacesApiException.ErrorHandler, status)
        }
    }
    
    
    // Declared with no members; it still gives the class a Companion object that extension members
    // can target.
    companion object
    
}
