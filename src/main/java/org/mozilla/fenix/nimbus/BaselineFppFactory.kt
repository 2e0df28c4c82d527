/*
 * Wraps the given Variables in a new BaselineFpp on each call and never reads the preferences
 * argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class BaselineFppFactory(): Function2<Variables, SharedPreferences?, BaselineFpp?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): BaselineFpp {
        return BaselineFpp(variables)
    }
}
