/*
 * Passes a SearchEngineSelector across as a single 64-bit handle rather than as fields: lift wraps
 * a Long, and lower returns the result of uniffiCloneHandle.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchEngineSelector: FfiConverter<SearchEngineSelector, Long> {
    override fun lift(value: Long): SearchEngineSelector {
        return SearchEngineSelector(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SearchEngineSelector {
        return lift(buf.getLong())
    }

    override fun lower(value: SearchEngineSelector): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Fixed at 8 bytes because write stores only the Long that lower returns.
     */
    override fun allocationSize(value: SearchEngineSelector) = 8UL

    override fun write(value: SearchEngineSelector, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
