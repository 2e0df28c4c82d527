/*
 * Creates threads for an executor.
 */
package mozilla.components.support.base.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes daemon threads named after [prefix], numbered in creation order.
 */
class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    /**
     * The first thread is named "prefix-1", because incrementAndGet runs before the name is built.
     * The atomic counter keeps numbers unique across threads. Daemon threads do not keep the JVM
     * alive.
     */
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "$prefix-${count.incrementAndGet()}").apply { isDaemon = true }
}
