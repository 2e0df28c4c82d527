/*
 * Three no-argument actions share this class, each casting the single captured object to the type
 * its branch needs. A classId of 0 cancels the reporter through its store, 1 stops the crash
 * telemetry service, and any other value closes the labs dialog.
 */
package org.mozilla.fenix.webcompat.ui

import mozilla.components.lib.crash.service.SendCrashTelemetryService
import org.mozilla.fenix.settings.labs.store.LabsAction
import org.mozilla.fenix.settings.labs.store.LabsStore
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction
import org.mozilla.fenix.webcompat.store.WebCompatReporterStore

/**
 * Shared no-argument callback; [classId] selects which action runs on [captured].
 */
class WebCompatReporterLambda11(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Unit {

    override fun invoke() {
        when (classId.toInt()) {
            // Cancelling goes through the store as an action, so the store decides what cancelling
            // does.
            0 -> (captured as WebCompatReporterStore).dispatch(WebCompatReporterAction.CancelClicked)
            1 -> {
                val service = captured as SendCrashTelemetryService
                // stopSelf is the Android Service call that asks the service to end itself.
                service.stopSelf()
            }
            else -> (captured as LabsStore).dispatch(LabsAction.CloseDialog)
        }
    }
}
