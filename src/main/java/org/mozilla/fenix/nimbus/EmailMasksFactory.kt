/*
 * Returns a new EmailMasks built from the given Variables; the preferences argument is accepted
 * but never used.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class EmailMasksFactory(): Function2<Variables, SharedPreferences?, EmailMasks?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): EmailMasks {
        return EmailMasks(variables)
    }
}
