/*
 * Function object that dismisses the given popup layout and then calls its onDismiss with true, in
 * that order.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.compose.cfr.CFRPopupFullscreenLayout

internal class HomepageTrendingRecentSearchLambda2(private val layout: CFRPopupFullscreenLayout) : () -> Unit {
    override fun invoke() { layout.dismiss(); layout.onDismiss(true) }
}
