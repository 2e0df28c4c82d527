package org.mozilla.fenix

import android.app.Application
import mozilla.components.feature.unifiedpush.DistributorChoiceCallback
import mozilla.components.feature.unifiedpush.UnifiedPushFeature
import org.unifiedpush.android.connector.UnifiedPush

/**
 * The application class: Android creates it before any activity, as the manifest names it.
 */
open class FenixApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The feature makes itself UnifiedPushProcessor.instance; once a distributor is in use, the
        // callback registers the default instance and every stored scope with it.
        val push = UnifiedPushFeature(this)
        UnifiedPush.tryUseCurrentOrDefaultDistributor(this, DistributorChoiceCallback(push) {})
    }
}
