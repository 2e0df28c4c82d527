/*
 * Pairs one blob shape with its pose cycle and fill color.
 */
package mozilla.components.feature.summarize.ui.gradient

import androidx.compose.ui.graphics.Color

internal data class BlobDrawLayer(
    val spec: BlobSpec,
    val phases: BlobPhases,
    val color: Color,
)
