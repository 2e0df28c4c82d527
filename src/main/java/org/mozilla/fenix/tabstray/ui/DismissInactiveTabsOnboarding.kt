/*
 * Dismisses the inactive-tabs onboarding popup: turns its settings flag off, stamps the
 * last-CFR-shown time from the controller's time provider, then records a Glean dismissal event.
 */
package org.mozilla.fenix.tabstray.ui

import mozilla.telemetry.glean.private.NoExtras
import org.mozilla.fenix.GleanMetrics.TabsTray
import org.mozilla.fenix.tabstray.TabManagerCfrController

class DismissInactiveTabsOnboarding(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    override fun invoke() {
        val controller = this.receiver as TabManagerCfrController
        controller.settings.shouldShowInactiveTabsOnboardingPopup = false
        controller.settings.lastCfrShownTimeInMillis = controller.currentTimeProvider()
        // The event is recorded with no extra fields, after both settings writes.
        TabsTray.inactiveTabsCfrDismissed.record(NoExtras())
    }
}
