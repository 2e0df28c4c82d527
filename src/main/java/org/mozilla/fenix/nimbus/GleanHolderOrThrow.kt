/*
 * Implements a no-argument function typed to return Any, so callers must cast the result. The
 * failing branch throws IllegalStateException through error, so only id 0 returns normally.
 */
package org.mozilla.fenix.nimbus

import kotlin.jvm.functions.Function0
import org.mozilla.experiments.nimbus.internal.FeatureHolder

// classId 0 builds the feature holder; any other id fails with a missing lifecycle owner.
@Suppress("ClassName", "UNUSED_PARAMETER")
public class GleanHolderOrThrow : Function0<Any> {
        private var classId: Byte

    public constructor(classId: Byte) {
        this.classId = classId
    }
        override fun invoke(): Any {
            when (classId) {
                0.toByte() -> {
                    // Each call makes a new holder. Its lambda drops the second argument and
                    // builds Glean from the variables alone.
                    return FeatureHolder(FxNimbus.getSdk, "glean") { variables, _ ->
                        Glean(variables)
                    }
                }
                else -> {
                    error("CompositionLocal LocalLifecycleOwner not present")
                }
            }
        }
}
