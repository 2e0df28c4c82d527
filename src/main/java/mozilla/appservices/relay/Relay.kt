package mozilla.appservices.relay

import com.sun.jna.Memory

// Internal JNA stuff

@Synchronized
internal fun findLibraryName(componentName: String): String {
    // A system property can replace the default library name for this component.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "megazord"
}

internal const val UNIFFI_CALL_SUCCESS: Byte = 0

internal const val UNIFFI_CALL_ERROR: Byte = 1

internal const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

internal fun <E : Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    when {
        status.isSuccess -> return
        // Expected errors become the typed exception through the handler; panics and unknown codes
        // become InternalException.
        status.isError -> throw errorHandler.lift(status.errorBuf)
        status.isPanic ->
            // when the rust code sees a panic, it tries to construct a rustBuffer
            // with the message.  but if that code panics, then it just sends back
            // an empty buffer.
            if (status.errorBuf.len > 0) {
                throw InternalException(FfiConverterString.lift(status.errorBuf))
            } else {
                throw InternalException("Rust panic")
            }
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

// Older or newer library builds may not be compatible with these bindings,
// so the contract version is checked at runtime.
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Contract version these bindings were generated for
    val bindingsContractVersion = 30
    // Get the scaffolding contract version by calling into the dylib
    val memory = Memory(8L)
    // Eight bytes are allocated, but only an Int is read back as the version.
    lib.uniffi_ptr_relay_uniffi_contract_version(memory)
    val scaffoldingContractVersion = UniffiFfiSerializerInt.read(UniffiBufferCursor(memory))
    if (bindingsContractVersion != scaffoldingContractVersion) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

fun uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib.ensureInitialized()
    UniffiLib.ensureInitialized()
}

private inline fun <T> uniffiRun(block: () -> T): T = block()

// Runs the block and then destroys the object, ignoring any error from destroying it.
inline fun <T : Disposable?, R> T.use(block: (T) -> R) =
    try {
        block(this)
    } finally {
        try {
            // The safe call skips destroy on a null receiver, and the block still runs with null.
            this?.destroy()
        } catch (e: Throwable) {
            // swallow
        }
    }

// Prefer java.lang.ref.Cleaner where available, otherwise fall back to the JNA cleaner.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // This probe throws ClassNotFoundException on runtimes without java.lang.ref.Cleaner,
        // which selects the JNA fallback.
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        UniffiJnaCleaner()
    }

private const val UNIFFI_HANDLEMAP_INITIAL = 1L

private const val UNIFFI_HANDLEMAP_DELTA = 2L
