// Stand-in for the feature registry of the browser engine module (not here): one feature, the
// engine's PDF viewer, whose configuration the engine would apply to its own preferences.
package mozilla.components.browser.engine.gecko

import org.json.JSONObject
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.FeatureHolder
import org.mozilla.experiments.nimbus.internal.FeatureManifestInterface

object GeckoNimbus : FeatureManifestInterface<GeckoNimbus.Features> {
    var getSdk: () -> FeaturesInterface? = { null }

    override val features = Features()

    override fun initialize(getSdk: () -> FeaturesInterface?) {
        this.getSdk = getSdk
        features.pdfjs.withSdk(getSdk)
    }

    override fun invalidateCachedValues() {
        features.pdfjs.withCachedValue(null)
    }

    override fun getFeature(featureId: String): FeatureHolder<*>? =
        if (featureId == "pdfjs") features.pdfjs else null

    class Features {
        val pdfjs: FeatureHolder<Pdfjs> by lazy {
            FeatureHolder({ getSdk() }, "pdfjs") { variables, _ -> Pdfjs(variables) }
        }
    }
}

/**
 * The engine's PDF viewer; the stand-in engine has no preferences to keep in step with it.
 */
class Pdfjs(private val _variables: Variables) : FMLFeatureInterface {
    fun watch() = Unit

    /**
     * Always an empty object here, whereas a feature class generated from a Nimbus manifest writes
     * out its variables' values.
     */
    override fun toJSONObject() = JSONObject()
}
