/*
 * A function value that builds a TabGroupsDragAndDrop from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val TabGroupsDragAndDropFactory = fun(variables: Variables, preferences: SharedPreferences?): TabGroupsDragAndDrop {
    return TabGroupsDragAndDrop(variables)
}
