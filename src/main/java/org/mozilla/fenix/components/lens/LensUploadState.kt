package org.mozilla.fenix.components.lens

import android.net.Uri

/**
 * The steps of one image upload, as [LensUploadViewModel] publishes them.
 */
sealed interface LensUploadState {
    /** Nothing has been started yet. */
    data object Idle : LensUploadState

    /** The image is decoded and is being uploaded; [visual] can be shown meanwhile. */
    data class Loading(val visual: LensUploadVisual) : LensUploadState

    /** The upload gave [resultUrl], to be opened in a normal or private tab. */
    data class Succeeded(
        val resultUrl: String,
        val isPrivate: Boolean,
        val visual: LensUploadVisual,
    ) : LensUploadState

    /** The upload of [imageUri] stopped at [failure]; the other fields allow a retry. */
    data class Failed(
        val failure: LensUploadFailure,
        val imageUri: Uri,
        val isPrivate: Boolean,
        val source: String,
    ) : LensUploadState
}

/** Where an upload failed. */
enum class LensUploadFailure {
    /** The image could not be read or decoded. */
    IMAGE_LOAD,

    /** The service gave no result. */
    UPLOAD,
}
