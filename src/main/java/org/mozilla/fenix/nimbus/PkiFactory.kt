/*
 * Wraps the given Variables in a new Pki on each call and ignores the preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class PkiFactory(): Function2<Variables, SharedPreferences?, Pki?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): Pki {
        return Pki(variables)
    }
}
