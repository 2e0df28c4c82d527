package mozilla.appservices.push

import com.sun.jna.Memory

@Synchronized
internal fun findLibraryName(componentName: String): String {
    // A system property named after the component takes precedence. Without it, every component
    // loads from the shared "megazord" library.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }

    return "megazord"
}

internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // Use java.lang.ref.Cleaner when the runtime provides it
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        // Class.forName throws ClassNotFoundException on runtimes that lack java.lang.ref.Cleaner,
        // so JNA's cleaner is the fallback there.
        UniffiJnaCleaner()
    }

const val UNIFFI_CALL_SUCCESS: Byte = 0
const val UNIFFI_CALL_ERROR: Byte = 1
const val UNIFFI_CALL_UNEXPECTED_ERROR: Byte = 2

internal fun <E : Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus,
) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        // Only UNIFFI_CALL_ERROR carries a typed error, so only it goes through the handler. The
        // other failure codes become InternalException.
        throw errorHandler.lift(status.errorBuf)
    } else if (status.isPanic()) {
        // When the rust code sees a panic, it tries to construct a rustBuffer
        // with the message.  But if that code panics, then it just sends back
        // an empty buffer.
        if (status.errorBuf.len > 0) {
            throw InternalException(FfiConverterString.lift(status.errorBuf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}

internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 30
    // Get the scaffolding contract version by calling the into the dylib
    val ffiValue = Memory(8L)
    lib.uniffi_ptr_push_uniffi_contract_version(ffiValue)
    val scaffolding_contract_version = UniffiFfiSerializerInt.read(UniffiBufferCursor(ffiValue))
    // A version mismatch means both sides may lay out arguments differently, so no further call is
    // attempted.
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

// Initial value and increment amount for handles. 
// These ensure that Kotlin-generated handles always have the lowest bit set
private const val UNIFFI_HANDLEMAP_INITIAL: Long = 1L
private const val UNIFFI_HANDLEMAP_DELTA: Long = 2L

/**
 * @suppress
 */
public fun uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib.ensureInitialized()
    UniffiLib.ensureInitialized()
}

/**
 * A null receiver just runs the block. Errors from destroy() are swallowed so they never replace
 * the block's result or its exception.
 */
fun <T : Disposable?, R> T.use(block: (T) -> R): R =
    when (this) {
        is Disposable -> try {
            block(this)
        } finally {
            try {
                destroy()
            } catch (destroyException: Throwable) {
                // swallow
            }
        }
        else -> block(this)
    }

private inline fun <T> uniffiRun(block: () -> T): T = block()
