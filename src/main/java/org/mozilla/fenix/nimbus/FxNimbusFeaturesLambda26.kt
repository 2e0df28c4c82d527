package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so this invoke() never builds an ImportBookmarks
 * itself.
 */
class FxNimbusFeaturesLambda26 : Function0<FeatureHolder<ImportBookmarks>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<ImportBookmarks> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "import-bookmarks",
            { ImportBookmarks(it) }
        )
    }
}
