/*
 * Turns a Variables set into a new AddressbarFocusMode on every call and ignores the preferences
 * argument, which may be null.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class AddressbarFocusModeFactory(): Function2<Variables, SharedPreferences?, AddressbarFocusMode?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): AddressbarFocusMode {
        return AddressbarFocusMode(variables)
    }
}
