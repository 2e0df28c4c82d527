/*
 * LoginStore wraps a native logins store identified by a Long handle, and every operation follows
 * the same round trip. The handle and the lowered arguments are written in order into a freshly
 * allocated JNA Memory buffer. A native function is called, then a call status is read from the
 * start of that same buffer, checked by an error handler, and any result that follows it is lifted
 * into Kotlin types. Lifetime is shared between callCounter and wasDestroyed: the counter starts
 * at 1 for the object itself, preventHandleFree adds one for each call in flight, and destroy or
 * close gives up the initial one. Whichever decrement reaches zero runs the cleanable, whose
 * UniffiCleanAction calls the native free function.
 */
package mozilla.appservices.logins

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import mozilla.appservices.db_crypto.EncryptorDecryptor
import mozilla.appservices.db_crypto.FfiConverterTypeEncryptorDecryptor

/**
 * Implementing AutoCloseable lets callers scope a store with Kotlin's use { } block, which ends in
 * close() and so in destroy(); the method bodies below are the LoginStoreInterface operations.
 */
class LoginStore : Disposable, AutoCloseable, LoginStoreInterface {

    /**
     * Guards destroy() so that the initial count of 1 is given up at most once, no matter how many
     * times destroy or close is called.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * A value of 0 means the handle has been released or is being released, and preventHandleFree
     * then refuses new calls; any value above 1 means that many minus one calls are still running.
     */
    private val callCounter = AtomicLong(1)
    /**
     * Holds 0 for fake objects built with NoHandle; UniffiCleanAction and uniffiCloneHandle both
     * test for that value.
     */
    val handle: Long
    /**
     * Stays null for NoHandle objects, which is why every clean() call goes through ?. and does
     * nothing for them.
     */
    val cleanable: UniffiCleaner.Cleanable?

