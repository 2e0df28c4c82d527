/*
 * For classId 0, returns a new FeatureHolder that ties "ads-client-for-stories" to an
 * AdsClientForStories factory; any other id yields Unit.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda33(val classId: Byte) : Function0<Any> {
    override fun invoke(): Any {
        // The result is typed Any, so callers must cast it to use the holder.
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "ads-client-for-stories",
                { AdsClientForStories(it) }
            )
            else -> Unit
        }
    }
}
