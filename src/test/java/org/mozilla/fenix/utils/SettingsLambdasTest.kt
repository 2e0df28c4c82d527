/*
 * Checks that SettingsLambda2 reads its value from the Nimbus feature configuration: it returns
 * false with no configuration, and true once FxNimbus is initialized with JSON features that
 * enable the homescreen `header` section.
 */
package org.mozilla.fenix.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.experiments.nimbus.JSONFeatures
import org.mozilla.fenix.nimbus.FxNimbus
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsLambdasTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `settings defaults follow the feature configuration`() {
        val settings = Settings(context)
        assertEquals(false, SettingsLambda2(settings).invoke())

        val engine = JSONFeatures(context, JSONObject("""{"homescreen": {"sections-enabled": {"header": true}}}"""))
        FxNimbus.initialize { engine }
        assertEquals(true, SettingsLambda2(settings).invoke())
    }
}
