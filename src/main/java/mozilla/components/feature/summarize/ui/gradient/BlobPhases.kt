package mozilla.components.feature.summarize.ui.gradient

/** A complete 3-phase cycle for a single blob. */
internal data class BlobPhases(val phase1: BlobPose, val phase2: BlobPose, val phase3: BlobPose)
