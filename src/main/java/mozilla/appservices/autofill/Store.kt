/*
 * Wraps a native autofill store handle and exposes its address, credit card and passport
 * operations as Kotlin methods. Each store operation except handle cloning runs inside
 * preventHandleFree, which raises a shared call counter so that destroy frees the handle only
 * after the running calls end. Within a call, the arguments are lowered and serialized into one
 * native Memory buffer in a fixed order, with the store handle first. The native function is then
 * invoked with that buffer, and the status and then any result are read back from its start.
 * Results that need converting are lifted into Kotlin types after the counted block returns.
 */
package mozilla.appservices.autofill

import com.sun.jna.Memory

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import mozilla.appservices.db_crypto.EncryptorDecryptor
import mozilla.appservices.db_crypto.FfiConverterTypeEncryptorDecryptor

/**
 * Handle to the native autofill store.
 *
 * Calls in flight are counted, so the native handle is only freed once the
 * object has been destroyed and the last running call has finished.
 */
public open class Store: Disposable, AutoCloseable, StoreInterface {

    /**
     * Builds an object with handle 0 and no cleanable, so reaching a zero count frees nothing and
     * uniffiCloneHandle rejects the object. The NoHandle argument only selects this overload.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Adopts a handle the caller already holds and registers UniffiCleanAction(handle) with the
     * library cleaner. The returned cleanable is what destroy and preventHandleFree call once the
     * counter reaches zero. The UniffiWithHandle argument only selects this overload.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Flipped once by destroy through compareAndSet, so only the first destroy gives back the
     * object's own count. It is exposed read-only through uniffiIsDestroyed.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1, the object's own count, which destroy gives back, and each running call adds
     * one. Trace: a call raises it to 2, destroy during that call drops it to 1, and the call's
     * finally takes it to 0 and runs the clean. At zero no new call may start.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * Native handle value written at the front of every native call's buffer; 0 marks an object
     * built from NoHandle.
     */
    public val handle: Long
    /**
     * Null only for the NoHandle object, where the ?.clean() calls do nothing even when the
     * counter reaches zero.
     */
    public val cleanable: UniffiCleaner.Cleanable?

    public val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    // Arguments are serialized into the buffer; the call status and the result
    // are read back from the start of the same buffer after the native call.
    public constructor(
        dbPath: String, encryptor: EncryptorDecryptor
    ) :
        this(
        UniffiWithHandle,
        kotlin.run {
            // One buffer serves both directions. It is sized to the larger of the arguments (a
            // string buffer, then a Long for the encryptor) and the reply (the status followed by
            // the new Long handle).
            val memory = Memory(maxOf(
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            // The path is written first and the encryptor second. Writes lay the arguments out one
            // after another, so their order must match the native function's parameter order.
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(dbPath))
            // The encryptor crosses the boundary as a Long produced by its own converter.
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeEncryptorDecryptor.lower(encryptor))
            // Only the buffer pointer is passed; the reply comes back by overwriting the same
            // memory that held the arguments.
            UniffiLib.uniffi_ptr_autofill_fn_constructor_store_new(memory)
            // A fresh cursor starts again at offset zero, where the status now sits, instead of
            // continuing after the written arguments.
            val resultCursor = UniffiBufferCursor(memory)
            // The status is read first because the handle is stored after it; failures are
            // reported through the autofill ErrorHandler.
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            // This Long becomes the run block's value and is passed as the handle to the
            // UniffiWithHandle constructor, which registers the cleaner for it.
            UniffiFfiSerializerLong.read(resultCursor)
        }
        )

