/*
 * Wraps a NavController as a no-argument action that navigates to the browser fragment
 * destination, passing no arguments and no navigation options.
 */
package org.mozilla.fenix.nimbus

import androidx.navigation.NavController
import org.mozilla.fenix.R

class NavigateToBrowserAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(R.id.browserFragment, null, null)
    }
}
