/*
 * Selector 0 builds an UninstallSurveyManager for the captured HomeActivity with a new
 * SemanticsConfigurationKt. Any other selector reads the toolbar's "enabled" flag.
 */
package org.mozilla.fenix

import androidx.compose.ui.semantics.SemanticsConfigurationKt
import org.mozilla.fenix.experiments.UninstallSurveyManager
import org.mozilla.fenix.nimbus.DefaultExpandedToolbar

class `HomeActivity$$ExternalSyntheticLambda21`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                return UninstallSurveyManager(activity, SemanticsConfigurationKt())
            }
            else -> {
                val toolbar = captured as DefaultExpandedToolbar
                val enabled = toolbar._variables.getBool("enabled")
                // The fallback here is false, so an unset flag reads as disabled. The prompt flags
                // in the neighbouring files fall back to true.
                return if (enabled != null) enabled else false
            }
        }
    }
}
