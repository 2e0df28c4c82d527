/*
 * Runs one of two zero-argument actions chosen by kind: calling a boolean callback with true, or
 * navigating from a Nimbus branches fragment to the data choices screen.
 */
package org.mozilla.fenix.bookmarks

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentKt
import org.mozilla.fenix.ext.ContextKt
import org.mozilla.fenix.ext.NavControllerKt
import org.mozilla.fenix.nimbus.NimbusBranchesFragment
import org.mozilla.fenix.nimbus.NimbusBranchesFragmentDirections

// Shared lambda body; [kind] selects how [target] is used.
class BookmarksScreenLambda23(@JvmField val target: Any?, kind: Byte) : () -> Any? {
    @JvmField val kind: Byte = kind

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val b = kind
        val o = target
        // Every kind except 0 takes the navigation branch, so target must then be a
        // NimbusBranchesFragment.
        return when (b.toInt()) {
            0 -> {
                (o as (Boolean) -> Any?).invoke(true)
                Unit
            }
            else -> {
                val fragment: Fragment = o as NimbusBranchesFragment
                // The two strings name the calling controller and the action; the crash reporter
                // comes from the application components, reached through requireContext, which
                // throws if the fragment is not attached.
                NavControllerKt.navigateWithBreadcrumb(
                    FragmentKt.findNavController(fragment),
                    NimbusBranchesFragmentDirections.ActionNimbusBranchesFragmentToDataChoicesFragment(0),
                    "NimbusBranchesController",
                    "ActionNimbusBranchesFragmentToDataChoicesFragment",
                    ContextKt.getApplication(fragment.requireContext()).components.analytics.crashReporter,
                )
                Unit
            }
        }
    }
}
