/*
 * Wraps a native suggest store behind a Kotlin object that holds only a long handle and forwards
 * every public operation across the FFI boundary. Each method lowers its arguments into one shared
 * JNA Memory buffer. It then invokes the matching native function, reads back a call status and
 * optional result from the start of that same buffer, and lifts the result into Kotlin types. A
 * call counter, which starts at 1, and a destroyed flag together decide when the native handle may
 * be freed. Every native call runs inside preventHandleFree, so destroy or close during a call
 * postpones freeing until the last call returns.
 */
package mozilla.appservices.suggest

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import mozilla.appservices.remotesettings.FfiConverterTypeRemoteSettingsService
import mozilla.appservices.remotesettings.RemoteSettingsService

/**
 * Instances either own a live native handle, built through the public constructor or the
 * UniffiWithHandle constructor, or have handle 0, built through the NoHandle constructor. Only
 * owning instances register a cleanable. After destroy or close, any further method call fails in
 * preventHandleFree once the counter has reached zero.
 */
public class SuggestStore : Disposable, AutoCloseable, SuggestStoreInterface {

    /**
     * Whether [Disposable.destroy] has already been called on this object.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Implementation of the [AutoCloseable.close] interface.
     * Alias of [Disposable.destroy].
     */
    @Synchronized
    @Suppress(
        "TooGenericExceptionCaught",
        "SwallowedException",
        "TooGenericExceptionThrown",
    )
    override fun close() {
        this.destroy()
    }

    /**
     * Count of the number of active calls on the object.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * A stable handle to be passed to the Rust code to identify this object.
     */
    val handle: Long

    /**
     * Internal cleanable object to help with memory management.
     *
     * This offloads resource cleanup actions to the [UniffiCleaner], as otherwise they need to be
     * triggered by the Kotlin GC doing a collection, which is sometimes not aggressive enough.
     */
    val cleanable: UniffiCleaner.Cleanable?

