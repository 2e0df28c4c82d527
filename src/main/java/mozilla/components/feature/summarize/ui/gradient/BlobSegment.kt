package mozilla.components.feature.summarize.ui.gradient

/**
 * A segment of animation between two waypoints.
 *
 * @param start Starting pose.
 * @param end Ending pose.
 * @param progress Linear progress (0f..1f), will be eased before interpolation.
 */
internal data class BlobSegment(
    val start: BlobPose,
    val end: BlobPose,
    val progress: Float,
)
