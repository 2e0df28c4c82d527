package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so no PdfViewer is built inside this invoke().
 */
class FxNimbusFeaturesLambda49 : Function0<FeatureHolder<PdfViewer>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<PdfViewer> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "pdf-viewer",
            { PdfViewer(it) }
        )
    }
}
