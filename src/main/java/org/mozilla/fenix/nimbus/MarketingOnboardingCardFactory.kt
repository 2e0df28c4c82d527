/*
 * A function value that builds a MarketingOnboardingCard from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val MarketingOnboardingCardFactory = fun(variables: Variables, preferences: SharedPreferences?): MarketingOnboardingCard {
    return MarketingOnboardingCard(variables)
}
