/*
 * Holds three blob outlines as SVG path strings drawn in a 100-unit box, each with the rotation
 * AnimationLayer applies about the box centre. originalWidthDp is the divisor that turns a pose's
 * width into a scale factor.
 */
package mozilla.components.feature.summarize.ui.gradient

/**
 * Static properties of a blob shape.
 */
internal data class BlobSpec(
    val pathData: String,
    val originalWidthDp: Float,
    val widthDp: Float,
    val rotationDeg: Float,
)

/** Shapes drawn in a 100 x 100 box, scaled to each pose's width. */
internal val DARK_PURPLE_BLOB = BlobSpec(
    pathData = "M50,2 C80,0 100,25 98,52 C96,80 72,100 46,98 C20,96 0,74 3,46 C6,20 24,4 50,2 Z",
    originalWidthDp = 100f,
    widthDp = 320f,
    rotationDeg = -20f,
)

internal val LIGHT_PURPLE_BLOB = BlobSpec(
    pathData = "M55,0 C85,5 100,35 95,62 C90,88 60,100 38,94 C14,88 0,62 6,36 C12,12 30,-4 55,0 Z",
    originalWidthDp = 100f,
    widthDp = 280f,
    rotationDeg = 15f,
)

internal val ORANGE_BLOB = BlobSpec(
    pathData = "M48,4 C74,-2 100,18 100,46 C100,76 80,100 52,100 C24,100 2,82 0,54 C-2,28 20,10 48,4 Z",
    originalWidthDp = 100f,
    widthDp = 260f,
    rotationDeg = 35f,
)
