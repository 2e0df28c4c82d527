package mozilla.components.feature.summarize.ui.gradient

import androidx.compose.ui.geometry.Offset

/** A complete 3-phase cycle for a single blob. */
internal data class BlobPhases(val phase1: BlobPose, val phase2: BlobPose, val phase3: BlobPose)

/** First group: the blobs cross the upper half. */
internal val DARK_PURPLE_G1_PHASES = BlobPhases(
    BlobPose(Offset(-120f, -80f), 320f),
    BlobPose(Offset(60f, -40f), 280f),
    BlobPose(Offset(-40f, 40f), 340f),
)

internal val LIGHT_PURPLE_G1_PHASES = BlobPhases(
    BlobPose(Offset(140f, -60f), 260f),
    BlobPose(Offset(-60f, 20f), 300f),
    BlobPose(Offset(100f, 80f), 240f),
)

internal val ORANGE_G1_PHASES = BlobPhases(
    BlobPose(Offset(40f, 120f), 240f),
    BlobPose(Offset(180f, 40f), 220f),
    BlobPose(Offset(-80f, 100f), 260f),
)

/** Second group: the same shapes cross the lower half, out of step with the first. */
internal val DARK_PURPLE_G2_PHASES = BlobPhases(
    BlobPose(Offset(160f, 420f), 300f),
    BlobPose(Offset(-100f, 360f), 340f),
    BlobPose(Offset(40f, 480f), 280f),
)

internal val LIGHT_PURPLE_G2_PHASES = BlobPhases(
    BlobPose(Offset(-80f, 300f), 280f),
    BlobPose(Offset(120f, 460f), 240f),
    BlobPose(Offset(200f, 320f), 300f),
)

internal val ORANGE_G2_PHASES = BlobPhases(
    BlobPose(Offset(100f, 560f), 260f),
    BlobPose(Offset(-40f, 520f), 300f),
    BlobPose(Offset(160f, 600f), 220f),
)
