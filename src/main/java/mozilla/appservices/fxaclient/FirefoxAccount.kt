/*
 * Wraps a Rust account object, reached through a numeric handle, in a Kotlin class whose account
 * operations all follow one calling pattern. Each call pins the handle with preventHandleFree and
 * allocates one native Memory block. It writes the handle and the lowered arguments into that
 * block, calls a UniffiLib entry point with the block's pointer, and then reads from the start of
 * the same block a call status and, where there is one, a return value that is lifted to a Kotlin
 * type. Lifetime is shared between callCounter, wasDestroyed and a registration with
 * UniffiLib.CLEANER: the counter starts at one for the object itself, each call in flight adds
 * one, and whichever of destroy or the last finishing call brings it to zero runs the clean action
 * that frees the handle. Objects built from NoHandle carry handle zero and have no cleaner
 * registration.
 */
package mozilla.appservices.fxaclient

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import mozilla.appservices.sync15.DeviceType
import mozilla.appservices.sync15.FfiConverterTypeDeviceType

/**
 * Implements FirefoxAccountInterface by passing each operation to native code. Because it is both
 * Disposable and AutoCloseable, an explicit destroy and a use block both end its life through the
 * same destroy path. The class is open, so subclasses inherit this lifetime logic unchanged.
 */
open class FirefoxAccount : Disposable, AutoCloseable, FirefoxAccountInterface {

