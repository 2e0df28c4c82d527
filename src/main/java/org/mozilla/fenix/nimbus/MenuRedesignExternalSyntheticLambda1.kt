package org.mozilla.fenix.nimbus

import org.mozilla.fenix.settings.doh.DohSettingsRootAction
import org.mozilla.fenix.settings.doh.DohSettingsStore

/**
 * Shared lambda: [classId] 0 reads the "menu-banner" variable of a [MenuRedesign],
 * any other value dispatches the increased info click to a [DohSettingsStore].
 */
class MenuRedesignExternalSyntheticLambda1(
    private val target: Any,
    private val classId: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                // With classId 0, a target of any other type throws ClassCastException.
                val redesign = target as MenuRedesign
                // Same fallback as MenuRedesign.menuBanner, which defaults to true, but read again
                // on every call.
                redesign._variables.getBool("menu-banner") ?: redesign._defaults.menuBanner
            }
            else -> {
                (target as DohSettingsStore).dispatch(DohSettingsRootAction.IncreasedInfoClicked)
                // Unit keeps both branches within the Any return type.
                Unit
            }
        }
    }
}
