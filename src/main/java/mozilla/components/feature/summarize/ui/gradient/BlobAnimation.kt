package mozilla.components.feature.summarize.ui.gradient

import androidx.compose.animation.core.CubicBezierEasing

/**
 * Animation configuration for the gradient blobs.
 */
object BlobAnimation {
    /**
     * Cubic bezier easing for position interpolation: 0.42, 0, 0.58, 1
     * Provides an ease-in-ease-out timing curve between blob phases.
     */
    val PHASE_EASING = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
}
