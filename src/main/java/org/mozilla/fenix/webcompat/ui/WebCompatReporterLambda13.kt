/*
 * Unlike the no-argument callbacks that return Unit, this one returns a value. A classId of 0
 * sends SendReportClicked to the captured action handler and yields Unit; any other classId yields
 * the crash database for a crash-list fragment's context.
 */
package org.mozilla.fenix.webcompat.ui

import mozilla.components.lib.crash.db.CrashDatabase
import mozilla.components.lib.crash.ui.AbstractCrashListFragment
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

/**
 * Shared no-argument callback; [classId] selects which action runs on [captured].
 */
class WebCompatReporterLambda13(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onAction = captured as Function1<WebCompatReporterAction, *>
                // Whatever the handler returns is dropped in favour of Unit.
                onAction.invoke(WebCompatReporterAction.SendReportClicked)
                Unit
            }
            else -> {
                val fragment = captured as AbstractCrashListFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch only works while it is attached.
                CrashDatabase.get(fragment.requireContext())
            }
        }
    }
}
