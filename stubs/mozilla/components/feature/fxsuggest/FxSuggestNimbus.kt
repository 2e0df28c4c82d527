// Stand-in for the feature registry of the suggestions module (not here): one feature, which
// providers the address bar uses, with no variables read.
package mozilla.components.feature.fxsuggest

import org.json.JSONObject
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.FeatureHolder
import org.mozilla.experiments.nimbus.internal.FeatureManifestInterface

/**
 * The features of the suggestions module.
 */
object FxSuggestNimbus : FeatureManifestInterface<FxSuggestNimbus.Features> {
    var getSdk: () -> FeaturesInterface? = { null }

    override val features = Features()

    override fun initialize(getSdk: () -> FeaturesInterface?) {
        this.getSdk = getSdk
        features.awesomebarSuggestionProvider.withSdk(getSdk)
    }

    override fun invalidateCachedValues() {
        features.awesomebarSuggestionProvider.withCachedValue(null)
    }

    override fun getFeature(featureId: String): FeatureHolder<*>? =
        if (featureId == "awesomebar-suggestion-provider") features.awesomebarSuggestionProvider else null

    class Features {
        val awesomebarSuggestionProvider: FeatureHolder<AwesomebarSuggestionProvider> by lazy {
            FeatureHolder({ getSdk() }, "awesomebar-suggestion-provider") { variables, _ ->
                AwesomebarSuggestionProvider(variables)
            }
        }
    }
}

/**
 * Which suggestion providers the address bar uses.
 */
class AwesomebarSuggestionProvider(private val _variables: Variables) : FMLFeatureInterface {
    /**
     * Nothing is recorded: the engine here reports no exposure.
     */
    fun watchExperiment() = Unit

    /**
     * Always an empty object here, whereas a feature class generated from a Nimbus manifest writes
     * out its variables' values.
     */
    override fun toJSONObject() = JSONObject()
}
