/*
 * A function value that builds a ListenToPage from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val ListenToPageFactory = fun(variables: Variables, preferences: SharedPreferences?): ListenToPage {
    return ListenToPage(variables)
}
