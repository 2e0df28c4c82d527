/*
 * A callback that sends LogPingsToConsoleToggled to the Glean debug tools store. Each invoke sends
 * the action once, so two calls send it twice.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.debugsettings.gleandebugtools.GleanDebugToolsAction
import org.mozilla.fenix.debugsettings.gleandebugtools.GleanDebugToolsStore

internal class SetupChecklistLogPings(
    private val store: GleanDebugToolsStore
) : () -> Unit {
    override fun invoke() {
        store.dispatch(GleanDebugToolsAction.LogPingsToConsoleToggled)
    }
}
