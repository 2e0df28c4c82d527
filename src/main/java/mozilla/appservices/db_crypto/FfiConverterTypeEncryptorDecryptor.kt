/*
 * Keeps the app's key holders in a concurrent handle table and gives out a Long handle for each,
 * for lowering to native code. remove hands the object back by that handle.
 */
package mozilla.appservices.db_crypto

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Kotlin objects handed to the native side by handle. Kotlin's handles are odd, so they never
 * meet the even handles the native side gives out.
 */
class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1L)

    /**
     * getAndAdd returns the old value, so handles run 1, 3, 5 and so on, with no lock needed.
     */
    fun insert(obj: T): Long = counter.getAndAdd(2L).also { map[it] = obj }

    /**
     * A handle can be removed only once; a second removal, or an unknown handle, throws
     * InternalException.
     */
    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}

class InternalException(message: String) : kotlin.Exception(message)

object FfiConverterTypeEncryptorDecryptor {
    internal val handleMap = UniffiHandleMap<EncryptorDecryptor>()

    fun lower(value: EncryptorDecryptor): Long = handleMap.insert(value)
}
