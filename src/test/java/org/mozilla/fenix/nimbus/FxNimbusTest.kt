/*
 * Checks the feature accessors on FxNimbus against a JSONFeatures engine built from a JSON map of
 * feature ids to variable objects. engine() installs that engine through initialize, so every
 * feature read after it goes to the new engine. value() merges the engine's values into the
 * defaults one variable at a time. It keeps a default when a value has the wrong type, drops
 * unknown enum entries and keys, and resolves resource names to strings. Values stay cached until
 * invalidateCachedValues is called.
 */
package org.mozilla.fenix.nimbus

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.experiments.nimbus.JSONFeatures
import org.mozilla.experiments.nimbus.internal.FeatureHolder
import org.mozilla.experiments.nimbus.internal.PrefBranch
import org.mozilla.fenix.R
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FxNimbusTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns the engine so a test can change its configuration later; the lambda hands back the
     * same instance on every call.
     */
    private fun engine(json: String) = JSONFeatures(context, JSONObject(json)).also { sdk -> FxNimbus.initialize { sdk } }

    @Test
    fun `the started app reads every feature with its defaults`() {
        // This test installs no engine itself, so it relies on the one already set on FxNimbus
        // being a JSONFeatures.
        assertTrue(FxNimbus.getSdk() is JSONFeatures)
        val doh = FxNimbus.features.doh.value()
        assertTrue(doh.showUi)
        assertFalse(doh.autoselectEnabled)
        assertEquals(
            context.getString(R.string.nova_onboarding_sync_title),
            FxNimbus.features.junoOnboarding.value().cards.getValue("sync-sign-in").title,
        )
        // Finds every public FeatureHolder accessor by reflection, so the count of 101 fails as
        // soon as a feature is added or removed.
        val holders = FxNimbus.Features::class.java.declaredMethods
            .filter { it.returnType == FeatureHolder::class.java && java.lang.reflect.Modifier.isPublic(it.modifiers) }
            .map { it.invoke(FxNimbus.features) as FeatureHolder<*> }
        assertEquals(101, holders.size)
        for (holder in holders) {
            // Each holder must be found again under its own id, and its value must serialize to
            // JSON without throwing.
            assertSame(holder.featureId, holder, FxNimbus.getFeature(holder.featureId))
            (holder.value() as org.mozilla.experiments.nimbus.internal.FMLObjectInterface).toJSONObject()
        }
    }

    @Test
    fun `engine values override the defaults variable by variable`() {
        engine(
            """{
            "doh": {"show-ui": false, "autoselect-enabled": "yes"},
            "ip-protection": {"data-limit-gigabyte": 12},
            "networkingBannedPorts": {"bannedPortList": "21,22"},
            "onboarding": {"order": ["sync", "bogus", "themes"]},
            "homescreen": {"sections-enabled": {"top-sites": false, "bogus": false}},
            "homepage-opening-screen-default": {"default-option": "last-tab"},
            "juno-onboarding": {"cards": {"default-browser": {"ordering": 99, "prerequisites": ["A", 1]}, "new": {"card-type": "theme-selection"}},
                "conditions": {"A": "true"}},
            "glean": {"gleanMetricConfiguration": {"event_threshold": 5}, "ping-lifetime-threshold": 1.5}
            }""",
        )
        val features = FxNimbus.features
        // show-ui is a proper boolean and is taken. autoselect-enabled is a string where a boolean
        // belongs, so its default false stays.
        assertFalse(features.doh.value().showUi)
        assertFalse(features.doh.value().autoselectEnabled)
        assertEquals(12, features.ipProtection.value().dataLimitGigabyte)
        assertEquals("21,22", features.networkingBannedPorts.value().bannedPortList)
        // bogus is not an OnboardingPanel, so it is dropped and the valid entries keep their
        // order.
        assertEquals(listOf(OnboardingPanel.SYNC, OnboardingPanel.THEMES), features.onboarding.value().order)
        val sections = features.homescreen.value().sectionsEnabled
        assertEquals(false, sections[HomeScreenSection.TOP_SITES])
        // Only top-sites is overridden and the unknown key is dropped, so the map keeps 7 entries
        // with POCKET still true.
        assertEquals(7, sections.size)
        assertEquals(true, sections[HomeScreenSection.POCKET])
        assertEquals(OpeningScreenOption.LAST_TAB, features.homepageOpeningScreenDefault.value().defaultOption)

        val juno = features.junoOnboarding.value()
        val card = juno.cards.getValue("default-browser")
        assertEquals(99, card.ordering)
        // A list mixing a string with a number falls back whole to its default ALWAYS; the valid
        // "A" is not kept.
        assertEquals(listOf("ALWAYS"), card.prerequisites)
        // primaryButtonLabel was not given, so it keeps this card's default while ordering takes
        // the override.
        assertEquals(context.getString(R.string.nova_onboarding_set_to_default_button), card.primaryButtonLabel)
        assertEquals(OnboardingCardType.THEME_SELECTION, juno.cards.getValue("new").cardType)
        // A new key adds a card next to the defaults instead of replacing the map.
        assertEquals(setOf("terms-of-service", "default-browser", "sync-sign-in", "marketing", "new"), juno.cards.keys)
        // Conditions merge the same way, with A added beside the default entries.
        assertEquals(mapOf("ALWAYS" to "true", "NEVER" to "false", "A" to "true"), juno.conditions)

        val glean = features.glean.value()
        assertEquals(5, glean.gleanMetricConfiguration.eventThreshold)
        // The fractional 1.5 is not taken as the threshold, which reads 1000.
        assertEquals(1000, glean.pingLifetimeThreshold)
    }

    @Test
    fun `text and images resolve through the resources and are written back`() {
        engine(
            """{"juno-onboarding": {"cards": {"sync-sign-in": {"title": "nova_onboarding_negative_button",
            "body": "Plain words", "image-res": "nova_onboarding_tou", "card-type": "notification-permission"}}}}""",
        )
        val card = FxNimbus.features.junoOnboarding.value().cards.getValue("sync-sign-in")
        // A value naming a string resource becomes that resource's text; body names none and stays
        // as given.
        assertEquals(context.getString(R.string.nova_onboarding_negative_button), card.title)
        assertEquals("Plain words", card.body)
        // Images keep their resource name instead of being resolved.
        assertEquals("nova_onboarding_tou", card.imageRes.resourceName)

        // toJSONObject writes resolved text but names for images, and default cards such as
        // terms-of-service and marketing are written too.
        val json = FxNimbus.features.junoOnboarding.value().toJSONObject().getJSONObject("cards")
        val written = json.getJSONObject("sync-sign-in")
        assertEquals(card.title, written.getString("title"))
        assertEquals("nova_onboarding_tou", written.getString("image-res"))
        assertEquals("notification-permission", written.getString("card-type"))
        val terms = json.getJSONObject("terms-of-service").getJSONObject("extra-data").getJSONObject("term-of-service-data")
        assertEquals(context.getString(R.string.nova_onboarding_tou_body_line_1_link_text), terms.getString("line-one-link-text"))
        assertEquals("nova_onboarding_marketing", json.getJSONObject("marketing").getString("image-res"))
    }

    @Test
    fun `initialize, invalidate, lookup and the engine prefs map`() {
        val sdk = engine("""{"doh": {"show-ui": false}}""")
        assertFalse(FxNimbus.features.doh.value().showUi)
        sdk.setConfiguration("doh", JSONObject("""{"show-ui": true}"""))
        // The cached value still wins until the cache is invalidated.
        assertFalse(FxNimbus.features.doh.value().showUi)
        FxNimbus.invalidateCachedValues()
        assertTrue(FxNimbus.features.doh.value().showUi)

        assertSame(FxNimbus.features.networkingBannedPorts, FxNimbus.getFeature("networkingBannedPorts"))
        // Lookup is by exact feature id, so a different spelling and an id with no holder both
        // give null.
        assertNull(FxNimbus.getFeature("networking-banned-ports"))
        assertNull(FxNimbus.getFeature("messaging"))

        // The map goes from feature id to variable name to the pref that variable sets and the
        // branch it writes.
        val prefs = FxNimbus.geckoPrefsMap()
        assertEquals(PrefBranch.USER, prefs.getValue("gecko-nimbus-validation").getValue("test-preference-2").branch)
        assertEquals(
            "network.http.happy_eyeballs_enabled",
            prefs.getValue("networking-happy-eyeballs").getValue("enabled").pref,
        )
        // Every feature named in the prefs map must also resolve through getFeature.
        assertTrue(prefs.keys.all { FxNimbus.getFeature(it) != null })
    }
}
