/*
 * Defines a sink that receives handled exceptions for reporting.
 */
package mozilla.components.concept.base.crash

/**
 * Something that reports errors that were caught and handled.
 */
interface CrashReporting {
    fun submitCaughtException(throwable: Throwable)
}
