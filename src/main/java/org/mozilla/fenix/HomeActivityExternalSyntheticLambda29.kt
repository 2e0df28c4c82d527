/*
 * Handles three selectors. Selector 0 builds a HomepageTabBinding, selector 1 reads a sync
 * worker's input flag, and any other selector resolves the "term-of-service-data" entry of
 * ExtraCardData against its defaults, using the same null rules as the marketing-data reader.
 */
package org.mozilla.fenix

import mozilla.components.service.fxa.sync.WorkManagerSyncWorker
import org.mozilla.fenix.bindings.HomepageTabBinding
import org.mozilla.fenix.components.DefaultHomepageAsANewTabPreferenceRepository
import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.nimbus.ExtraCardData
import org.mozilla.fenix.nimbus.TermsOfServiceData

class `HomeActivity$$ExternalSyntheticLambda29`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val store = activity.fenixApplication.components.core.store
                val appStore = activity.fenixApplication.components.appStore
                // A new DefaultHomepageAsANewTabPreferenceRepository is built around the current
                // settings on each call.
                return HomepageTabBinding(store, appStore, activity.browsingModeManager, activity.fenixApplication.components.useCases.fenixBrowserUseCases, DefaultHomepageAsANewTabPreferenceRepository(activity.fenixApplication.components.settings))
            }
            1 -> {
                val worker = captured as WorkManagerSyncWorker
                // WorkManager's Data returns the given default when the key is absent, so a worker
                // started without "is_full_sync" runs as a full sync.
                return worker.params.inputData.getBoolean("is_full_sync", true)
            }
            else -> {
                val data = captured as ExtraCardData
                // The key is spelled "term-of-service-data"; a variables set written under any
                // other spelling resolves to the default.
                val termsVariables = data._variables.getVariables("term-of-service-data")
                if (termsVariables == null) {
                    // When the key is absent, the stored default is returned unchanged, even if it
                    // is null.
                    return data._defaults.termOfServiceData
                }
                val termsData = TermsOfServiceData(termsVariables)
                val defaultTermsData = data._defaults.termOfServiceData
                // Layer the parsed values over the defaults when there are any.
                return if (defaultTermsData != null) TermsOfServiceData(termsData._variables, defaultTermsData._defaults) else termsData
            }
        }
    }
}
