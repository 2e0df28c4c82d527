/*
 * Creates a new SearchOptimizationOption from the given Variables on every call and never reads
 * the nullable preferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class SearchOptimizationOptionFactory(): Function2<Variables, SharedPreferences?, SearchOptimizationOption?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): SearchOptimizationOption {
        return SearchOptimizationOption(variables)
    }
}
