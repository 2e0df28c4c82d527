package org.mozilla.fenix.settings.trustpanel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured width of the laid out element, converted to [Dp], in [width].
 */
class AnchorWidthUpdater(
    val density: Density,
    val width: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Converts pixels to dp using the density, e.g. 300 px at density 2.0 gives 150 dp.
        val widthDp = with(density) { coordinates.size.width.toDp() }
        width.value = widthDp
    }
}
