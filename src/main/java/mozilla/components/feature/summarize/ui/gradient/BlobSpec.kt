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
