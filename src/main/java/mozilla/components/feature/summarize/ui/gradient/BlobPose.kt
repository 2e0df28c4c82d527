package mozilla.components.feature.summarize.ui.gradient

import androidx.compose.ui.geometry.Offset

/**
 * A single waypoint in a blob's animation cycle.
 *
 * @param offsetDp Top-left position of the blob's bounding box in dp.
 * @param widthDp  Rendered width of the blob in dp.
 */
internal data class BlobPose(val offsetDp: Offset, val widthDp: Float)