    /**
     * Marks the object as destroyed and frees the native handle once no call is running.
     *
     * It can be called more than once; later calls do nothing.
     */
    override fun destroy() {
        // compareAndSet keeps repeated or concurrent destroy calls from double-counting. Only the
        // caller that flips false to true gives back the object's initial count of one.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Reaching zero here means no counted call is running, so destroy runs the clean
            // itself. Otherwise the last running call's finally block does it.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Lets use {} and try-with-resources end the store through destroy. Repeated closes do nothing
     * further because destroy's compareAndSet fails after the first.
     */
    @Synchronized
    override fun close() {
        destroy()
    }

    /**
     * Runs [block] while counting it as a call in flight, so the handle
     * cannot be freed before it returns.
     */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Reading the count and raising it are separate steps, so the loop retries whenever
        // another thread changed the counter in between. The increment only ever applies to a
        // value that passed both checks.
        do {
            val count = this.callCounter.get()
            // Zero is reached only after destroy has given back the initial count and every
            // counted call has ended. The clean has already run, so the call is refused before any
            // native work.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps count + 1 from wrapping to a negative number, which
            // would break the zero test that decides freeing.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            // block runs while the count is raised, so destroy on another thread cannot bring the
            // counter to zero until block returns or throws.
            return block()
        } finally {
            // The finally runs on return and on exceptions alike, so a failed native call still
            // gives its count back. If destroy happened meanwhile, this decrement is the one that
            // reaches zero and runs the clean.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Adds one address. The counted block writes the store handle and the serialized fields, calls
     * the native function and checks the status. It returns the raw result buffer, which is lifted
     * into an Address after the count is released.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addAddress(`fields`: UpdatableAddressFields) : Address =
        preventHandleFree {
            // Sized to the larger of the input (handle Long plus fields buffer) and the output
            // (status followed by a result buffer), since the reply overwrites the arguments in
            // place.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            // In every method of this class the store's own lowered handle is written first, ahead
            // of the method's arguments.
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableAddressFields.lower(`fields`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_address(memory)
            // Reading restarts at offset zero: first the status, then the result buffer directly
            // after it.
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            // Reached only once the status check has returned. The buffer is handed out raw and
            // converted outside the counted block.
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            // The lift runs in let, after preventHandleFree's finally has already released this
            // call's count.
            FfiConverterTypeAddress.lift(it)
        }


    /**
     * Same layout and flow as addAddress, but the argument carries metadata alongside the fields
     * and is serialized by the WithMeta converter; the reply is still one Address.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addAddressWithMeta(`meta`: UpdatableAddressFieldsWithMeta) : Address =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableAddressFieldsWithMeta.lower(`meta`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_address_with_meta(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypeAddress.lift(it)
        }


    /**
     * Credit card counterpart of addAddress: the handle and serialized card fields go in, and the
     * status plus a buffer lifted into a CreditCard come out.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addCreditCard(`fields`: UpdatableCreditCardFields) : CreditCard =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableCreditCardFields.lower(`fields`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_credit_card(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypeCreditCard.lift(it)
        }


    /**
     * Like addCreditCard, except the metadata-carrying argument is serialized by the WithMeta
     * converter.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addCreditCardWithMeta(`meta`: UpdatableCreditCardFieldsWithMeta) : CreditCard =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableCreditCardFieldsWithMeta.lower(`meta`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_credit_card_with_meta(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypeCreditCard.lift(it)
        }


    /**
     * Sends the whole tombstone list as one serialized sequence buffer, so a single native call
     * covers it, even for an empty list. The reply buffer is lifted into a list of
     * AddressBulkTombstoneResultEntry.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addManyAddressTombstones(`items`: List<AddressTombstone>) : List<AddressBulkTombstoneResultEntry> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeAddressTombstone.lower(`items`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_many_address_tombstones(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypeAddressBulkTombstoneResultEntry.lift(it)
        }


    /**
     * Bulk address insert: the list goes over as one sequence buffer, and the reply is lifted into
     * a list of AddressBulkResultEntry.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addManyAddressesWithMeta(`items`: List<UpdatableAddressFieldsWithMeta>) : List<AddressBulkResultEntry> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeUpdatableAddressFieldsWithMeta.lower(`items`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_many_addresses_with_meta(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypeAddressBulkResultEntry.lift(it)
        }


    /**
     * Credit card counterpart of addManyAddressTombstones, using the credit card tombstone
     * sequence converters for both directions.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addManyCreditCardTombstones(`items`: List<CreditCardTombstone>) : List<CreditCardBulkTombstoneResultEntry> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeCreditCardTombstone.lower(`items`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_many_credit_card_tombstones(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypeCreditCardBulkTombstoneResultEntry.lift(it)
        }


    /**
     * Bulk credit card insert with metadata: one sequence buffer in, a list of
     * CreditCardBulkResultEntry lifted from the reply buffer.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addManyCreditCardsWithMeta(`items`: List<UpdatableCreditCardFieldsWithMeta>) : List<CreditCardBulkResultEntry> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeUpdatableCreditCardFieldsWithMeta.lower(`items`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_many_credit_cards_with_meta(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypeCreditCardBulkResultEntry.lift(it)
        }


    /**
     * Adds one passport, with the same handle-then-fields layout as addAddress; the reply buffer
     * is lifted into a Passport.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun addPassport(`fields`: UpdatablePassportFields) : Passport =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatablePassportFields.lower(`fields`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_add_passport(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypePassport.lift(it)
        }


    /**
     * Declares no checked exceptions and checks the status with
     * UniffiNullRustCallStatusErrorHandler instead of the autofill handler. The Long after the
     * status is lifted into an AddressesBridgedEngine.
     */
    @Throws()
    override fun addressesBridgedEngine() : AddressesBridgedEngine =
        preventHandleFree {
            // The handle is the only argument, so the input side is one Long and the output side
            // is a Long after the status.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            // With a single argument no cursor needs to be kept; a throwaway cursor writes the
            // handle at offset zero.
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_addresses_bridged_engine(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerLong.read(resultCursor)
        }.let {
            FfiConverterTypeAddressesBridgedEngine.lift(it)
        }


    /**
     * The count comes back as a Long after the status and passes through FfiConverterLong.lift.
     */
    @Throws(AutofillApiException::class)
    override fun countAllAddresses() : Long =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_count_all_addresses(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerLong.read(resultCursor)
        }.let {
            FfiConverterLong.lift(it)
        }


    /**
     * Same flow as countAllAddresses, calling the credit card counting function.
     */
    @Throws(AutofillApiException::class)
    override fun countAllCreditCards() : Long =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_count_all_credit_cards(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerLong.read(resultCursor)
        }.let {
            FfiConverterLong.lift(it)
        }


    /**
     * Same flow as countAllAddresses, calling the passport counting function.
     */
    @Throws(AutofillApiException::class)
    override fun countAllPassports() : Long =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_count_all_passports(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerLong.read(resultCursor)
        }.let {
            FfiConverterLong.lift(it)
        }


    /**
     * Mirrors addressesBridgedEngine: it uses the null error handler and lifts the returned Long
     * into a CreditCardsBridgedEngine.
     */
    @Throws()
    override fun creditCardsBridgedEngine() : CreditCardsBridgedEngine =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_credit_cards_bridged_engine(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerLong.read(resultCursor)
        }.let {
            FfiConverterTypeCreditCardsBridgedEngine.lift(it)
        }


    /**
     * The reply is a single byte after the status, so the output size uses
     * UniffiFfiSerializerByte, and FfiConverterBoolean.lift turns that byte into the returned
     * Boolean.
     */
    @Throws(AutofillApiException::class)
    override fun deleteAddress(`guid`: String) : Boolean =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_delete_address(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerByte.read(resultCursor)
        }.let {
            FfiConverterBoolean.lift(it)
        }


    /**
     * Nothing is returned, so the buffer only needs room for the handle or the status, whichever
     * is larger. The block ends with the status check, whose value becomes the method's value.
     */
    @Throws(AutofillApiException::class)
    override fun deleteAllAddresses() =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_delete_all_addresses(memory)
            // The status is read from offset zero with a new cursor; nothing follows it.
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Same flow as deleteAllAddresses, calling the credit card function.
     */
    @Throws(AutofillApiException::class)
    override fun deleteAllCreditCards() =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_delete_all_credit_cards(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Same layout as deleteAddress: the handle and guid string go in, and a status plus one byte
     * lifted to Boolean come out.
     */
    @Throws(AutofillApiException::class)
    override fun deleteCreditCard(`guid`: String) : Boolean =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_delete_credit_card(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerByte.read(resultCursor)
        }.let {
            FfiConverterBoolean.lift(it)
        }


    /**
     * Passport counterpart of deleteAddress, with the same byte-to-Boolean reply.
     */
    @Throws(AutofillApiException::class)
    override fun deletePassport(`guid`: String) : Boolean =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerByte.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_delete_passport(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerByte.read(resultCursor)
        }.let {
            FfiConverterBoolean.lift(it)
        }


    /**
     * Looks up one address by its id string: the handle and id buffer go in, and the status plus a
     * buffer lifted into an Address come out.
     */
    @Throws(AutofillApiException::class)
    override fun getAddress(`id`: String) : Address =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`id`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_get_address(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypeAddress.lift(it)
        }


    /**
     * Only the handle goes in, but the reply holds a sequence buffer after the status, which the
     * output term of maxOf accounts for.
     */
    @Throws(AutofillApiException::class)
    override fun getAllAddresses() : List<Address> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_get_all_addresses(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypeAddress.lift(it)
        }


    /**
     * Same flow as getAllAddresses, lifting the reply with the credit card sequence converter.
     */
    @Throws(AutofillApiException::class)
    override fun getAllCreditCards() : List<CreditCard> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_get_all_credit_cards(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypeCreditCard.lift(it)
        }


    /**
     * Same flow as getAllAddresses, lifting the reply with the passport sequence converter.
     */
    @Throws(AutofillApiException::class)
    override fun getAllPassports() : List<Passport> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_get_all_passports(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypePassport.lift(it)
        }


    /**
     * Credit card counterpart of getAddress, lifting the reply buffer into a CreditCard.
     */
    @Throws(AutofillApiException::class)
    override fun getCreditCard(`id`: String) : CreditCard =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`id`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_get_credit_card(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypeCreditCard.lift(it)
        }


    /**
     * Passport counterpart of getAddress, lifting the reply buffer into a Passport.
     */
    @Throws(AutofillApiException::class)
    override fun getPassport(`id`: String) : Passport =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`id`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_get_passport(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypePassport.lift(it)
        }


    /**
     * Only the handle is sent; the reply buffer is lifted into a list of CreditCardCandidate.
     */
    @Throws(AutofillApiException::class)
    override fun listCreditCardCandidates() : List<CreditCardCandidate> =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_list_credit_card_candidates(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterSequenceTypeCreditCardCandidate.lift(it)
        }


    @Throws()
    override fun registerWithSyncManager() =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_register_with_sync_manager(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Returns nothing: the handle goes in and only the status is read back, through the autofill
     * ErrorHandler.
     */
    @Throws(AutofillApiException::class)
    override fun runMaintenance() =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_run_maintenance(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Same handle-in, status-out shape as runMaintenance, calling the encrypted-data scrub
     * function.
     */
    @Throws(AutofillApiException::class)
    override fun scrubEncryptedData() =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_scrub_encrypted_data(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Only the handle goes in; the buffer after the status is lifted into
     * CreditCardsDeletionMetrics.
     */
    @Throws(AutofillApiException::class)
    override fun scrubUndecryptableCreditCardDataForRemoteReplacement() : CreditCardsDeletionMetrics =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_scrub_undecryptable_credit_card_data_for_remote_replacement(memory)
            val resultCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor))
            UniffiFfiSerializerRustBuffer.read(resultCursor)
        }.let {
            FfiConverterTypeCreditCardsDeletionMetrics.lift(it)
        }


    /**
     * Runs as a counted call like the rest and never touches wasDestroyed or the initial count.
     * destroy or close is still needed before the handle can be freed.
     */
    @Throws()
    override fun shutdown() =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeStore.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_shutdown(memory)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Writes the handle and then the guid string. Nothing comes back, so the buffer covers those
     * arguments or the bare status, whichever is larger.
     */
    @Throws(AutofillApiException::class)
    override fun touchAddress(`guid`: String) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_touch_address(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Credit card counterpart of touchAddress, with the same arguments and status-only reply.
     */
    @Throws(AutofillApiException::class)
    override fun touchCreditCard(`guid`: String) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_touch_credit_card(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Passport counterpart of touchAddress, with the same arguments and status-only reply.
     */
    @Throws(AutofillApiException::class)
    override fun touchPassport(`guid`: String) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_touch_passport(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Returns the Long that the native clone function leaves in the buffer. It runs outside
     * preventHandleFree, and it rejects the zero handle of a NoHandle object before any native
     * call.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // Eight bytes hold one handle, which the native call reads and then overwrites with its
        // result.
        val memory = Memory(8)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
        // Call the FFI function to do the cloning.  This function is infallible.
        UniffiLib.uniffi_ptr_autofill_fn_clone_store(memory)
        // Reads back from offset zero, where the native call left its output.
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }


    /**
     * Two buffers follow the handle, the guid and then the fields, in that order. The reply is
     * only the status, so the output side of maxOf is the status alone.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun updateAddress(`guid`: String, `fields`: UpdatableAddressFields) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableAddressFields.lower(`fields`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_update_address(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * The guid is not a separate argument here: the handle is followed by one WithMeta buffer, and
     * only the status comes back.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun updateAddressWithMeta(`meta`: UpdatableAddressFieldsWithMeta) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableAddressFieldsWithMeta.lower(`meta`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_update_address_with_meta(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Credit card counterpart of updateAddress: the handle is followed by the guid and the fields
     * buffers, and only the status is read back.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun updateCreditCard(`guid`: String, `fields`: UpdatableCreditCardFields) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableCreditCardFields.lower(`fields`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_update_credit_card(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Credit card counterpart of updateAddressWithMeta: the handle is followed by a single
     * WithMeta buffer, and the reply is the status alone.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun updateCreditCardWithMeta(`meta`: UpdatableCreditCardFieldsWithMeta) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatableCreditCardFieldsWithMeta.lower(`meta`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_update_credit_card_with_meta(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    /**
     * Passport counterpart of updateAddress: the handle is followed by the guid and then the
     * passport fields, and the reply is status only.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun updatePassport(`guid`: String, `fields`: UpdatablePassportFields) =
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeStore.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`guid`))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUpdatablePassportFields.lower(`fields`))
            UniffiLib.uniffi_ptr_autofill_fn_method_store_update_passport(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }

    // Frees the native handle when run by the cleaner; a zero handle is ignored.
    public class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            // The handle is serialized into an eight-byte buffer, the same layout
            // uniffiCloneHandle uses, and handed to the native free function.
            val memory = Memory(8)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_autofill_fn_free_store(memory)
        }
    }

    /**
     * The empty companion gives Store a Companion object that extension members can be attached
     * to.
     */
    public companion object
}
