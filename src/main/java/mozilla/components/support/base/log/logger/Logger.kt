/*
 * Passes each message, with its optional throwable, to android.util.Log at info, warn or error
 * level, always under the tag given at construction.
 */
package mozilla.components.support.base.log.logger

import android.util.Log

/**
 * Writes messages to the system log under [tag].
 */
class Logger(private val tag: String) {
    fun info(message: String, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }

    fun warn(message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    fun error(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
