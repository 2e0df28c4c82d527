/*
 * Builds a new Onboarding from the given Variables each time it is called and never reads
 * preferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class OnboardingFactory(): Function2<Variables, SharedPreferences?, Onboarding?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): Onboarding {
        return Onboarding(variables)
    }
}