    /**
     * Set exactly once, by the compareAndSet in destroy, so the base count in callCounter is
     * dropped only once however often destroy or close run. uniffiIsDestroyed reads this flag.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1, the base count the object holds until destroy; preventHandleFree adds one for
     * each call in flight. Zero means the handle is released or being released, and no new call
     * may start. Example: idle gives 1, two concurrent calls give 3, destroy during them gives 2,
     * then the calls finish at 1 and 0, and the second finishing call runs the clean action.
     */
    private val callCounter = AtomicLong(1L)
    /**
     * Native handle, zero for objects built with NoHandle. It is the value captured by
     * UniffiCleanAction for freeing and the value uniffiCloneHandle passes to the clone entry
     * point.
     */
    val handle: Long
    /**
     * Registration whose clean() runs UniffiCleanAction for this handle. It is null only for
     * NoHandle objects, which is why both clean calls in this class use the safe-call operator.
     */
    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * Adopts a handle that native code has already produced; the UniffiWithHandle parameter only
     * selects this overload. The registered action holds the Long handle and not this object, so
     * the action itself does not keep the wrapper reachable.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an object that is not connected to any Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // With a zero handle, UniffiCleanAction returns at once and uniffiCloneHandle throws. With
        // no cleaner, destroy only changes the flag and the counter.
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Builds a native account from config. The config is lowered to a RustBuffer and the native
     * constructor is called. The status and the new Long handle are then read from the block, and
     * the handle is passed to the UniffiWithHandle constructor so that the cleaner is registered
     * for it.
     */
    constructor(config: FxaConfig) : this(
        UniffiWithHandle,
        kotlin.run {
            // One block serves both directions, so it is sized to the larger of the argument area
            // (one RustBuffer) and the result area (status followed by a Long). With R, L and S
            // for those serializer sizes, it holds max(R, L + S) bytes.
            val memory = Memory(maxOf(UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerRustBuffer.write(UniffiBufferCursor(memory), FfiConverterTypeFxaConfig.lower(config))
            // The entry point gets only the block pointer; the lines after it read the results
            // from that same memory.
            UniffiLib.uniffi_ptr_fxa_client_fn_constructor_firefoxaccount_new(memory)
            // A new cursor starts at offset zero, because the results are read from the start of
            // the block and not from where the argument cursor stopped.
            val cursor = UniffiBufferCursor(memory)
            // The status comes first in the result area and must be read before the handle that
            // follows it. This constructor declares no checked exception, so it uses the null
            // error handler.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
            UniffiFfiSerializerLong.read(cursor)
        }
    )

    /**
     * Runs [block] while keeping the Rust handle from being freed.
     */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Compare-and-set loop: it reads the count, rejects the call in two cases, and retries if
        // another thread changed the count between the read and the increment. This keeps a call
        // from starting after the count has reached zero.
        do {
            val count = this.callCounter.get()
            // Zero is reached only after destroy has released the base count and no call remains,
            // so the handle may already have been freed.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // At Long.MAX_VALUE, one more increment would wrap to a negative count and break the
            // zero test, so the call is refused instead.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        // The finally block releases this call's count even when block throws, including when
        // uniffiCheckCallStatus raises an exception for a failed status.
        try {
            return block()
        } finally {
            // Reaching zero here means destroy ran while this call was in flight. This call is
            // then the one that frees the handle, after its native work has finished.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Arguments are written back to back through one cursor, the handle first and then the lowered
     * parameters. The String result returns as a RustBuffer that FfiConverterString lifts only
     * after preventHandleFree has released the count.
     */
    @Throws(FxaException::class)
    override fun authorizeCodeUsingSessionToken(
        parameters: AuthorizationParameters
    ): String =
        FfiConverterString.lift(
            preventHandleFree {
                // The argument area is L + R (handle plus one buffer) and the result area is R + S
                // (buffer plus status); the block takes the larger of the two.
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeAuthorizationParameters.lower(parameters))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_authorize_code_using_session_token(memory)
                // A second cursor restarts at offset zero for the results, since the argument
                // cursor has moved past the written arguments.
                val resultCursor = UniffiBufferCursor(memory)
                // The status goes to FxaException.ErrorHandler, the handler matching this method's
                // @Throws(FxaException::class). It is read before the result buffer.
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * The only argument is the handle, so it is written through a one-off cursor. The block size
     * is max(L, R + S), and the AuthorizationInfo is lifted from the returned buffer.
     */
    @Throws(FxaException::class)
    override fun checkAuthorizationStatus():
        AuthorizationInfo =
        FfiConverterTypeAuthorizationInfo.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_check_authorization_status(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * Returns nothing, so the result area is the status alone and the block is max(L, S). The
     * status uses the null handler, and the method declares no exception.
     */
    override fun clearAccessTokenCache() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_clear_access_token_cache(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    @Throws(FxaException::class)
    override fun clearDeviceName() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_clear_device_name(memory)
            uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Synchronized the destroy method to ensure that it only happens one time
     */
    @Synchronized
    override fun close() {
        // Runs destroy while holding this object's monitor, so concurrent close calls do not
        // overlap. Destroy's own compareAndSet already makes every call after the first do
        // nothing.
        this.destroy()
    }

    /**
     * Three arguments follow each other in the block: the handle, targetDeviceId as a string
     * buffer and urls as a sequence buffer. The block size is max(L + 2R, R + S), and the
     * CloseTabsResult is lifted from the returned buffer.
     */
    @Throws(FxaException::class)
    override fun closeTabs(
        targetDeviceId: String,
        urls: List<String>
    ): CloseTabsResult =
        FfiConverterTypeCloseTabsResult.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(targetDeviceId))
                // The whole list is lowered into one RustBuffer, so the argument area has the same
                // size for an empty list as for a long one.
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceString.lower(urls))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_close_tabs(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * Ends the object's own hold on the handle and makes no native call itself.
     */
    override fun destroy() {
        // Only the first caller wins this compareAndSet, so close or a second destroy falls
        // through without touching callCounter again.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Drops the count held since construction; the handle is freed once no call is in flight
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    override fun disconnect() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_disconnect(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * The capability list is lowered to one RustBuffer written after the handle. The resulting
     * LocalDevice comes back as a buffer and is lifted after the count is released.
     */
    @Throws(FxaException::class)
    override fun ensureCapabilities(
        capabilities: List<DeviceCapability>
    ): LocalDevice =
        FfiConverterTypeLocalDevice.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeDeviceCapability.lower(capabilities))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_ensure_capabilities(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * A call that takes only the handle and returns a String. The result buffer is read right
     * after the status, in the same order as in the other String getters.
     */
    @Throws(FxaException::class)
    override fun gatherTelemetry(): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_gather_telemetry(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * Writes the handle, scope and ignoreCache back to back. The argument area is L + R + B, where
     * B is the byte size, and the block takes the larger of that and R + S.
     */
    @Throws(FxaException::class)
    override fun getAccessToken(
        scope: String,
        ignoreCache: Boolean
    ): AccessTokenInfo =
        FfiConverterTypeAccessTokenInfo.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerByte.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(scope))
                // The Boolean travels as a single byte produced by FfiConverterBoolean.lower, not
                // as a buffer.
                UniffiFfiSerializerByte.write(cursor, FfiConverterBoolean.lower(ignoreCache))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_access_token(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * The list arrives as one RustBuffer and is decoded by FfiConverterSequenceTypeAttachedClient
     * after the counter is released.
     */
    @Throws(FxaException::class)
    override fun getAttachedClients(): List<AttachedClient> =
        FfiConverterSequenceTypeAttachedClient.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_attached_clients(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * Declares no exception, so its status uses the null handler. The FxaRustAuthState is lifted
     * from the returned buffer.
     */
    override fun getAuthState(): FxaRustAuthState =
        FfiConverterTypeFxaRustAuthState.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_auth_state(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * A call that takes only the handle. Its String result is checked through
     * FxaException.ErrorHandler before the buffer is read.
     */
    @Throws(FxaException::class)
    override fun getConnectionSuccessUrl(): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_connection_success_url(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * Same layout as getConnectionSuccessUrl; only the native entry point differs.
     */
    @Throws(FxaException::class)
    override fun getCurrentDeviceId(): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_current_device_id(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * ignoreCache is written as one byte right after the handle. maxOf keeps the block large
     * enough whichever of L + B and R + S is larger.
     */
    @Throws(FxaException::class)
    override fun getDevices(
        ignoreCache: Boolean
    ): List<Device> =
        FfiConverterSequenceTypeDevice.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerByte.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerByte.write(cursor, FfiConverterBoolean.lower(ignoreCache))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_devices(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * entrypoint is the only argument after the handle, and the returned string buffer is lifted
     * to a String.
     */
    @Throws(FxaException::class)
    override fun getManageAccountUrl(
        entrypoint: String
    ): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(entrypoint))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_manage_account_url(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * Byte-for-byte the same layout as getManageAccountUrl; only the native entry point differs.
     */
    @Throws(FxaException::class)
    override fun getManageDevicesUrl(
        entrypoint: String
    ): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(entrypoint))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_manage_devices_url(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * A call that takes only the handle and returns a String, with its status checked through
     * FxaException.ErrorHandler.
     */
    @Throws(FxaException::class)
    override fun getPairingAuthorityUrl(): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_pairing_authority_url(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * forceRefresh travels as one byte after the handle, and the Profile record is lifted from the
     * returned buffer.
     */
    @Throws(FxaException::class)
    override fun getProfile(
        forceRefresh: Boolean
    ): Profile =
        FfiConverterTypeProfile.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerByte.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerByte.write(cursor, FfiConverterBoolean.lower(forceRefresh))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_profile(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * A call that takes only the handle. It returns the String lifted from the buffer that follows
     * the status.
     */
    @Throws(FxaException::class)
    override fun getSessionToken(): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_session_token(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * The nullable result is still carried in a RustBuffer and decoded by
     * FfiConverterOptionalString, so a null result reads a buffer from the block just as a
     * non-null one does.
     */
    override fun getSignedInUserForWebChannel(): String? =
        FfiConverterOptionalString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_signed_in_user_for_web_channel(memory)
                val cursor = UniffiBufferCursor(memory)
                // Uses the null handler because this method declares no exception.
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * Same shape as getAuthState but lifts an FxaState, the same type processEvent returns.
     */
    override fun getState(): FxaState =
        FfiConverterTypeFxaState.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_state(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * A call that takes only the handle and returns a String, with FxaException.ErrorHandler
     * checking the status.
     */
    @Throws(FxaException::class)
    override fun getTokenServerEndpointUrl(): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_get_token_server_endpoint_url(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * The payload string is lowered after the handle, and an AccountEvent is lifted from the
     * returned buffer.
     */
    @Throws(FxaException::class)
    override fun handlePushMessage(
        payload: String
    ): AccountEvent =
        FfiConverterTypeAccountEvent.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(payload))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_push_message(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * Passes the token and returns nothing, so the result area is the status alone and the block
     * is max(L + R, S).
     */
    @Throws(FxaException::class)
    override fun handleSessionTokenChange(
        token: String
    ) =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(token))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_session_token_change(memory)
            // The status is read through a new cursor at offset zero of the same block that held
            // the arguments.
            uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Same layout as handleSessionTokenChange, with data in place of the token; the status is
     * checked with FxaException.ErrorHandler.
     */
    @Throws(FxaException::class)
    override fun handleWebChannelLogin(
        data: String
    ) =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(data))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_web_channel_login(memory)
            uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Same layout as handleWebChannelLogin; only the native entry point differs.
     */
    @Throws(FxaException::class)
    override fun handleWebChannelPasswordChange(
        data: String
    ) =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(data))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_handle_web_channel_password_change(memory)
            uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * The result is a single byte after the status, read with UniffiFfiSerializerByte and lifted
     * to Boolean. The result area is therefore B + S, not R + S.
     */
    override fun hasScope(
        scope: String
    ): Boolean =
        FfiConverterBoolean.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(scope))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_has_scope(memory)
                val resultCursor = UniffiBufferCursor(memory)
                // Declares no exception, so the null handler checks the status.
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerByte.read(resultCursor)
            }
        )

    /**
     * Writes four arguments: the handle, name, deviceType and supportedCapabilities, in that
     * order. The LocalDevice is lifted from the returned buffer.
     */
    @Throws(FxaException::class)
    override fun initializeDevice(
        name: String,
        deviceType: DeviceType,
        supportedCapabilities: List<DeviceCapability>
    ): LocalDevice =
        FfiConverterTypeLocalDevice.lift(
            preventHandleFree {
                // The argument area is L + R + (Sync15 buffer size) + R, one term for each
                // argument written below, compared against R + S for the result.
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBufferSync15.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(name))
                // DeviceType is imported from mozilla.appservices.sync15, and its lowered value is
                // written with UniffiFfiSerializerRustBufferSync15 rather than the local
                // RustBuffer serializer.
                UniffiFfiSerializerRustBufferSync15.write(cursor, FfiConverterTypeDeviceType.lower(deviceType))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeDeviceCapability.lower(supportedCapabilities))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_initialize_device(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * Like hasScope, it returns a byte-sized Boolean. Unlike hasScope, its status goes to
     * FxaException.ErrorHandler.
     */
    @Throws(FxaException::class)
    override fun matchesServer(
        serverHint: FxaServer
    ): Boolean =
        FfiConverterBoolean.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                // The server hint is lowered to one RustBuffer by FfiConverterTypeFxaServer.
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeFxaServer.lower(serverHint))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_matches_server(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerByte.read(resultCursor)
            }
        )

    /**
     * Takes no arguments beyond the handle and returns nothing. Its status uses the null handler.
     */
    override fun onAuthIssues() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_on_auth_issues(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * A call that takes only the handle. Its list result is decoded from one buffer by
     * FfiConverterSequenceTypeIncomingDeviceCommand.
     */
    @Throws(FxaException::class)
    override fun pollDeviceCommands():
        List<IncomingDeviceCommand> =
        FfiConverterSequenceTypeIncomingDeviceCommand.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_poll_device_commands(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * The event is lowered to one RustBuffer after the handle. The resulting FxaState is lifted
     * the same way getState lifts its result.
     */
    @Throws(FxaException::class)
    override fun processEvent(
        event: FxaEvent
    ): FxaState =
        FfiConverterTypeFxaState.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeFxaEvent.lower(event))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_process_event(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * Same shape as onAuthIssues: it takes only the handle, returns no value and uses the null
     * handler.
     */
    override fun resetAuthRecheckTimer() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_reset_auth_recheck_timer(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Writes five values back to back: the handle, three string buffers and notify as one byte.
     * Nothing is returned, so the result area is the status alone.
     */
    @Throws(FxaException::class)
    override fun sendSingleTab(
        targetDeviceId: String,
        title: String,
        url: String,
        notify: Boolean
    ) =
        preventHandleFree {
            // Sized as max(L + 3R + B, S), with one term for each value written below.
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerByte.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(targetDeviceId))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(title))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(url))
            UniffiFfiSerializerByte.write(cursor, FfiConverterBoolean.lower(notify))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_send_single_tab(memory)
            uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * displayName is the only argument after the handle, and the updated LocalDevice is lifted
     * from the returned buffer.
     */
    @Throws(FxaException::class)
    override fun setDeviceName(
        displayName: String
    ): LocalDevice =
        FfiConverterTypeLocalDevice.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(displayName))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_set_device_name(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * The subscription record is lowered to one RustBuffer by
     * FfiConverterTypeDevicePushSubscription.
     */
    @Throws(FxaException::class)
    override fun setPushSubscription(
        subscription: DevicePushSubscription
    ): LocalDevice =
        FfiConverterTypeLocalDevice.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                val cursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(cursor, FfiConverterTypeFirefoxAccount.lower(this))
                UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeDevicePushSubscription.lower(subscription))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_set_push_subscription(memory)
                val resultCursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
                UniffiFfiSerializerRustBuffer.read(resultCursor)
            }
        )

    /**
     * Takes only the handle, returns no value and checks its status with the null handler.
     */
    override fun simulateNetworkError() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_simulate_network_error(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Same layout as simulateNetworkError; only the native entry point differs.
     */
    override fun simulatePermanentAuthTokenIssue() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_simulate_permanent_auth_token_issue(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Same layout as simulatePermanentAuthTokenIssue; only the native entry point differs.
     */
    override fun simulateTemporaryAuthTokenIssue() =
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
            UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_simulate_temporary_auth_token_issue(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Returns a String lifted from the result buffer. The companion's fromJson takes a String in
     * the other direction.
     */
    @Throws(FxaException::class)
    override fun toJson(): String =
        FfiConverterString.lift(
            preventHandleFree {
                val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeFirefoxAccount.lower(this))
                UniffiLib.uniffi_ptr_fxa_client_fn_method_firefoxaccount_to_json(memory)
                val cursor = UniffiBufferCursor(memory)
                uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * Writes this handle into an 8-byte block, calls the clone entry point and returns the handle
     * it reads back from offset zero. The returned value is separate from this.handle, and this
     * object's cleaner does not track it.
     */
    fun uniffiCloneHandle(): Long {
        if (this.handle != 0L) {
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), this.handle)
            UniffiLib.uniffi_ptr_fxa_client_fn_clone_firefoxaccount(memory)
            return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
        } else {
            // A zero handle marks a NoHandle object, and it is refused here rather than passed to
            // native code.
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
    }

    companion object {

        /**
         * Lowers json to a RustBuffer and calls the from_json constructor. It checks the status
         * with FxaException.ErrorHandler, then lifts the Long that follows into a FirefoxAccount
         * through FfiConverterTypeFirefoxAccount.
         */
        @Throws(FxaException::class)
        fun fromJson(
            json: String
        ): FirefoxAccount {
            // Uses the same sizing rule as the FxaConfig constructor, max(R, L + S): one buffer
            // in, and a status plus a Long out.
            val memory = Memory(maxOf(UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerRustBuffer.write(UniffiBufferCursor(memory), FfiConverterString.lower(json))
            UniffiLib.uniffi_ptr_fxa_client_fn_constructor_firefoxaccount_from_json(memory)
            val cursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(FxaException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(cursor))
            return FfiConverterTypeFirefoxAccount.lift(UniffiFfiSerializerLong.read(cursor))
        }
    }

    /**
     * Frees the Rust object behind [handle]; does nothing for a zero handle.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            // The handle is the only argument. No status is read back, so this action does not
            // report a failed free.
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_fxa_client_fn_free_firefoxaccount(memory)
        }
    }
}
