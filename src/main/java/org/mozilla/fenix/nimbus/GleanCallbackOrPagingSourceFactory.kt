package org.mozilla.fenix.nimbus

import androidx.paging.DataSource
import androidx.paging.LegacyPagingSource
import kotlinx.coroutines.Dispatchers

// classId 1 runs the wrapped callback, any other value builds a paging source from the wrapped factory.
internal class GleanCallbackOrPagingSourceFactory(
    private val target: Any,
    private val classId: Byte,
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        1.toByte() -> {
            (target as Function0<*>).invoke()
            // The callback's result is discarded, so callers always receive Unit.
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val factory = target as DataSource.Factory<Any, Any>
            // factory.create() runs on every invocation, and Dispatchers.IO is passed as the fetch
            // context.
            LegacyPagingSource(
                Dispatchers.IO,
                factory.create(),
            )
        }
    }
}
