/*
 * Each call creates a new FeatureHolder on FxNimbus.getSdk under "google-lens-integration", which
 * builds GoogleLensIntegration from the variables only.
 */
package org.mozilla.fenix.nimbus

import kotlin.jvm.functions.Function0
import org.mozilla.experiments.nimbus.internal.FeatureHolder

public class GoogleLensIntegrationHolder() : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "google-lens-integration") { variables, _ ->
            GoogleLensIntegration(variables)
        }
    }
}
