package org.mozilla.fenix.components.lens

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Images shown while an upload is loading and after it has succeeded.
 * @param preview the decoded image, as-is.
 * @param backdrop a downscaled copy of the decoded image.
 */
data class LensUploadVisual(
    val preview: ImageBitmap,
    val backdrop: ImageBitmap,
)
