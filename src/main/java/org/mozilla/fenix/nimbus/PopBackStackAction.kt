/*
 * Wraps a NavController as a no-argument action that pops its back stack once and ignores whether
 * anything was popped.
 */
package org.mozilla.fenix.nimbus

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
