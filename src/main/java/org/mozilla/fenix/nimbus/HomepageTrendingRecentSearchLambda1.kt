/*
 * Function object that dismisses the given snackbar each time it is invoked.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.material3.SnackbarData

internal class HomepageTrendingRecentSearchLambda1(private val snackbar: SnackbarData) : () -> Unit {
    override fun invoke() { snackbar.dismiss() }
}