    // Arguments are written into a shared buffer; the call status and the
    // return value are read back from the same buffer after the call.
    @Suppress("TooGenericExceptionCaught")
    constructor(`databasePath`: kotlin.String, `encdec`: EncryptorDecryptor) : this(UniffiWithHandle, kotlin.run {
        // The buffer must fit both the outgoing layout (path RustBuffer plus encdec Long) and the
        // incoming layout (status plus handle Long), so the larger of the two sums is allocated;
        // if the arguments needed 24 bytes and the reply 32, max would give 32.
        val uniffiBuffer = Memory(max(UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
        // The cursor advances past each value it writes, so the write order must match the native
        // parameter order: path first, then encdec.
        val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
        UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`databasePath`))
        // The encryptor/decryptor is passed across as a Long produced by its own converter, not as
        // a RustBuffer.
        UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeEncryptorDecryptor.lower(`encdec`))
        // After this returns, the argument bytes have been overwritten by the status and the
        // result, starting at offset 0.
        UniffiLib.uniffi_ptr_logins_fn_constructor_loginstore_new(uniffiBuffer)
        // A new cursor is needed because the first one sits past the arguments, while the reply
        // starts at offset 0.
        val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
        // If the status reports an error, this throws before the handle is read, so the delegated
        // constructor never runs and no cleanup is registered for a failed open.
        uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        // This value becomes the handle argument of the (UniffiWithHandle, Long) constructor,
        // which registers it for freeing.
        UniffiFfiSerializerLong.read(uniffiReturnCursor)
    })

    // This constructor can be used to instantiate a fake object. Any
    // attempt to actually use an object constructed this way will fail as there is no
    // connected Rust object.
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: NoHandle) {
        // Zero is the marker that makes UniffiCleanAction skip the native free and makes
        // uniffiCloneHandle throw.
        this.handle = 0
        // With no cleanable, neither destroy() nor the last decrement in preventHandleFree frees
        // anything for this object.
        this.cleanable = null
    }

    /**
     * Every object built through this constructor owns exactly one native reference, and that
     * reference is released only through cleanable.clean().
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The registered action captures only the Long handle, so it can run without reaching back
        // into this object.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Worked example: with no calls running, the counter goes from 1 to 0 and the handle is freed
     * at once; with one call running, it goes from 2 to 1 and the free happens in that call's
     * finally block instead.
     */
    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs UniffiCleanAction, which calls the native free function for this handle.
                cleanable?.clean()
            }
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `add`(`entry`: LoginEntry): Login {
        // lift is applied to the block's result after preventHandleFree has already dropped its
        // count; that is acceptable because the returned RustBuffer no longer depends on the store
        // handle.
        return FfiConverterTypeLogin.lift(preventHandleFree {
            // The argument area is the store Long plus the entry RustBuffer; the reply area is a
            // RustBuffer result plus the status, and the buffer takes the larger of the two.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            // The store is always written first, then the parameters in declaration order, because
            // the native side reads them at fixed successive offsets.
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterTypeLoginEntry.lower(`entry`))
            // Native add; the new Login it returns is encoded in a RustBuffer that
            // FfiConverterTypeLogin.lift decodes.
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_add(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            // Errors surface here as LoginsApiException through its ErrorHandler, before any
            // result bytes are read.
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `addMany`(`entries`: List<LoginEntry>): List<BulkResultEntry> {
        // The whole list of entries goes across as a single RustBuffer, and the list of
        // BulkResultEntry comes back as a single RustBuffer too.
        return FfiConverterSequenceTypeBulkResultEntry.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            // FfiConverterSequenceTypeLoginEntry serialises every entry into one buffer, so a list
            // of any length still occupies one RustBuffer slot.
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceTypeLoginEntry.lower(`entries`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_add_many(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `addManyWithMeta`(`entries`: List<LoginEntryWithMeta>): List<BulkResultEntry> {
        // Same buffer shape as addMany; only the element type (LoginEntryWithMeta) and the native
        // function differ.
        return FfiConverterSequenceTypeBulkResultEntry.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceTypeLoginEntryWithMeta.lower(`entries`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_add_many_with_meta(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `addOrUpdate`(`entry`: LoginEntry): Login {
        // Shares add's layout exactly, so the two differ only in the native function that is
        // called.
        return FfiConverterTypeLogin.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterTypeLoginEntry.lower(`entry`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_add_or_update(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `addWithMeta`(`meta`: LoginEntryWithMeta): Login {
        // Same layout as add, but the single argument is a LoginEntryWithMeta lowered by its own
        // converter.
        return FfiConverterTypeLogin.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterTypeLoginEntryWithMeta.lower(`meta`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_add_with_meta(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `arePotentiallyVulnerablePasswords`(`ids`: List<kotlin.String>): List<kotlin.String> {
        // Both the ids sent and the ids returned use FfiConverterSequenceString, so each direction
        // is one RustBuffer holding a list of strings.
        return FfiConverterSequenceString.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceString.lower(`ids`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_are_potentially_vulnerable_passwords(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `bridgedEngine`(): LoginsBridgedEngine {
        // The reply carries a Long rather than a RustBuffer, and
        // FfiConverterTypeLoginsBridgedEngine.lift turns it into an engine object.
        return FfiConverterTypeLoginsBridgedEngine.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            // With only one argument there is nothing to advance past, so a throwaway cursor is
            // enough.
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_bridged_engine(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerLong.read(uniffiReturnCursor)
        })
    }

    /**
     * close() only forwards to destroy(), so it inherits destroy's once-only behaviour; repeating
     * close after destroy changes nothing.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    @Throws(LoginsApiException::class)
    override fun `count`(): kotlin.Long {
        // The count comes back as a plain Long right after the status, with no RustBuffer
        // decoding.
        return FfiConverterLong.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_count(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerLong.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `countByFormActionOrigin`(`formActionOrigin`: kotlin.String): kotlin.Long {
        return FfiConverterLong.lift(preventHandleFree {
            // The outgoing side takes a string RustBuffer, while the reply area is sized for a
            // Long count instead of a RustBuffer.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`formActionOrigin`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_count_by_form_action_origin(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerLong.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `countByOrigin`(`origin`: kotlin.String): kotlin.Long {
        return FfiConverterLong.lift(preventHandleFree {
            // Same layout as countByFormActionOrigin; only the string's meaning and the native
            // function change.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`origin`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_count_by_origin(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerLong.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `delete`(`id`: kotlin.String): kotlin.Boolean {
        return FfiConverterBoolean.lift(preventHandleFree {
            // The Boolean result travels as a single Byte, so the reply area is Byte plus status,
            // and FfiConverterBoolean.lift converts the byte back.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`id`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_delete(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerByte.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `deleteAll`(): List<kotlin.String> {
        return FfiConverterSequenceString.lift(preventHandleFree {
            // There are no arguments beyond the store, and the returned list of strings arrives in
            // a RustBuffer after the status.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_delete_all(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `deleteAllExceptFxa`(): List<kotlin.String> {
        return FfiConverterSequenceString.lift(preventHandleFree {
            // Same shape as deleteAll, calling the native variant that has ExceptFxa in its name.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_delete_all_except_fxa(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `deleteMany`(`ids`: List<kotlin.String>): List<kotlin.Boolean> {
        // The ids go in as one string-list RustBuffer and come back as one RustBuffer holding a
        // list of Booleans.
        return FfiConverterSequenceBoolean.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceString.lower(`ids`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_delete_many(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `deleteUndecryptableRecordsForRemoteReplacement`(): LoginsDeletionMetrics {
        // The result is a LoginsDeletionMetrics value decoded from a RustBuffer; the call takes no
        // arguments other than the store.
        return FfiConverterTypeLoginsDeletionMetrics.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_delete_undecryptable_records_for_remote_replacement(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `findLoginToUpdate`(`look`: LoginEntry): Login? {
        // The optional converter decodes the returned RustBuffer, so "no match" comes back as a
        // Kotlin null rather than as an error.
        return FfiConverterOptionalTypeLogin.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterTypeLoginEntry.lower(`look`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_find_login_to_update(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `get`(`id`: kotlin.String): Login? {
        // Like findLoginToUpdate, this returns Login?; the id is sent as a string RustBuffer.
        return FfiConverterOptionalTypeLogin.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`id`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_get(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `getByBaseDomain`(`baseDomain`: kotlin.String): List<Login> {
        // Returns a list of Login decoded from one RustBuffer, given the base domain string.
        return FfiConverterSequenceTypeLogin.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`baseDomain`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_get_by_base_domain(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `getMany`(`ids`: List<kotlin.String>): List<Login> {
        // Many ids go in as one list and the matching Login values come back as one list, in
        // whatever order the native side writes them.
        return FfiConverterSequenceTypeLogin.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceString.lower(`ids`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_get_many(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    /**
     * This reports only whether destroy() has run; calls that are still in flight may be keeping
     * the handle alive after this turns true.
     */
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    @Throws(LoginsApiException::class)
    override fun `hasLoginsByBaseDomain`(`baseDomain`: kotlin.String): kotlin.Boolean {
        return FfiConverterBoolean.lift(preventHandleFree {
            // The Boolean comes back as a Byte, as in delete, sized accordingly in the reply area.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`baseDomain`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_has_logins_by_base_domain(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerByte.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `isEmpty`(): kotlin.Boolean {
        return FfiConverterBoolean.lift(preventHandleFree {
            // No arguments beyond the store; the reply is a status followed by one Byte holding
            // the Boolean.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_is_empty(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerByte.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `isPotentiallyVulnerablePassword`(`password`: kotlin.String): kotlin.Boolean {
        return FfiConverterBoolean.lift(preventHandleFree {
            // The password string is sent as a RustBuffer, and the Boolean verdict comes back as a
            // Byte.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`password`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_is_potentially_vulnerable_password(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerByte.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `list`(): List<Login> {
        // Returns every Login as one list decoded from a RustBuffer.
        return FfiConverterSequenceTypeLogin.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_list(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `listCandidates`(): List<LoginCandidate> {
        // Like list, but the elements are LoginCandidate values decoded by their own sequence
        // converter.
        return FfiConverterSequenceTypeLoginCandidate.lift(preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_list_candidates(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `listCandidatesByOrigin`(`origins`: List<kotlin.String>, `formActionOrigins`: List<kotlin.String>): List<LoginCandidate> {
        return FfiConverterSequenceTypeLoginCandidate.lift(preventHandleFree {
            // The argument area holds two RustBuffers after the store Long, one for each list of
            // strings.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            // origins must be written before formActionOrigins, because the native side reads the
            // two lists positionally.
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceString.lower(`origins`))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceString.lower(`formActionOrigins`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_list_candidates_by_origin(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    /**
     * Every native method body runs inside this block; the counter bump keeps destroy() on another
     * thread from freeing the handle while the call is in progress.
     */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Worked example: the counter reads 2 (the object plus one running call), and the CAS
            // below tries to move it from 2 to 3; if another thread changed it in between, the CAS
            // fails and the loop reads the value again.
            val c = this.callCounter.get()
            // Zero means destroy() has already released the last reference, so no native call may
            // start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to a negative value, which would corrupt the liveness
            // count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Any exception from the block, including one thrown by uniffiCheckCallStatus, still
            // passes through the finally block, so the count never leaks.
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy() ran while this call was active, this decrement is the one that
                // reaches zero, and the free happens here, after the native call has returned.
                cleanable?.clean()
            }
        }
    }

    // Holds only the handle, so the cleanable's action doesn't reference the store itself.
    class UniffiCleanAction(private val handle: Long) :
        Runnable {
        /**
         * Runs at most once per registered cleanable, through clean(), and frees the native store
         * behind the captured handle.
         */
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            // Eight bytes hold the single Long handle; the native free writes nothing back that is
            // read here.
            val uniffiBuffer = Memory(8)
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerHandle.write(uniffiCursor, handle)
            // No call status is read after the free, so errors from it are not reported.
            UniffiLib.uniffi_ptr_logins_fn_free_loginstore(uniffiBuffer)
        }
    }

    /**
     * Asks the native side for another handle to the same store and returns it; this object's
     * cleanup frees only its own handle, not the one returned here.
     */
    fun uniffiCloneHandle(): Long {
        // A NoHandle object has no native store to clone, so this is rejected up front.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val uniffiBuffer = Memory(8)
        val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
        UniffiFfiSerializerHandle.write(uniffiCursor, handle)
        UniffiLib.uniffi_ptr_logins_fn_clone_loginstore(uniffiBuffer)
        // The new handle is read from offset 0 of the same buffer, where the native call overwrote
        // the input handle.
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(uniffiBuffer))
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `update`(`id`: kotlin.String, `entry`: LoginEntry): Login {
        return FfiConverterTypeLogin.lift(preventHandleFree {
            // Room is made for the store Long, the id RustBuffer and the entry RustBuffer, written
            // in that order.
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`id`))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterTypeLoginEntry.lower(`entry`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_update(uniffiBuffer)
            val uniffiReturnCursor = UniffiBufferCursor(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiReturnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
            UniffiFfiSerializerRustBuffer.read(uniffiReturnCursor)
        })
    }

    @Throws(LoginsApiException::class)
    override fun `wipeLocal`() {
        // With no result, the reply area holds only the status, so the buffer is the larger of one
        // Long and one status.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_wipe_local(uniffiBuffer)
            // Only the status is read back; after a successful check the block returns Unit.
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class)
    override fun `wipeLocalExceptFxa`() {
        // Same shape as wipeLocal, calling the ExceptFxa native variant.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_wipe_local_except_fxa(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class)
    override fun `recordBreachAlertDismissal`(`id`: kotlin.String) {
        // The login id is sent as a string RustBuffer, and nothing but the status comes back.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`id`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_record_breach_alert_dismissal(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class)
    override fun `recordBreachAlertDismissalTime`(`id`: kotlin.String, `at`: kotlin.Long) {
        // The argument order is store, id, then the at Long, so the area is Long plus RustBuffer
        // plus Long.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`id`))
            // at is passed through FfiConverterLong unchanged in size and written straight after
            // the id.
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterLong.lower(`at`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_record_breach_alert_dismissal_time(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `recordPotentiallyVulnerablePasswords`(`ids`: List<kotlin.String>) {
        // The ids go across as one string-list RustBuffer; success or failure is reported only
        // through the status.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterSequenceString.lower(`ids`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_record_potentially_vulnerable_passwords(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    /**
     * This method declares no checked exception, and its status is checked with
     * UniffiNullRustCallStatusErrorHandler instead of LoginsApiException.ErrorHandler.
     */
    override fun `registerWithSyncManager`() {
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_register_with_sync_manager(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class)
    override fun `reset`() {
        // Takes no arguments beyond the store and returns nothing; errors come through
        // LoginsApiException.ErrorHandler.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_reset(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class)
    override fun `resetAllBreaches`() {
        // Same shape as reset, calling the native function for reset_all_breaches.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_reset_all_breaches(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun `runMaintenance`(`options`: RunMaintenanceOptions?) {
        // A null options value is still lowered into a RustBuffer by the optional converter, so
        // the argument layout is the same whether or not options are given.
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterOptionalTypeRunMaintenanceOptions.lower(`options`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_run_maintenance(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    /**
     * This only calls the native shutdown; wasDestroyed, callCounter and cleanable are left
     * unchanged, so destroy() or close() is still what frees the handle.
     */
    override fun `shutdown`() {
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeLoginStore.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_shutdown(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        }
    }

    @Throws(LoginsApiException::class)
    override fun `touch`(`id`: kotlin.String) {
        preventHandleFree {
            val uniffiBuffer = Memory(max(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
            UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeLoginStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(uniffiCursor, FfiConverterString.lower(`id`))
            UniffiLib.uniffi_ptr_logins_fn_method_loginstore_touch(uniffiBuffer)
            val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, uniffiStatus)
        }
    }

    /**
     * Empty, so the class has no static members.
     */
    companion object {
        
    }

}
