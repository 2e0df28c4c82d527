/*
 * Shows a full-screen waiting state for a Lens image upload: a cropped backdrop frame under a dark
 * overlay, an optional preview card sized to fit the safe drawing area, then a status pill and a
 * cancel button. LensUploadLoadingScreen owns a single controlsVisible flag that both controls
 * read. It turns true after a fixed delay, or sooner once a preview bitmap arrives. Backdrop and
 * PreviewCard each run their entrance animation once, from a Unit-keyed LaunchedEffect. When
 * shouldAnimateEntrance is false, their animatables start at their end values, so the effects have
 * nothing to animate.
 */
package org.mozilla.fenix.components.lens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mozilla.components.compose.base.button.FilledButton
import mozilla.components.compose.base.theme.defaultTypography
import org.mozilla.fenix.R

/**
 * Durations are milliseconds, sizes are dp counts converted below, and BUTTON_CONTAINER_COLOR and
 * STATUS_BACKGROUND_COLOR are alpha fractions, not colors.
 */
private object LensUploadLoadingDefaults {
    const val PREVIEW_WIDTH_FRACTION = 0.72f
    const val PREVIEW_MAX_HEIGHT_FRACTION = 0.50f
    const val PREVIEW_CORNER_RADIUS = 24
    /**
     * Width over height is clamped to this range, so a preview is drawn at most twice as tall as
     * wide (0.5) or twice as wide as tall (2).
     */
    const val PREVIEW_MIN_ASPECT_RATIO = 0.5f
    const val PREVIEW_MAX_ASPECT_RATIO = 2f

    const val CONTROL_FADE_IN_MS = 250
    const val CONTROL_STAGGER_MS = 80
    const val SPINNER_SIZE = 16
    const val SPINNER_STROKE_WIDTH = 2

    const val BACKDROP_FADE_IN_MS = 300
    const val BACKDROP_OVERLAY_ALPHA = 0.7f
    const val PREVIEW_FADE_IN_MS = 200
    const val PREVIEW_SCALE_START = 0.85f
    /**
     * Delay after a preview appears, shorter than the 400 ms fallback below.
     */
    const val PREVIEW_DELAY_MS = 200L

    const val BUTTON_DELAY_MS = 400L
    const val BUTTON_CONTAINER_COLOR = 0.20f
    const val STATUS_BACKGROUND_COLOR = 0.55f

    const val PREVIEW_SPRING_STIFFNESS = 400f
    const val PREVIEW_SPRING_DAMPING_RATIO = 0.72f
}

private val StatusPillBackgroundColor = Color.Black.copy(
    alpha = LensUploadLoadingDefaults.STATUS_BACKGROUND_COLOR,
)
private val SpinnerSize = LensUploadLoadingDefaults.SPINNER_SIZE.dp
private val SpinnerStrokeWidth = LensUploadLoadingDefaults.SPINNER_STROKE_WIDTH.dp
private val CancelButtonContainerColor = Color.White.copy(alpha = LensUploadLoadingDefaults.BUTTON_CONTAINER_COLOR)

@Composable
private fun Backdrop(frame: ImageBitmap, shouldAnimate: Boolean) {
    // Starting at 1 when not animating makes the fade below a no-op.
    val alpha = remember { Animatable(if (shouldAnimate) 0f else 1f) }

    // Keyed on Unit, so a new frame does not replay the fade. Only removing the backdrop and
    // adding it back re-enters composition and fades again.
    LaunchedEffect(Unit) {
        alpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = LensUploadLoadingDefaults.BACKDROP_FADE_IN_MS,
                easing = LinearOutSlowInEasing,
            ),
        )
    }

    Image(
        bitmap = frame,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { this.alpha = alpha.value },
        contentScale = ContentScale.Crop,
    )
}

@Composable
internal fun LensUploadLoadingScreen(
    previewBitmap: ImageBitmap?,
    backdropFrame: ImageBitmap?,
    shouldAnimateEntrance: Boolean,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starting true when not animating makes the fade helper begin at full opacity, so the
    // controls show at once.
    var controlsVisible by remember { mutableStateOf(!shouldAnimateEntrance) }

    // Fallback: controls appear 400 ms after entry even if no preview ever arrives.
    LaunchedEffect(Unit) {
        delay(LensUploadLoadingDefaults.BUTTON_DELAY_MS)
        controlsVisible = true
    }

    // Reveal the controls sooner once a preview is available.
    LaunchedEffect(previewBitmap != null) {
        // The key is the bitmap's nullness, so swapping one bitmap for another does not restart
        // this. Nothing sets the flag back to false, so losing the preview never hides the
        // controls.
        if (previewBitmap != null) {
            delay(LensUploadLoadingDefaults.PREVIEW_DELAY_MS)
            controlsVisible = true
        }
    }

    // Children are drawn in order, later ones on top: black base, backdrop, 70 % black overlay,
    // centered content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        if (backdropFrame != null) {
            Backdrop(frame = backdropFrame, shouldAnimate = shouldAnimateEntrance)
        }

        // Drawn even without a backdrop; over the black base it changes nothing visible.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = LensUploadLoadingDefaults.BACKDROP_OVERLAY_ALPHA)),
        )

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),
            contentAlignment = Alignment.Center,
        ) {
            // The size bounds come from the area left after safe-drawing insets. For example,
            // 400×800 dp gives at most 288 dp wide and 400 dp high.
            val maxPreviewSize = DpSize(
                width = maxWidth * LensUploadLoadingDefaults.PREVIEW_WIDTH_FRACTION,
                height = maxHeight * LensUploadLoadingDefaults.PREVIEW_MAX_HEIGHT_FRACTION,
            )

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Height is coerced to at least 1 so a zero-height bitmap cannot divide by zero.
                previewBitmap?.let { bitmap ->
                    val aspectRatio = (
                        bitmap.width.toFloat() /
                            bitmap.height.coerceAtLeast(1)
                        )
                        .coerceIn(
                            minimumValue = LensUploadLoadingDefaults.PREVIEW_MIN_ASPECT_RATIO,
                            maximumValue = LensUploadLoadingDefaults.PREVIEW_MAX_ASPECT_RATIO,
                        )

                    // The width the card would need if it used the full height limit.
                    val heightConstraint = maxPreviewSize.height * aspectRatio

                    // Height-limited when that width fits, otherwise width-limited. With 288×400
                    // bounds, a 500×1000 bitmap (ratio 0.5) gives 200 ≤ 288, so 200×400. A
                    // 1000×500 bitmap (ratio 2) gives 800 > 288, so 288×144.
                    val previewSize = if (heightConstraint <= maxPreviewSize.width) {
                        DpSize(heightConstraint, maxPreviewSize.height)
                    } else {
                        DpSize(maxPreviewSize.width, maxPreviewSize.width / aspectRatio)
                    }

                    PreviewCard(
                        previewBitmap = bitmap,
                        size = previewSize,
                        shouldAnimateEntrance = shouldAnimateEntrance,
                    )
                }

                // Both controls stay composed while hidden, so their space is reserved and the
                // column does not shift when they fade in.
                StatusPill(
                    isVisible = controlsVisible,
                    modifier = Modifier.padding(top = 24.dp),
                )

                CancelButton(
                    onClick = onCancelClicked,
                    isVisible = controlsVisible,
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
        }
    }
}

