/*
 * Turns feature variables into a Pqcrypto instance; the optional preferences argument is accepted
 * but unused.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

internal class PqcryptoFactory : Function2<Variables, SharedPreferences?, Pqcrypto> {
    override fun invoke(variables: Variables, prefs: SharedPreferences?): Pqcrypto = Pqcrypto(variables)
}
