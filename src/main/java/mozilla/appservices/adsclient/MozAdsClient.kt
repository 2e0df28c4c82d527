/*
 * Wraps a native ads-client object, identified by a Long handle, and forwards each API call to a
 * native function through one JNA Memory block. Each call writes the handle and its lowered
 * arguments into that block in order, invokes the native entry point, then reads back a call
 * status and, for requests, a result buffer from the start of the same block. A call counter
 * shared by preventHandleFree and destroy keeps the handle alive while calls are in flight. The
 * handle is freed through the cleaner when the counter reaches zero, or when the cleaner itself
 * runs the clean action.
 */
package mozilla.appservices.adsclient

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Two constructors exist: one builds an instance with handle 0 and no cleaner, the other adopts a
 * real handle and registers it for cleanup.
 */
open class MozAdsClient: Disposable, AutoCloseable, MozAdsClientInterface
{

    /**
     * This constructor can be used to instantiate a fake object.
     *
     * **WARNING: Any object created by this constructor has no native handle,
     * so it does not represent a working Rust value.
     */
    constructor(noHandle: NoHandle) {
        // A handle of 0 is the marker that uniffiCloneHandle rejects and that
        // UniffiCleanAction.run skips.
        this.handle = 0
        // With no cleanable, the safe calls `cleanable?.clean()` in destroy and preventHandleFree
        // do nothing for this instance.
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the reference held by the object itself, which destroy releases. Each
    // running call adds one, and whoever brings it to 0 cleans. Example: if one call is in flight
    // the counter is 2, destroy lowers it to 1, and the call's finally lowers it to 0 and frees
    // the handle.
    private val callCounter: AtomicLong = AtomicLong(1L)

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // UniffiCleanAction holds only the handle, so the registration does not keep this object
        // reachable, and the handle is freed once the object is collected if nothing cleaned it
        // earlier.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    // Sends only the handle. The buffer is sized for the larger of the argument and the status,
    // since both use the same bytes.
    @Throws(MozAdsClientApiException::class)override fun `clearCache`() {
        return preventHandleFree {
    // Arguments are written into a native buffer; the call status is read back from the same buffer.
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    // The write cursor and the later read cursor both start at offset 0, so the status read back
    // overwrites where the handle was written.
    UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeMozAdsClient.lower(this))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_clear_cache(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
    // A failure recorded in the status is raised here through the MozAdsClientApiException error
    // handler, as the @Throws annotation declares.
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
}
    }

    // Repeated calls are harmless because destroy acts only on its first run.
    @Synchronized
    override fun close() {
        destroy()
    }

    override fun destroy() {
        // Only the first caller flips the flag and gives up the object's own count, so calling
        // destroy twice cannot decrement it twice.
        if (wasDestroyed.compareAndSet(false, true)) {
            // If no call is running, the counter goes from 1 to 0 and the handle is freed now.
            // Otherwise the last call to finish frees it.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    

    // Every API method runs its native work inside this block so that destroy cannot free the
    // handle mid-call.
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the initial count was released and the handle has already been cleaned,
            // so no new call may start.
            if (c == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block's value is returned as is. The finally below runs whether the block
            // returns or throws.
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This reaches 0 only after destroy has already released the initial count, so the
                // last in-flight call frees the handle.
                cleanable?.clean()
            }
        }
    }

    // The 8-byte block carries the current handle in and the new handle out; the value read back
    // is a separate native reference.
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // Eight bytes fit exactly one serialized handle in either direction.
        val memory = Memory(8L)
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerHandle.write(cursor, handle)
        UniffiLib.uniffi_ptr_ads_client_fn_clone_mozadsclient(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, there's nothing to free.
                return
            }
            // Same in-and-out layout as uniffiCloneHandle, but nothing is read back after the free
            // call.
            val memory = Memory(8L)
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerHandle.write(cursor, handle)
            UniffiLib.uniffi_ptr_ads_client_fn_free_mozadsclient(memory)
        }
    }

    

    /**
     * FFI-exposed wrapper for `record_click`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class)override fun `recordClick`(`url`: kotlin.String, `options`: MozAdsCallbackOptions?) {
        return  preventHandleFree {
    // The arguments are laid out back to back by one cursor: handle, then the url buffer, then the
    // options buffer. The status is read from a fresh cursor at offset 0.
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    val cursor = UniffiBufferCursor(memory)
    UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClient.lower(this))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`url`))
    // A null options value is lowered by the optional converter rather than skipped, so the native
    // side always receives three slots.
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalTypeMozAdsCallbackOptions.lower(`options`))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_record_click(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
}
    }

    

    /**
     * FFI-exposed wrapper for `record_impression`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class)override fun `recordImpression`(`url`: kotlin.String, `options`: MozAdsCallbackOptions?) {
        return  preventHandleFree {
    // Same layout and error handling as recordClick, sent to the impression entry point instead.
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    val cursor = UniffiBufferCursor(memory)
    UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClient.lower(this))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`url`))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalTypeMozAdsCallbackOptions.lower(`options`))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_record_impression(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
}
    }

    

    /**
     * FFI-exposed wrapper for `report_ad`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class)override fun `reportAd`(`url`: kotlin.String, `reason`: MozAdsReportReason, `options`: MozAdsCallbackOptions?) {
        return  preventHandleFree {
    // There are four argument slots here because the reason is lowered into its own RustBuffer
    // between the url and the options.
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    val cursor = UniffiBufferCursor(memory)
    UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClient.lower(this))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`url`))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeMozAdsReportReason.lower(`reason`))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalTypeMozAdsCallbackOptions.lower(`options`))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_report_ad(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
}
    }

    

    /**
     * FFI-exposed wrapper for `request_image_ads`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class, InternalException::class)override fun `requestImageAds`(`requests`: List<MozAdsPlacementRequest>, `options`: MozAdsRequestOptions?): Map<kotlin.String, MozAdsImage> {
        // lift runs after preventHandleFree has returned, so turning the buffer into a Map happens
        // outside the counted section.
        return FfiConverterMapStringTypeMozAdsImage.lift(
    preventHandleFree {
    // The return area must hold the status followed by the result buffer, hence the second size
    // term inside maxOf.
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    val cursor = UniffiBufferCursor(memory)
    UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClient.lower(this))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeMozAdsPlacementRequest.lower(`requests`))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalTypeMozAdsRequestOptions.lower(`options`))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_request_image_ads(memory)
    // The call status comes first, followed by the returned buffer.
    val returnCursor = UniffiBufferCursor(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
    // This RustBuffer is the block's value and becomes the argument to lift.
    UniffiFfiSerializerRustBuffer.read(returnCursor)
}
    )
    }

    

    /**
     * FFI-exposed wrapper for `request_spoc_ads`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class, InternalException::class)override fun `requestSpocAds`(`requests`: List<MozAdsPlacementRequestWithCount>, `options`: MozAdsRequestOptions?): Map<kotlin.String, List<MozAdsSpoc>> {
        // Same pattern as requestImageAds, but each request carries a count and each key maps to a
        // list of results.
        return FfiConverterMapStringSequenceTypeMozAdsSpoc.lift(
    preventHandleFree {
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    val cursor = UniffiBufferCursor(memory)
    UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClient.lower(this))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeMozAdsPlacementRequestWithCount.lower(`requests`))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalTypeMozAdsRequestOptions.lower(`options`))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_request_spoc_ads(memory)
    val returnCursor = UniffiBufferCursor(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
    UniffiFfiSerializerRustBuffer.read(returnCursor)
}
    )
    }

    

    /**
     * FFI-exposed wrapper for `request_spoc_or_image_ads`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class, InternalException::class)override fun `requestSpocOrImageAds`(`requests`: List<MozAdsPlacementRequestWithCount>, `options`: MozAdsRequestOptions?): Map<kotlin.String, List<MozAdsImageOrSpoc>> {
        // Same layout as requestSpocAds, and the result lists can mix image and spoc entries.
        return FfiConverterMapStringSequenceTypeMozAdsImageOrSpoc.lift(
    preventHandleFree {
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    val cursor = UniffiBufferCursor(memory)
    UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClient.lower(this))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeMozAdsPlacementRequestWithCount.lower(`requests`))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalTypeMozAdsRequestOptions.lower(`options`))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_request_spoc_or_image_ads(memory)
    val returnCursor = UniffiBufferCursor(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
    UniffiFfiSerializerRustBuffer.read(returnCursor)
}
    )
    }

    

    /**
     * FFI-exposed wrapper for `request_tile_ads`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class, InternalException::class)override fun `requestTileAds`(`requests`: List<MozAdsPlacementRequest>, `options`: MozAdsRequestOptions?): Map<kotlin.String, MozAdsTile> {
        // Same layout as requestImageAds, with tile results lifted into the map.
        return FfiConverterMapStringTypeMozAdsTile.lift(
    preventHandleFree {
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    val cursor = UniffiBufferCursor(memory)
    UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClient.lower(this))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeMozAdsPlacementRequest.lower(`requests`))
    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterOptionalTypeMozAdsRequestOptions.lower(`options`))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_request_tile_ads(memory)
    val returnCursor = UniffiBufferCursor(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
    UniffiFfiSerializerRustBuffer.read(returnCursor)
}
    )
    }

    

    /**
     * FFI-exposed wrapper for `shutdown()`.
     *
     * Errors are returned as [MozAdsClientApiException].
     */
    @Throws(MozAdsClientApiException::class)override fun `shutdown`() {
        // Only forwards the shutdown to the native side. It neither sets wasDestroyed nor touches
        // the counter, so close or destroy is still needed to release the handle.
        return  preventHandleFree {
    val memory = Memory(maxOf(
        UniffiFfiSerializerLong.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeMozAdsClient.lower(this))
    UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclient_shutdown(memory)
    val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
    uniffiCheckCallStatus(MozAdsClientApiException.ErrorHandler, status)
}
    }

    

    
    companion object
    
}
