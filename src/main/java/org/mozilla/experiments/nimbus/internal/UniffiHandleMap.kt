/*
 * Stores objects under new Long handles so they can be looked up and removed later. get and remove
 * throw InternalException when given an unknown handle.
 */
package org.mozilla.experiments.nimbus.internal

import java.util.concurrent.ConcurrentHashMap

// Maps opaque 64-bit handles to the Kotlin objects they stand for.
internal class UniffiHandleMap<T: Any> {
    val map = ConcurrentHashMap<Long, T>()
    val counter = java.util.concurrent.atomic.AtomicLong(0)

    /**
     * Handles start at 1 and each insert takes the next counter value, so inserting the same
     * object twice gives it two handles.
     */
    fun insert(obj: T): Long = counter.incrementAndGet().also { map[it] = obj }

    fun get(handle: Long): T {
        return map.get(handle) ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    fun remove(handle: Long) {
        if (map.remove(handle) == null) {
            throw InternalException("UniffiHandleMap: Invalid handle")
        }
    }
}
