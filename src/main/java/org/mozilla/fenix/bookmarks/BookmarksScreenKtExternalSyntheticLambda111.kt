/*
 * Copies a layout's measured height, in pixels, into a shared MutableIntState each time it is
 * called with new coordinates.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class BookmarksScreenKtExternalSyntheticLambda111(
    private val heightState: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Writing intValue notifies state readers, so composables that read this height recompose.
        heightState.intValue = coordinates.size.height
    }
}
