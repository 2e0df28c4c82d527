/*
 * Builds a new DefaultExpandedToolbar from the given Variables on each call and ignores the
 * nullable preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class DefaultExpandedToolbarFactory(): Function2<Variables, SharedPreferences?, DefaultExpandedToolbar?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): DefaultExpandedToolbar {
        return DefaultExpandedToolbar(variables)
    }
}
