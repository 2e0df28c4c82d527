/*
 * Paints the theme surface, a faint, nearly vertical three-stop linear gradient and then six
 * blurred blob shapes that drift on a 12-second loop. A remembered infinite transition drives a
 * linear time value from 0 to 12000 ms. On each draw, every layer splits that time into three 4000
 * ms segments, eases the segment progress, and interpolates offset and width between two poses
 * from its BlobPhases. Parsed paths, one Paint and the density-dependent blur filter are
 * remembered, so drawing only changes the shared Paint's color and mask. `intensity` scales every
 * alpha.
 */
package mozilla.components.feature.summarize.ui.gradient

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.max

/**
 * Configuration for each blob in the gradient animation.
 */
internal val BLOB_DRAW_LAYERS = listOf(
    BlobDrawLayer(DARK_PURPLE_BLOB, DARK_PURPLE_G1_PHASES, GradientPalette.gradientStart),
    BlobDrawLayer(LIGHT_PURPLE_BLOB, LIGHT_PURPLE_G1_PHASES, GradientPalette.gradientMiddle),
    BlobDrawLayer(ORANGE_BLOB, ORANGE_G1_PHASES, GradientPalette.gradientEnd),
    BlobDrawLayer(DARK_PURPLE_BLOB, DARK_PURPLE_G2_PHASES, GradientPalette.gradientStart),
    BlobDrawLayer(LIGHT_PURPLE_BLOB, LIGHT_PURPLE_G2_PHASES, GradientPalette.gradientMiddle),
    BlobDrawLayer(ORANGE_BLOB, ORANGE_G2_PHASES, GradientPalette.gradientEnd),
)

/**
 * Renders animated gradient blobs behind the content of this modifier.
 *
 * @param intensity Transparency multiplier (0.0 = invisible, 1.0 = full opacity).
 */
fun Modifier.gradientBlobs(intensity: Float): Modifier = composed {
    // Converts the dp pose offsets, widths and the blur radius into pixels.
    val density = LocalDensity.current.density
    val bg = MaterialTheme.colorScheme.surface

    // Parses each path once, keyed by BlobSpec; a layer whose spec is not in this list makes
    // getValue below throw.
    val pathCache = remember {
        listOf(DARK_PURPLE_BLOB, LIGHT_PURPLE_BLOB, ORANGE_BLOB)
            .associateWith { spec -> PathParser().parsePathString(spec.pathData).toPath() }
    }

    val infiniteTransition = rememberInfiniteTransition(label = "BlobTime")
    // Time runs linearly from 0 to 12000 and restarts. It is read during composition, so each
    // frame's value reaches the draw block through recomposition.
    val timeMs = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 12000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 12000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "BlobTimeMs",
    ).value

    // One Paint serves all six layers, so its color and mask must be set before each drawPath.
    val pathPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    // The radius is 90 dp in pixels, e.g. 180 px at density 2; the filter is rebuilt only when
    // density changes.
    val blurMask = remember(density) {
        BlurMaskFilter(90f * density, BlurMaskFilter.Blur.NORMAL)
    }

    background(bg).drawBehind {
        // Linear Gradient: 96.74° linear-gradient
        val radLinear = Math.toRadians(96.74f.toDouble())
        // cos(96.74°) ≈ -0.117 and sin ≈ 0.993, so with y pointing down the gradient runs almost
        // top to bottom, leaning slightly left.
        val angleX = kotlin.math.cos(radLinear).toFloat()
        val angleY = kotlin.math.sin(radLinear).toFloat()
        val cx = size.width / 2f
        val cy = size.height / 2f

        // For a 400x800 box this is 600 px, giving start ≈ (270, -196) and end ≈ (130, 996), both
        // outside the drawn rect.
        val linearRadius = (max(size.width, size.height) / 2f) * 1.5f
        val startOffset = Offset(cx - angleX * linearRadius, cy - angleY * linearRadius)
        val endOffset = Offset(cx + angleX * linearRadius, cy + angleY * linearRadius)

        // At full intensity the gradient is 15% opaque and the blobs below are 50%.
        val bgAlpha = 0.15f * intensity

        // Background with linear gradient fill
        drawRect(
            brush = Brush.linearGradient(
                0.0142f to GradientPalette.gradientStart.copy(alpha = bgAlpha),
                0.4081f to GradientPalette.gradientMiddle.copy(alpha = bgAlpha),
                0.9963f to GradientPalette.gradientEnd.copy(alpha = bgAlpha),
                start = startOffset,
                end = endOffset
            )
        )

        // Layers draw in list order, so each one paints over the ones before it.
        BLOB_DRAW_LAYERS.forEach { layer ->
            val phases = layer.phases
            val spec = layer.spec

            // Each 4000 ms phase moves between two poses; the last one loops back to phase1.
            val segment = when {
                // For example, timeMs 9000 falls to the else branch with progress (9000 - 8000) /
                // 4000 = 0.25, moving from phase3 back to phase1.
                timeMs < 4000f ->
                    BlobSegment(phases.phase1, phases.phase2, timeMs / 4000f)

                timeMs < 8000f ->
                    BlobSegment(
                        phases.phase2, phases.phase3,
                        (timeMs - 4000f) / 4000f,
                    )

                else ->
                    BlobSegment(
                        phases.phase3, phases.phase1,
                        (timeMs - 4000f - 4000f) / 4000f,
                    )
            }

            // The clamp keeps progress in 0..1, which matters at timeMs exactly 12000, where it is
            // 1.0.
            val eased = BlobAnimation.PHASE_EASING.transform(segment.progress.coerceIn(0f, 1f))
            val offsetDp = Offset(
                androidx.compose.ui.util.lerp(segment.start.offsetDp.x, segment.end.offsetDp.x, eased),
                androidx.compose.ui.util.lerp(segment.start.offsetDp.y, segment.end.offsetDp.y, eased),
            )
            val widthDp = androidx.compose.ui.util.lerp(segment.start.widthDp, segment.end.widthDp, eased)

            val blobPath = pathCache.getValue(spec)
            val blobColor = layer.color.copy(alpha = 0.5f * intensity)

            val offsetPx = Offset(offsetDp.x * density, offsetDp.y * density)
            // The path lives in a 100-unit box, so a 320 dp pose at density 2 gives 640 / 100 =
            // 6.4.
            val scale = (widthDp * density) / spec.originalWidthDp

            pathPaint.color = blobColor.toArgb()
            pathPaint.maskFilter = blurMask

            // Rotate is innermost, so it turns the path about its own unscaled centre (50, 50);
            // the scale then grows it from the box's top-left, which translate places at the pose
            // offset.
            val pivot = Offset(spec.originalWidthDp / 2f, spec.originalWidthDp / 2f)

            translate(left = offsetPx.x, top = offsetPx.y) {
                scale(scale = scale, pivot = Offset.Zero) {
                    rotate(degrees = spec.rotationDeg, pivot = pivot) {
                        // The path is drawn through the Android canvas so the Paint's
                        // BlurMaskFilter applies.
                        drawContext.canvas.nativeCanvas.drawPath(blobPath.asAndroidPath(), pathPaint)
                    }
                }
            }
        }
    }
}
