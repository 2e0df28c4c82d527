/*
 * Wraps the given Variables in a new HomepageTrendingRecentSearch on each call; the nullable
 * preferences argument is never read.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class HomepageTrendingRecentSearchFactory(): Function2<Variables, SharedPreferences?, HomepageTrendingRecentSearch?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): HomepageTrendingRecentSearch {
        return HomepageTrendingRecentSearch(variables)
    }
}
