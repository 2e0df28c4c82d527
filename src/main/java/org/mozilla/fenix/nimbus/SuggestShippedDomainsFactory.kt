/*
 * Wraps the given Variables in a new SuggestShippedDomains on each call; the nullable preferences
 * argument is never used.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class SuggestShippedDomainsFactory(): Function2<Variables, SharedPreferences?, SuggestShippedDomains?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): SuggestShippedDomains {
        return SuggestShippedDomains(variables)
    }
}
