/*
 * Implements a no-argument function typed to return Any, so callers must cast the result to the
 * type their id produces.
 */
package org.mozilla.fenix.nimbus

import kotlin.jvm.functions.Function0
import mozilla.components.service.nimbus.messaging.MicrosurveyOrdering
import org.mozilla.experiments.nimbus.internal.FeatureHolder

// classId 0 builds the feature holder; any other id yields the microsurvey ordering.
@Suppress("ClassName", "UNUSED_PARAMETER")
public class HolderOrOrdering : Function0<Any> {
        private var classId: Byte

    public constructor(classId: Byte) {
        this.classId = classId
    }
        override fun invoke(): Any {
            when (classId) {
                0.toByte() -> {
                    // A new holder is made on every call, and its lambda passes only the variables
                    // to GeckoNimbusValidation, dropping the second argument.
                    return FeatureHolder(FxNimbus.getSdk, "gecko-nimbus-validation") { variables, _ ->
                        GeckoNimbusValidation(variables)
                    }
                }
                else -> {
                    // MicrosurveyOrdering is returned as a value; nothing new is constructed on
                    // this branch.
                    return MicrosurveyOrdering
                }
            }
        }
}
