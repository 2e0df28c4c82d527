package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so this invoke() never builds an ImportBookmarksFeature
 * itself.
 */
class FxNimbusFeaturesLambda26 : Function0<FeatureHolder<ImportBookmarksFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<ImportBookmarksFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "import-bookmarks",
            { ImportBookmarksFeature(it) }
        )
    }
}
