/*
 * Builds a Nimbus feature holder for the "weekly-privacy-notification" feature id, handing the
 * conversion of variables to a WeeklyPrivacyNotificationFactory instance.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

internal class WeeklyPrivacyNotificationFeature : Function0<Any?> {
    /**
     * Creates the holder for the weekly privacy notification feature.
     */
    fun weeklyPrivacyNotification(): FeatureHolder<WeeklyPrivacyNotification> {
        // A fresh factory and holder are made on every call, including each invoke.
        return FeatureHolder(
            FxNimbus.getSdk,
            "weekly-privacy-notification",
            WeeklyPrivacyNotificationFactory(),
        )
    }

    override fun invoke(): Any = weeklyPrivacyNotification()
}
