package org.mozilla.fenix.nimbus

import org.mozilla.fenix.settings.doh.DohSettingsRootAction
import org.mozilla.fenix.settings.doh.DohSettingsStore

/**
 * Shared lambda: [classId] 0 reads the "enabled" variable of a [MenuRedesign],
 * any other value dispatches the default info click to a [DohSettingsStore].
 */
class MenuRedesignExternalSyntheticLambda0(
    private val target: Any,
    private val classId: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                // With classId 0, a target of any other type throws ClassCastException.
                val redesign = target as MenuRedesign
                // Same fallback as MenuRedesign.enabled, but read again on every call rather than
                // cached.
                redesign._variables.getBool("enabled") ?: redesign._defaults.enabled
            }
            else -> {
                (target as DohSettingsStore).dispatch(DohSettingsRootAction.DefaultInfoClicked)
                // Unit keeps both branches within the Any return type.
                Unit
            }
        }
    }
}