    @Throws(InternalException::class)
    constructor(`path`: kotlin.String, `service`: RemoteSettingsService) :
        this(
            UniffiWithHandle,
            kotlin.run {
                // The path string and the call status are both marshalled through fixed-size
                // serializers. The string goes as a RustBuffer, and the remote settings service as
                // a long handle.
                val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
                val uniffiLongSerializer = UniffiFfiSerializerLong
                val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
                // The buffer is used first for arguments and then overwritten with results, so it
                // is sized to the larger of the two layouts. Arguments need string+long bytes; the
                // result needs long+status bytes. For example, with a string size S, long 8 and
                // status size C, the allocation is max(S+8, 8+C).
                val uniffiBuf = Memory(kotlin.math.max(
                    uniffiStringSerializer.size() + uniffiLongSerializer.size(),
                    uniffiLongSerializer.size() + uniffiCallStatusSerializer.size()
                ))
                // A single cursor advances through the buffer, so the write order below fixes the
                // argument layout the native constructor reads.
                val uniffiCursor = UniffiBufferCursor(uniffiBuf)
                // The path must be written before the service handle; swapping these two writes
                // would misalign every argument.
                uniffiStringSerializer.write(uniffiCursor, FfiConverterString.lower(`path`))
                uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeRemoteSettingsService.lower(`service`))
                // The native constructor reads its arguments from uniffiBuf and writes its status
                // and result back into the same memory, starting at offset 0.
                UniffiLib.uniffi_ptr_suggest_fn_constructor_suggeststore_new(uniffiBuf)
                // The buffer now holds the call status followed by the
                // handle of the new instance
                val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
                // The status must be read before the result, because it occupies the leading bytes
                // of the buffer.
                val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
                // The null error handler maps no error type, which matches the constructor
                // declaring only InternalException. A failing status throws here, before any
                // handle is read.
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiCallStatus)
                // The last expression of the run block, the new native handle, becomes the handle
                // argument of the UniffiWithHandle constructor.
                uniffiLongSerializer.read(uniffiResultCursor)
            },
        )

    /**
     * Adopts an existing native handle and registers a UniffiCleanAction for it with the shared
     * cleaner. destroy and preventHandleFree call clean() on the returned cleanable once the call
     * counter drops to zero.
     */
    internal constructor(withHandleTag: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action captures only the handle value, not this store.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Produces an instance with handle 0 and no cleanable. destroy and preventHandleFree then have
     * nothing to clean, UniffiCleanAction would skip it, and uniffiCloneHandle throws.
     */
    internal constructor(noHandleTag: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    /**
     * The native side returns a single byte after the status. FfiConverterBoolean lifts that byte
     * into a Boolean after preventHandleFree has returned and released the counter.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `anyDismissedSuggestions`(): kotlin.Boolean {
        val uniffiBooleanConverter = FfiConverterBoolean
        return uniffiBooleanConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiByteSerializer = UniffiFfiSerializerByte
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            // Arguments need only the store handle, while results need a status plus one byte, so
            // the larger of these sizes is allocated.
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size(),
                uniffiByteSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            // The lowered form of this store is the first and only argument. A fresh cursor starts
            // it at offset 0.
            uniffiLongSerializer.write(UniffiBufferCursor(uniffiBuf), FfiConverterTypeSuggestStore.lower(this))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_any_dismissed_suggestions(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiCursor)
            // SuggestApiException.ErrorHandler turns an error status into a thrown exception, so
            // the result byte below is read only on success.
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            // This byte is the value of the preventHandleFree block and is passed to lift.
            uniffiByteSerializer.read(uniffiCursor)
        })
    }

    /**
     * Nothing is returned, so the buffer holds either the handle going in or the call status
     * coming out.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `clear`() {
        preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size(),
                uniffiCallStatusSerializer.size()
            ))
            uniffiLongSerializer.write(UniffiBufferCursor(uniffiBuf), FfiConverterTypeSuggestStore.lower(this))
            // The status is read with a fresh cursor from offset 0, overwriting the slot where the
            // handle was written.
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_clear(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(UniffiBufferCursor(uniffiBuf))
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
        }
    }

    /**
     * Follows the same shape as clear: the handle goes in, only a status comes back, and an error
     * status throws SuggestApiException.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `clearDismissedSuggestions`() {
        preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size(),
                uniffiCallStatusSerializer.size()
            ))
            uniffiLongSerializer.write(UniffiBufferCursor(uniffiBuf), FfiConverterTypeSuggestStore.lower(this))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_clear_dismissed_suggestions(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(UniffiBufferCursor(uniffiBuf))
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
        }
    }

    /**
     * Destroy this instance; the native object is freed once no calls are in progress.
     */
    @Suppress(
        "TooGenericExceptionCaught",
        "SwallowedException",
        "TooGenericExceptionThrown",
    )
    /**
     * The constructor's counter value of 1 is the store's own reference. The first destroy drops
     * it, and later calls fail the compareAndSet and do nothing. Example: with one call in flight
     * the counter is 2, destroy leaves 1, and that call's finally block brings it to 0 and cleans.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement aligns with the AtomicLong initializer in our constructor.
            if (this.callCounter.decrementAndGet() == 0L) {
                // cleanable is null for NoHandle instances, so only owning instances free
                // anything.
                cleanable?.clean()
            }
        }
    }

    /**
     * The key string is sent as a RustBuffer after the handle. The result space needs only room
     * for the call status.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `dismissByKey`(`key`: kotlin.String) {
        preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiStringSerializer.size(),
                uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            // The key is written after the handle on the same cursor, matching the order the
            // native method reads.
            uniffiStringSerializer.write(uniffiCursor, FfiConverterString.lower(`key`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_dismiss_by_key(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(UniffiBufferCursor(uniffiBuf))
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
        }
    }

    /**
     * The whole Suggestion value is lowered into a RustBuffer by FfiConverterTypeSuggestion and
     * placed after the handle.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `dismissBySuggestion`(`suggestion`: Suggestion) {
        preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiSuggestionSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiSuggestionSerializer.size(),
                uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiSuggestionSerializer.write(uniffiCursor, FfiConverterTypeSuggestion.lower(`suggestion`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_dismiss_by_suggestion(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(UniffiBufferCursor(uniffiBuf))
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
        }
    }

    /**
     * Takes a URL string and marshals it exactly like dismissByKey's key, differing only in the
     * native function invoked.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `dismissSuggestion`(`url`: kotlin.String) {
        preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiStringSerializer.size(),
                uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiStringSerializer.write(uniffiCursor, FfiConverterString.lower(`url`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_dismiss_suggestion(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(UniffiBufferCursor(uniffiBuf))
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
        }
    }

    /**
     * The Geoname argument and the GeonameAlternates result both travel as RustBuffers. That is
     * why the same serializer both writes the argument and reads the result.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `fetchGeonameAlternates`(`geoname`: Geoname): GeonameAlternates {
        val uniffiGeonameAlternatesConverter = FfiConverterTypeGeonameAlternates
        return uniffiGeonameAlternatesConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiGeonameSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            // Example: input is handle+RustBuffer and output is RustBuffer+status, so the larger
            // of the two sums is allocated.
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiGeonameSerializer.size(),
                uniffiGeonameSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiGeonameSerializer.write(uniffiCursor, FfiConverterTypeGeoname.lower(`geoname`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_fetch_geoname_alternates(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiGeonameSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Four arguments are written in order: handle, query string, matchNamePrefix as one byte, and
     * the optional geoname list. The native side returns a RustBuffer that
     * FfiConverterSequenceTypeGeonameMatch lifts into a list.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `fetchGeonames`(`query`: kotlin.String, `matchNamePrefix`: kotlin.Boolean, `geonames`: List<Geoname>?): List<GeonameMatch> {
        val uniffiGeonameMatchesList = FfiConverterSequenceTypeGeonameMatch
        return uniffiGeonameMatchesList.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiByteSerializer = UniffiFfiSerializerByte
            val uniffiOptionalSequenceTypeGeonameSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiStringSerializer.size() + uniffiByteSerializer.size() + uniffiOptionalSequenceTypeGeonameSerializer.size(),
                uniffiStringSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiStringSerializer.write(uniffiCursor, FfiConverterString.lower(`query`))
            // The Boolean travels as a single byte, lowered by FfiConverterBoolean.
            uniffiByteSerializer.write(uniffiCursor, FfiConverterBoolean.lower(`matchNamePrefix`))
            // A null geonames list is still written. FfiConverterOptionalSequenceTypeGeoname
            // encodes its absence inside the RustBuffer, so the argument layout does not change.
            uniffiOptionalSequenceTypeGeonameSerializer.write(uniffiCursor, FfiConverterOptionalSequenceTypeGeoname.lower(`geonames`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_fetch_geonames(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            // Although the serializer is named for strings, it is the RustBuffer serializer, and
            // the buffer read here holds the encoded match list.
            uniffiStringSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Takes no arguments beyond the handle and returns a RustBuffer, which
     * FfiConverterTypeSuggestGlobalConfig lifts.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `fetchGlobalConfig`(): SuggestGlobalConfig {
        val uniffiSuggestGlobalConfigConverter = FfiConverterTypeSuggestGlobalConfig
        return uniffiSuggestGlobalConfigConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size(),
                uniffiStringSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            uniffiLongSerializer.write(UniffiBufferCursor(uniffiBuf), FfiConverterTypeSuggestStore.lower(this))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_fetch_global_config(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiStringSerializer.read(uniffiCursor)
        })
    }

    /**
     * The result is lifted by an optional converter, so the RustBuffer itself encodes whether a
     * config exists, and the method may return null.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `fetchProviderConfig`(`provider`: SuggestionProvider): SuggestProviderConfig? {
        val uniffiOptionalTypeSuggestProviderConfigConverter = FfiConverterOptionalTypeSuggestProviderConfig
        return uniffiOptionalTypeSuggestProviderConfigConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiSuggestionProviderSerializer = UniffiFfiSerializerRustBuffer
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiSuggestionProviderSerializer.size(),
                uniffiStringSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            // The SuggestionProvider enum is lowered into a RustBuffer rather than a plain
            // integer.
            uniffiSuggestionProviderSerializer.write(uniffiCursor, FfiConverterTypeSuggestionProvider.lower(`provider`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_fetch_provider_config(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiStringSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Reports only whether destroy or close has run. The native object can still be alive while
     * calls that started earlier are in progress.
     */
    val uniffiIsDestroyed: kotlin.Boolean
        get() = this.wasDestroyed.get()

    /**
     * Constraints go in as a RustBuffer, and ingestion metrics come back as a RustBuffer lifted by
     * FfiConverterTypeSuggestIngestionMetrics.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `ingest`(`constraints`: SuggestIngestionConstraints): SuggestIngestionMetrics {
        val uniffiSuggestIngestionMetricsConverter = FfiConverterTypeSuggestIngestionMetrics
        return uniffiSuggestIngestionMetricsConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiSuggestIngestionConstraintsSerializer = UniffiFfiSerializerRustBuffer
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiSuggestIngestionConstraintsSerializer.size(),
                uniffiStringSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiSuggestIngestionConstraintsSerializer.write(uniffiCursor, FfiConverterTypeSuggestIngestionConstraints.lower(`constraints`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_ingest(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiStringSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Declares only InternalException and checks the status with the null error handler, so no
     * SuggestApiException is raised here. A null kind is encoded by the optional converter.
     */
    @Throws(InternalException::class)
    public override fun `interrupt`(`kind`: InterruptKind?) {
        preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiOptionalTypeInterruptKindSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiOptionalTypeInterruptKindSerializer.size(),
                uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiOptionalTypeInterruptKindSerializer.write(uniffiCursor, FfiConverterOptionalTypeInterruptKind.lower(`kind`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_interrupt(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(UniffiBufferCursor(uniffiBuf))
            // Any error status is handled without a mapped error type, unlike the other methods of
            // this store.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiCallStatus)
        }
    }

    /**
     * Sends the key after the handle and receives a status followed by one byte, lifted to
     * Boolean.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `isDismissedByKey`(`key`: kotlin.String): kotlin.Boolean {
        val uniffiBooleanConverter = FfiConverterBoolean
        return uniffiBooleanConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiByteSerializer = UniffiFfiSerializerByte
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiStringSerializer.size(),
                uniffiByteSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiStringSerializer.write(uniffiCursor, FfiConverterString.lower(`key`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_is_dismissed_by_key(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiByteSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Like isDismissedByKey, but the argument is a whole Suggestion lowered into a RustBuffer.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `isDismissedBySuggestion`(`suggestion`: Suggestion): kotlin.Boolean {
        val uniffiBooleanConverter = FfiConverterBoolean
        return uniffiBooleanConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiSuggestionSerializer = UniffiFfiSerializerRustBuffer
            val uniffiByteSerializer = UniffiFfiSerializerByte
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiSuggestionSerializer.size(),
                uniffiByteSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiSuggestionSerializer.write(uniffiCursor, FfiConverterTypeSuggestion.lower(`suggestion`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_is_dismissed_by_suggestion(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiByteSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Runs [block] while keeping the native object alive, so that its handle
     * cannot be freed concurrently.
     */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter; retry on concurrent updates.
        do {
            // The loop re-reads the counter until compareAndSet succeeds, so concurrent callers
            // each add exactly one.
            val c = this.callCounter.get()
            // Zero means destroy has already released the last reference and the handle may have
            // been freed. Calling native code now would use a dead handle.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // This guard keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // The increment above must succeed before block runs, so the handle stays valid for the
        // whole native call.
        try {
            // Callers lift the returned value only after this function returns. The lifting works
            // on Kotlin-side data rather than the handle.
            return block()
        } finally {
            // This decrement always matches the increment performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran while this call was in progress, this decrement is the one that
                // reaches zero, and the handle is freed here.
                cleanable?.clean()
            }
        }
    }

    /**
     * The SuggestionQuery is sent as a RustBuffer. The matching suggestions return as a RustBuffer
     * lifted into a list by FfiConverterSequenceTypeSuggestion.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `query`(`query`: SuggestionQuery): List<Suggestion> {
        val uniffiSuggestionsList = FfiConverterSequenceTypeSuggestion
        return uniffiSuggestionsList.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiSuggestionQuerySerializer = UniffiFfiSerializerRustBuffer
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiSuggestionQuerySerializer.size(),
                uniffiStringSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiSuggestionQuerySerializer.write(uniffiCursor, FfiConverterTypeSuggestionQuery.lower(`query`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_query(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiStringSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Same argument layout as query, but the returned RustBuffer is lifted into a
     * QueryWithMetricsResult instead of a plain list.
     */
    @Throws(SuggestApiException::class, InternalException::class)
    public override fun `queryWithMetrics`(`query`: SuggestionQuery): QueryWithMetricsResult {
        val uniffiQueryWithMetricsResultConverter = FfiConverterTypeQueryWithMetricsResult
        return uniffiQueryWithMetricsResultConverter.lift(preventHandleFree {
            val uniffiLongSerializer = UniffiFfiSerializerLong
            val uniffiSuggestionQuerySerializer = UniffiFfiSerializerRustBuffer
            val uniffiStringSerializer = UniffiFfiSerializerRustBuffer
            val uniffiCallStatusSerializer = UniffiFfiSerializerUniffiRustCallStatus
            val uniffiBuf = Memory(kotlin.math.max(
                uniffiLongSerializer.size() + uniffiSuggestionQuerySerializer.size(),
                uniffiStringSerializer.size() + uniffiCallStatusSerializer.size()
            ))
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            uniffiLongSerializer.write(uniffiCursor, FfiConverterTypeSuggestStore.lower(this))
            uniffiSuggestionQuerySerializer.write(uniffiCursor, FfiConverterTypeSuggestionQuery.lower(`query`))
            UniffiLib.uniffi_ptr_suggest_fn_method_suggeststore_query_with_metrics(uniffiBuf)
            // The buffer now holds the call status followed by the return value
            val uniffiResultCursor = UniffiBufferCursor(uniffiBuf)
            val uniffiCallStatus = uniffiCallStatusSerializer.read(uniffiResultCursor)
            uniffiCheckCallStatus(SuggestApiException.ErrorHandler, uniffiCallStatus)
            uniffiStringSerializer.read(uniffiResultCursor)
        })
    }

    /**
     * Runnable given to the cleaner that frees the native store for one handle. It holds only the
     * handle value.
     */
    public class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // NoHandle instances have handle 0, so there is nothing native to free.
            if (handle == 0.toLong()) {
                return
            }
            // Allocates 8 bytes, exactly enough for the one handle this native free function
            // takes.
            val uniffiBuf = Memory(8L)
            val uniffiCursor = UniffiBufferCursor(uniffiBuf)
            UniffiFfiSerializerHandle.write(uniffiCursor, handle)
            // Passes the handle to the native free function. Nothing is read back.
            UniffiLib.uniffi_ptr_suggest_fn_free_suggeststore(uniffiBuf)
        }
    }

    /**
     * Asks the native side for a second handle to the same store and returns it. The store's own
     * handle and counter are left unchanged.
     */
    @Throws(InternalException::class)
    public fun uniffiCloneHandle(): Long {
        // A zero handle has no native object to clone, so the call fails before any FFI call.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val uniffiBuf = Memory(8L)
        val uniffiCursor = UniffiBufferCursor(uniffiBuf)
        val uniffiHandleSerializer = UniffiFfiSerializerHandle
        uniffiHandleSerializer.write(uniffiCursor, handle)
        // The native clone function overwrites the same 8 bytes with the new handle, which is read
        // back from offset 0.
        UniffiLib.uniffi_ptr_suggest_fn_clone_suggeststore(uniffiBuf)
        // The cloned handle is written back to the start of the buffer
        return uniffiHandleSerializer.read(UniffiBufferCursor(uniffiBuf))
    }

    companion object

}
