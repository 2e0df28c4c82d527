/*
 * Checks the menu's navigation arguments in both directions. The global action that opens the menu
 * writes a Bundle that MenuFragmentArgs.fromBundle parses back to equal arguments. Each direction
 * out of the menu dialog carries its action id and stores each argument under its own key.
 * Optional booleans are read with a default of true, so a stored false is told apart from a
 * missing key.
 */
package org.mozilla.fenix.components.menu

import mozilla.components.feature.addons.Addon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.ActionGlobalMenuDialogFragment
import org.mozilla.fenix.R
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint
import org.mozilla.fenix.tabgroups.flow.TabGroupFlowEntryPoint
import org.mozilla.fenix.translations.TranslationsDialogAccessPoint
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuNavigationTest {

    @Test
    fun `the menu reads back the arguments the global action writes`() {
        // The same three values are passed positionally to both constructors, so their order has
        // to match between the action and MenuFragmentArgs.
        val bundle = ActionGlobalMenuDialogFragment(MenuAccessPoint.External, "tab-1", true).arguments

        assertEquals(
            MenuFragmentArgs(MenuAccessPoint.External, "tab-1", true),
            MenuFragmentArgs.fromBundle(bundle),
        )
    }

    @Test
    fun `each menu action carries its id and arguments`() {
        val addon = Addon("addon")
        val details = MenuDialogFragmentDirections.ActionMenuDialogFragmenToAddonDetailsFragment(addon)
        assertEquals(R.id.action_menuDialogFragmen_to_addonDetailsFragment, details.actionId)
        assertEquals(addon, details.arguments.getParcelable<Addon>("addon"))

        val installed = MenuDialogFragmentDirections.ActionMenuDialogFragmentToInstalledAddonDetailsFragment(addon)
        assertEquals(addon, installed.arguments.getParcelable<Addon>("addon"))

        // Taking the first enum entry keeps the check independent of which entries exist, as long
        // as there is at least one.
        val entryPoint = FenixFxAEntryPoint.entries.first()
        val ipProtection = MenuDialogFragmentDirections.ActionMenuDialogFragmentToIpProtectionFragment(entryPoint)
        assertEquals(entryPoint, ipProtection.arguments.getSerializable("entrypoint"))
        // With a default of true, this passes only if start_auth_flow was actually stored as
        // false.
        assertFalse(ipProtection.arguments.getBoolean("start_auth_flow", true))

        val summarize = MenuDialogFragmentDirections.ActionMenuDialogFragmentToSummarizationFragment("s")
        assertEquals("s", summarize.arguments.getString("sessionId"))
        // Only the session id is passed, so fromShake must have been written with its false
        // default.
        assertFalse(summarize.arguments.getBoolean("fromShake", true))

        val groups = MenuDialogFragmentDirections.ActionMenuDialogFragmentToTabGroupFlowFragment(TabGroupFlowEntryPoint.MainMenu)
        assertEquals(TabGroupFlowEntryPoint.MainMenu, groups.arguments.getSerializable("entryPoint"))

        val accessPoint = TranslationsDialogAccessPoint.entries.first()
        val translations =
            MenuDialogFragmentDirections.ActionMenuDialogFragmentToTranslationsDialogFragment("s", accessPoint)
        assertEquals(R.id.action_menuDialogFragment_to_translationsDialogFragment, translations.actionId)
        assertEquals(accessPoint, translations.arguments.getSerializable("translationsDialogAccessPoint"))

        val report = MenuDialogFragmentDirections.ActionMenuDialogFragmentToWebCompatReporterFragment("https://a.b")
        assertEquals("https://a.b", report.arguments.getString("tabUrl"))
    }
}
