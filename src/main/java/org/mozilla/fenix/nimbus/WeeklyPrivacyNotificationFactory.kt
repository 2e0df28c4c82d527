/*
 * Builds a new WeeklyPrivacyNotification from the given Variables on each call and ignores the
 * nullable preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class WeeklyPrivacyNotificationFactory(): Function2<Variables, SharedPreferences?, WeeklyPrivacyNotification?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): WeeklyPrivacyNotification {
        return WeeklyPrivacyNotification(variables)
    }
}
