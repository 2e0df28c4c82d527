package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so no PdfViewerFeature is built inside this invoke().
 */
class FxNimbusFeaturesLambda49 : Function0<FeatureHolder<PdfViewerFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<PdfViewerFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "pdf-viewer",
            { PdfViewerFeature(it) }
        )
    }
}
