/*
 * Creates a new ImportBookmarks from the given Variables each time it is called and leaves
 * preferences unread.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class ImportBookmarksFactory(): Function2<Variables, SharedPreferences?, ImportBookmarks?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): ImportBookmarks {
        return ImportBookmarks(variables)
    }
}
