/*
 * Wraps one captured value and a selector byte: selector 0 finds the activity's NavHostFragment in
 * R.id.container, and any other selector reads the prompt's "enabled" flag.
 */
package org.mozilla.fenix

import androidx.navigation.fragment.NavHostFragment
import org.mozilla.fenix.nimbus.DefaultBrowserPrompt

class `HomeActivity$$ExternalSyntheticLambda19`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                // The !! throws if no fragment sits in R.id.container, and the cast throws if that
                // fragment is not a NavHostFragment.
                return fragment!! as NavHostFragment
            }
            else -> {
                val prompt = captured as DefaultBrowserPrompt
                val enabled = prompt._variables.getBool("enabled")
                // A missing flag counts as true.
                return if (enabled != null) enabled else true
            }
        }
    }
}
