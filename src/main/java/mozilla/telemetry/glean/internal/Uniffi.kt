/*
 * Declares the contracts used at the native boundary: a release hook, marker objects that pick a
 * constructor, an exception type, and the interfaces of string, string list, timespan, URL and
 * UUID metrics.
 */
package mozilla.telemetry.glean.internal

/**
 * An object whose native side is released by [destroy].
 */
interface Disposable {
    fun destroy()
}

/** Marks the constructor that takes a handle the native side has already made. */
object UniffiWithHandle

/** Marks the constructor of an object with no native side. */
object NoHandle

/** An error of the native boundary itself. */
class InternalException(message: String) : Exception(message)

/**
 * Each metric interface pairs its recording calls with test readers that take an optional ping
 * name, plus a count of recorded errors per ErrorType.
 */
interface StringMetricInterface {
    fun set(value: String)
    fun testGetValue(ping: String? = null): String?
    fun testGetNumRecordedErrors(errorType: ErrorType): Int
}

interface StringListMetricInterface {
    fun add(item: String)
    fun set(value: List<String>)
    fun testGetValue(ping: String? = null): List<String>?
    fun testGetNumRecordedErrors(errorType: ErrorType): Int
}

interface TimespanMetricInterface {
    fun start()
    fun stop()
    fun cancel()
    fun setRawNanos(elapsedNanos: Long)
    /**
     * The parameter names differ between interfaces (ping, pingName, ping_name), so callers
     * passing named arguments must use each interface's own spelling.
     */
    fun testGetValue(pingName: String? = null): Long?
    fun testGetNumRecordedErrors(errorType: ErrorType): Int
}

interface UrlMetricInterface {
    fun set(value: String)
    fun testGetValue(ping_name: String? = null): String?
    fun testGetNumRecordedErrors(errorType: ErrorType): Int
}

interface UuidMetricInterface {
    fun generateAndSet(): String
    fun set(value: String)
    fun testGetValue(ping_name: String? = null): String?
    fun testGetNumRecordedErrors(errorType: ErrorType): Int
}
