package org.mozilla.fenix.nimbus

import androidx.fragment.app.Fragment
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.settings.doh.DohSettingsRootAction
import org.mozilla.fenix.settings.doh.DohSettingsStore
import org.mozilla.fenix.tabstray.ui.TabManagementFragment

/**
 * Shared lambda: [classId] 0 reads the "report-site-issue" variable of a [MenuRedesign],
 * 1 dispatches the max info click to a [DohSettingsStore], any other value checks
 * whether the inactive tabs onboarding popup may be shown.
 */
class MenuRedesignExternalSyntheticLambda2(
    private val target: Any,
    private val classId: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                val redesign = target as MenuRedesign
                // Read again on every call. The default is false.
                redesign._variables.getBool("report-site-issue") ?: redesign._defaults.reportSiteIssue
            }
            1 -> {
                (target as DohSettingsStore).dispatch(DohSettingsRootAction.MaxInfoClicked)
                Unit
            }
            else -> {
                // Any classId other than 0 or 1 ends here, so the target must then be a
                // TabManagementFragment.
                val fragment: Fragment = target as TabManagementFragment
                // Both settings must be true, and && skips canShowCfr when the first is false.
                // requireContext throws if the fragment has no context.
                fragment.requireContext().settings().shouldShowInactiveTabsOnboardingPopup &&
                    fragment.requireContext().settings().canShowCfr
            }
        }
    }
}
