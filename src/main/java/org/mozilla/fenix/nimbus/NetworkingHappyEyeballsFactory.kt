/*
 * Wraps the given Variables in a new NetworkingHappyEyeballs on each call; the nullable
 * preferences argument is never read.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class NetworkingHappyEyeballsFactory(): Function2<Variables, SharedPreferences?, NetworkingHappyEyeballs?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): NetworkingHappyEyeballs {
        return NetworkingHappyEyeballs(variables)
    }
}
