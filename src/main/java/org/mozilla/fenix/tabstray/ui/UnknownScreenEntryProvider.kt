/*
 * Fallback entry provider that throws IllegalStateException naming whatever key it receives, null
 * included.
 */
package org.mozilla.fenix.tabstray.ui

object UnknownScreenEntryProvider : (Any?) -> Any {
    override fun invoke(key: Any?): Any = throw IllegalStateException("Unknown screen $key")
}
