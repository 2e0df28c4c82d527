package org.mozilla.fenix.components.lens

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.mozilla.fenix.components.LensImageUploader
import kotlin.math.max

/**
 * Loads an image, uploads it to Lens and exposes the progress of that flow as [state].
 *
 * Decoding and uploading are done by [LensImageUploader]; building the preview and the
 * downscaled backdrop runs on [backgroundDispatcher], so none of the bitmap work happens
 * on the Main thread.
 *
 * @param uploaderProvider Supplies the uploader lazily, on first use.
 * @param mainDispatcher Dispatcher the upload coroutine is launched on.
 * @param backgroundDispatcher Dispatcher the preview and backdrop are built on. Defaults to
 * [Dispatchers.Default].
 */
class LensUploadViewModel(
    uploaderProvider: () -> LensImageUploader,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    // Lazy: not created until the first upload.
    private val uploader by lazy(uploaderProvider)

    private val _state = MutableStateFlow<LensUploadState>(LensUploadState.Idle)

    /** The current step of the upload flow. */
    val state: StateFlow<LensUploadState> = _state.asStateFlow()

    private var uploadJob: Job? = null

    /**
     * Starts loading and uploading [imageUri], publishing the outcome to [state].
     */
    fun start(imageUri: Uri, isPrivate: Boolean, source: String) {
        // Cancel the previous run first, so an older upload cannot finish later and overwrite the
        // state of a newer one.
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch(mainDispatcher) {
            _state.value = upload(imageUri, isPrivate, source)
        }
    }

    private suspend fun upload(imageUri: Uri, isPrivate: Boolean, source: String): LensUploadState {
        var visual: LensUploadVisual? = null
        val resultUrl = runLensUpload(source) {
            uploader.decodeImage(imageUri)?.let { bitmap ->
                // Carry both downscaled backdrop and the preview bitmap via the visual model.
                val vis = withContext(backgroundDispatcher) { buildVisual(bitmap) }
                visual = vis
                // Loading is published before the upload so the preview can show while it runs.
                _state.value = LensUploadState.Loading(vis)

                uploader.uploadImage(bitmap, isPrivate)
            }
        }?.resultUrl

        return when {
            // visual is set only after decoding returned a bitmap, so null here means the image
            // never loaded, not that the upload failed.
            visual == null -> LensUploadState.Failed(LensUploadFailure.IMAGE_LOAD, imageUri, isPrivate, source)
            // The captured var gets no smart cast; the branch above has already ruled out null.
            resultUrl != null -> LensUploadState.Succeeded(resultUrl, isPrivate, visual!!)
            else -> LensUploadState.Failed(LensUploadFailure.UPLOAD, imageUri, isPrivate, source)
        }
    }

    /**
     * Builds the visual model from the decoded [bitmap].
     *
     * The preview is the decoded bitmap itself; the backdrop is a copy halved repeatedly
     * until neither side exceeds [BACKDROP_MAX_DIMENSION].
     */
    private fun buildVisual(bitmap: Bitmap): LensUploadVisual {
        var scaled = bitmap
        // Halving keeps the aspect ratio roughly intact, e.g. 4000x3000 goes 2000x1500, 1000x750,
        // …, 62x46, 31x23 and stops there.
        while (max(scaled.width, scaled.height) > BACKDROP_MAX_DIMENSION) {
            // The floor of 1 keeps a very thin image, e.g. 2000x1, from asking for a zero-sized
            // bitmap, which createScaledBitmap rejects.
            val nextWidth = (scaled.width / 2).coerceAtLeast(1)
            val nextHeight = (scaled.height / 2).coerceAtLeast(1)
            val nextBitmap = Bitmap.createScaledBitmap(scaled, nextWidth, nextHeight, true)

            // Never recycle the decoded bitmap: it is kept as the preview.
            if (scaled !== bitmap) scaled.recycle()
            scaled = nextBitmap
        }
        // If the decoded bitmap is already within the limit, the loop never runs and preview and
        // backdrop share that same bitmap.
        return LensUploadVisual(
            preview = bitmap.asImageBitmap(),
            backdrop = scaled.asImageBitmap(),
        )
    }

    /** Builds a [LensUploadViewModel], supplying the uploader lazily on first use. */
    class Factory(
        private val uploaderProvider: () -> LensImageUploader,
        private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
        private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(LensUploadViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LensUploadViewModel(uploaderProvider, mainDispatcher, backgroundDispatcher) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private companion object {
        const val BACKDROP_MAX_DIMENSION = 32
    }
}
