/*
 * Holds the single messaging feature and gives it an SDK getter. initialize stores the getter and
 * passes it to the feature holder, invalidateCachedValues clears the holder's cached value, and
 * getFeature looks the holder up by id. The holder is built lazily on first access.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.internal.FeatureHolder
import org.mozilla.experiments.nimbus.internal.FeatureManifestInterface

/**
 * The features of the messaging module: the messages the app shows and when it shows them.
 */
object FxNimbusMessaging : FeatureManifestInterface<FxNimbusMessaging.Features> {
    /**
     * Until initialize runs, this yields null.
     */
    var getSdk: () -> FeaturesInterface? = { null }

    override val features = Features()

    override fun initialize(getSdk: () -> FeaturesInterface?) {
        this.getSdk = getSdk
        features.messaging.withSdk(getSdk)
    }

    override fun invalidateCachedValues() {
        features.messaging.withCachedValue(null)
    }

    override fun getFeature(featureId: String): FeatureHolder<*>? =
        if (featureId == "messaging") features.messaging else null

    class Features {
        val messaging: FeatureHolder<Messaging> by lazy {
            // The lambda reads getSdk at each call instead of capturing the current getter, so a
            // later initialize replaces what the holder sees.
            FeatureHolder({ getSdk() }, "messaging") { variables, prefs -> Messaging(variables, prefs) }
        }
    }
}
