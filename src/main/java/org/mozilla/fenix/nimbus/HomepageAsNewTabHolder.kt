/*
 * Each call creates a new FeatureHolder on FxNimbus.getSdk under "homepage-as-new-tab", which
 * builds HomepageAsNewTab from the variables only.
 */
package org.mozilla.fenix.nimbus

import kotlin.jvm.functions.Function0
import org.mozilla.experiments.nimbus.internal.FeatureHolder

public class HomepageAsNewTabHolder() : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "homepage-as-new-tab") { variables, _ ->
            HomepageAsNewTab(variables)
        }
    }
}
