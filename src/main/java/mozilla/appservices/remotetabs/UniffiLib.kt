/*
 * Declares, through JNA, the native entry points of the "tabs" library and lazily loads them into
 * one shared `INSTANCE`. Loading happens twice: first through `IntegrityCheckingUniffiLib` so the
 * contract version and checksums can be checked, then as this interface for real use, followed by
 * `uniffiEnsureInitialized` from sync15. The functions fall into three groups. One group allocates
 * and frees `RustBuffer`s. One group polls, cancels, completes and frees Rust futures, with one
 * set per result type. The last group clones, frees, constructs and calls methods on objects held
 * as opaque `Pointer`s, each call reporting failure through a `UniffiRustCallStatus` argument.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import mozilla.appservices.sync15.uniffiEnsureInitialized

/**
 * @suppress
 */
interface UniffiLib : Library {
    /**
     * Holds the two process-wide lazy singletons; neither is built until first accessed.
     */
    companion object {
        /**
         * Kotlin's default `lazy` is synchronized, so concurrent first accesses run this block
         * once. If a check throws, nothing is cached and the next access runs the whole block
         * again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            
            // Both loads pass this same name to `findLibraryName`, so the library that passes the
            // checks is the one bound below.
            val componentName = "tabs"
            // Load the library once through the integrity-checking interface to verify it before real use.
            val loaded = Native.load(
                findLibraryName(componentName),
                mozilla.appservices.remotetabs.IntegrityCheckingUniffiLib::class.java
            )
            // Both checks run before the second load, so if either throws, `UniffiLib` is never
            // loaded and `INSTANCE` stays uninitialized.
            uniffiCheckContractApiVersion(loaded)
            uniffiCheckApiChecksums(loaded)
            // `also` runs `uniffiEnsureInitialized` after binding but before the value is
            // published, so no caller sees `INSTANCE` ahead of that call.
            Native.load(findLibraryName(componentName), UniffiLib::class.java)
            .also { uniffiEnsureInitialized() }
            
        }

        /**
         * Created independently of `INSTANCE`; first access to either one does not trigger the
         * other.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            
            UniffiCleaner.create()
            
        }
    }

    /**
     * Allocates a buffer of `size` bytes; the native side writes any failure into `status`, which
     * the caller must inspect before using the result.
     */
    fun ffi_tabs_rustbuffer_alloc(`size`: Long,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Builds a `RustBuffer` from a `ForeignBytes` passed by value rather than by reference.
     */
    fun ffi_tabs_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Once a buffer is passed here it must not be read or freed again.
     */
    fun ffi_tabs_rustbuffer_free(`buf`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Unit

    /**
     * Returns a buffer with room for `additional` more bytes; callers should continue with the
     * returned value, not the argument.
     */
    fun ffi_tabs_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * The four `rust_future` functions of each type share one `handle`. `poll` takes a
     * continuation callback plus `callbackData`, `complete` yields the result and fills `status`,
     * `cancel` aborts, and `free` releases the handle, after which it must not be reused.
     */
    fun ffi_tabs_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_u8(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_u8(`handle`: Long,
    ): Unit

    /**
     * Rust u8 comes back as a signed Kotlin `Byte`: 200 reads as -56 (200 − 256) unless
     * reinterpreted as unsigned.
     */
    fun ffi_tabs_rust_future_complete_u8(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Byte

    fun ffi_tabs_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_i8(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_i8(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_complete_i8(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Byte

    fun ffi_tabs_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_u16(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_u16(`handle`: Long,
    ): Unit

    /**
     * Unsigned 16-bit value in a signed `Short`: 65535 reads as -1.
     */
    fun ffi_tabs_rust_future_complete_u16(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Short

    fun ffi_tabs_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_i16(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_i16(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_complete_i16(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Short

    fun ffi_tabs_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_u32(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_u32(`handle`: Long,
    ): Unit

    /**
     * Unsigned 32-bit value in a signed `Int`: 4294967295 reads as -1.
     */
    fun ffi_tabs_rust_future_complete_u32(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Int

    fun ffi_tabs_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_i32(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_i32(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_complete_i32(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Int

    fun ffi_tabs_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_u64(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_u64(`handle`: Long,
    ): Unit

    /**
     * Unsigned 64-bit value in a signed `Long`; values at or above 2^63 read as negative.
     */
    fun ffi_tabs_rust_future_complete_u64(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Long

    fun ffi_tabs_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_i64(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_i64(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_complete_i64(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Long

    fun ffi_tabs_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_f32(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_f32(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_complete_f32(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Float

    fun ffi_tabs_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_f64(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_f64(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_complete_f64(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Double

    fun ffi_tabs_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_pointer(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_pointer(`handle`: Long,
    ): Unit

    /**
     * The result is nullable, so callers must handle a null pointer.
     */
    fun ffi_tabs_rust_future_complete_pointer(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Pointer?

    fun ffi_tabs_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_complete_rust_buffer(`handle`: Long,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_tabs_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit

    fun ffi_tabs_rust_future_cancel_void(`handle`: Long,
    ): Unit

    fun ffi_tabs_rust_future_free_void(`handle`: Long,
    ): Unit

    /**
     * No value is returned; success or failure is known only from `status`.
     */
    fun ffi_tabs_rust_future_complete_void(`handle`: Long,`status`: UniffiRustCallStatus,
    ): Unit

    /**
     * Returns another pointer to the same store; every pointer obtained, clone or original, is
     * later handed to the matching `free` function.
     */
    fun uniffi_tabs_fn_clone_remotecommandstore(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Pointer?

    fun uniffi_tabs_fn_free_remotecommandstore(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    /**
     * Key and command cross the boundary as serialized `RustBuffer`s, and the outcome comes back
     * as a raw `Byte`.
     */
    fun uniffi_tabs_fn_method_remotecommandstore_add_remote_command(`ptr`: Pointer,`key`: RustBuffer.ByValue,`command`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Byte

    /**
     * Same inputs as `add_remote_command` plus the extra `at` value.
     */
    fun uniffi_tabs_fn_method_remotecommandstore_add_remote_command_at(`ptr`: Pointer,`key`: RustBuffer.ByValue,`command`: RustBuffer.ByValue,`at`: Long,`status`: UniffiRustCallStatus,
    ): Byte

    /**
     * The unsent commands come back serialized in one `RustBuffer` that the caller decodes.
     */
    fun uniffi_tabs_fn_method_remotecommandstore_get_unsent_commands(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    fun uniffi_tabs_fn_method_remotecommandstore_remove_remote_command(`ptr`: Pointer,`key`: RustBuffer.ByValue,`command`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Byte

    fun uniffi_tabs_fn_method_remotecommandstore_set_pending_command_sent(`ptr`: Pointer,`command`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Byte

    fun uniffi_tabs_fn_clone_tabsbridgedengine(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Pointer?

    fun uniffi_tabs_fn_free_tabsbridgedengine(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_method_tabsbridgedengine_apply(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Takes the proposed id as a buffer and returns a buffer holding the resulting id.
     */
    fun uniffi_tabs_fn_method_tabsbridgedengine_ensure_current_sync_id(`ptr`: Pointer,`newSyncId`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Read counterpart of `set_last_sync`; both use a plain `Long`.
     */
    fun uniffi_tabs_fn_method_tabsbridgedengine_last_sync(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Long

    fun uniffi_tabs_fn_method_tabsbridgedengine_prepare_for_sync(`ptr`: Pointer,`data`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_method_tabsbridgedengine_reset(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_method_tabsbridgedengine_reset_sync_id(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    fun uniffi_tabs_fn_method_tabsbridgedengine_set_last_sync(`ptr`: Pointer,`lastSync`: Long,`status`: UniffiRustCallStatus,
    ): Unit

    /**
     * Takes the timestamp as a `Long` and the ids serialized in a buffer.
     */
    fun uniffi_tabs_fn_method_tabsbridgedengine_set_uploaded(`ptr`: Pointer,`newTimestamp`: Long,`ids`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_method_tabsbridgedengine_store_incoming(`ptr`: Pointer,`incoming`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_method_tabsbridgedengine_sync_finished(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_method_tabsbridgedengine_sync_id(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    fun uniffi_tabs_fn_method_tabsbridgedengine_sync_started(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_method_tabsbridgedengine_wipe(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    fun uniffi_tabs_fn_clone_tabsstore(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Pointer?

    fun uniffi_tabs_fn_free_tabsstore(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    /**
     * Unlike the methods, the constructor takes no object pointer; the `path` buffer is its only
     * input, and a null result is possible.
     */
    fun uniffi_tabs_fn_constructor_tabsstore_new(`path`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Pointer?

    fun uniffi_tabs_fn_method_tabsstore_bridged_engine(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Pointer?

    fun uniffi_tabs_fn_method_tabsstore_close_connection(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    /**
     * All results return together in a single serialized buffer.
     */
    fun uniffi_tabs_fn_method_tabsstore_get_all(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): RustBuffer.ByValue

    /**
     * The pointer returned here is the one the `remotecommandstore` functions take as `ptr`.
     */
    fun uniffi_tabs_fn_method_tabsstore_new_remote_command_store(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Pointer?

    fun uniffi_tabs_fn_method_tabsstore_register_with_sync_manager(`ptr`: Pointer,`status`: UniffiRustCallStatus,
    ): Unit

    /**
     * The local tabs are passed serialized in one `RustBuffer`; the call returns nothing but
     * `status`.
     */
    fun uniffi_tabs_fn_method_tabsstore_set_local_tabs(`ptr`: Pointer,`localTabs`: RustBuffer.ByValue,`status`: UniffiRustCallStatus,
    ): Unit

}