@Composable
private fun PreviewCard(
    previewBitmap: ImageBitmap,
    size: DpSize,
    shouldAnimateEntrance: Boolean,
) {
    // The card grows from 85 % to full size, scaling about its center by default.
    val scale = remember { Animatable(if (shouldAnimateEntrance) LensUploadLoadingDefaults.PREVIEW_SCALE_START else 1f) }
    val alpha = remember { Animatable(if (shouldAnimateEntrance) 0f else 1f) }

    LaunchedEffect(Unit) {
        // The spring runs in a child coroutine so it plays alongside the fade; otherwise the fade
        // would wait until the spring settles.
        launch {
            scale.animateTo(
                targetValue = 1f,
                animationSpec = spring(
                    stiffness = LensUploadLoadingDefaults.PREVIEW_SPRING_STIFFNESS,
                    dampingRatio = LensUploadLoadingDefaults.PREVIEW_SPRING_DAMPING_RATIO,
                ),
            )
        }
        alpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = LensUploadLoadingDefaults.PREVIEW_FADE_IN_MS),
        )
    }

    // Shadow clips to the rounded shape by default, which rounds the image corners. Because it
    // follows graphicsLayer, the shadow scales and fades with the image.
    Image(
        bitmap = previewBitmap,
        contentDescription = null,
        modifier = Modifier
            .size(width = size.width, height = size.height)
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                this.alpha = alpha.value
            }
            .shadow(
                elevation = 16.dp,
                shape = RoundedCornerShape(LensUploadLoadingDefaults.PREVIEW_CORNER_RADIUS.dp),
            ),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun StatusPill(isVisible: Boolean, modifier: Modifier = Modifier) {
    // No stagger, so the pill starts fading as soon as the flag flips and the button follows 80 ms
    // later.
    val alpha by animateControlFadeIn(isVisible, staggerMillis = 0)

    // graphicsLayer comes before clip and background so the pill's fill fades too. Merging
    // descendants makes the spinner and text one accessibility element.
    Row(
        modifier = modifier
            .graphicsLayer { this.alpha = alpha }
            .then(
                if (!isVisible) {
                    // Hidden from accessibility while the flag is false, so invisible content is
                    // not announced. Once the flag flips it is exposed even mid-fade.
                    Modifier.semantics { this.hideFromAccessibility() }
                } else {
                    Modifier
                },
            )
            .clip(CircleShape)
            .background(StatusPillBackgroundColor)
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No progress value is passed, so the spinner is indeterminate.
        CircularProgressIndicator(
            modifier = Modifier.size(SpinnerSize),
            color = Color.White,
            strokeWidth = SpinnerStrokeWidth,
        )
        val status = stringResource(R.string.lens_camera_loading_status)
        Text(text = status, color = Color.White, style = defaultTypography.body2)
    }
}

@Composable
private fun CancelButton(onClick: () -> Unit, isVisible: Boolean, modifier: Modifier = Modifier) {
    val alpha by animateControlFadeIn(isVisible)

    // Enabled only when visible, so taps on the transparent button before the reveal do nothing.
    FilledButton(
        text = stringResource(R.string.lens_camera_loading_cancel_button),
        modifier = modifier
            .graphicsLayer { this.alpha = alpha }
            .then(
                if (!isVisible) {
                    Modifier.semantics { this.hideFromAccessibility() }
                } else {
                    Modifier
                },
            ),
        enabled = isVisible,
        textColor = Color.White,
        containerColor = CancelButtonContainerColor,
        onClick = onClick,
    )
}

/**
 * On first composition animateFloatAsState returns the target without animating; later target
 * changes run the tween after the stagger delay. For example, a flip at 400 ms fades the pill over
 * 400–650 ms and the button over 480–730 ms.
 */
@Composable
private fun animateControlFadeIn(isVisible: Boolean, staggerMillis: Int = LensUploadLoadingDefaults.CONTROL_STAGGER_MS) =
    animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(
            durationMillis = LensUploadLoadingDefaults.CONTROL_FADE_IN_MS,
            delayMillis = staggerMillis,
            easing = FastOutSlowInEasing,
        ),
        label = "LensUploadControlFadeIn",
    )
