/*
 * Exercises the upload view model with images served through Robolectric's content resolver
 * shadow. A coroutine test scheduler is shared by both dispatchers the model takes. Helpers
 * register encoded PNG bytes under content Uris. Each test starts the model, runs the scheduler
 * until idle and reads the state flow. The tests cover success, failure at image load, failure at
 * upload, and a running upload replaced by a newer start.
 */
package org.mozilla.fenix.components.lens

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.components.LensImageUploader
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LensUploadViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * The shadow resolver returns these bytes when this content Uri is opened. The name only keeps
     * Uris apart within a test.
     */
    private fun register(name: String, bytes: ByteArray): Uri {
        val uri = Uri.parse("content://images/$name")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        return uri
    }

    /**
     * Encodes a solid-colour bitmap as PNG, so the model decodes real image data of a known size.
     */
    private fun png(width: Int, height: Int, color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Test
    fun `an upload goes from idle through loading to the result page`() = runTest {
        // Both dispatchers run on testScheduler, so advanceUntilIdle drains every queued step of
        // loading and uploading.
        val dispatcher = StandardTestDispatcher(testScheduler)
        val model = LensUploadViewModel({ LensImageUploader(context) }, dispatcher, dispatcher)
        val states = mutableListOf<LensUploadState>()
        // The unconfined collector resumes on each emission at once, so every intermediate state
        // is recorded even though the StateFlow itself keeps only the latest.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { model.state.collect { states += it } }

        model.start(register("photo", png(100, 60, Color.RED)), isPrivate = true, source = "camera")
        advanceUntilIdle()

        assertEquals(LensUploadState.Idle, states[0])
        val loading = states[1] as LensUploadState.Loading
        val done = states[2] as LensUploadState.Succeeded
        // The result must end in a 64-character lowercase hex image parameter and private=1,
        // because isPrivate was true. The Url doubles as the failure message.
        assertTrue(done.resultUrl, done.resultUrl.matches(Regex("https://.*image=[0-9a-f]{64}&private=1")))
        assertTrue(done.isPrivate)
        assertEquals(loading.visual, done.visual)
        // The preview keeps the source width. The backdrop goes from 100x60 to 50x30, which is
        // still wider than 32, and then to 25x15.
        assertEquals(100, done.visual.preview.width)
        // The backdrop is halved until neither side exceeds 32 px.
        assertEquals(25 to 15, done.visual.backdrop.width to done.visual.backdrop.height)
    }

    @Test
    fun `an image that cannot be read or decoded fails at image load, an upload without answer at upload`() = runTest {
        val dispatcher = StandardTestDispatcher(testScheduler)
        val model = LensUploadViewModel({ LensImageUploader(context) }, dispatcher, dispatcher)

        // These bytes open fine but do not decode, and the model reports that as a Failed state
        // rather than throwing.
        val garbage = register("garbage", "not an image".toByteArray())
        model.start(garbage, isPrivate = false, source = "menu")
        advanceUntilIdle()
        assertEquals(LensUploadState.Failed(LensUploadFailure.IMAGE_LOAD, garbage, false, "menu"), model.state.value)

        // A file Uri to an absent path fails while opening. It ends in the same IMAGE_LOAD state,
        // with the Uri, privacy flag and source carried into it.
        val missing = Uri.fromFile(File("/nonexistent/image.png"))
        model.start(missing, isPrivate = false, source = "menu")
        advanceUntilIdle()
        assertEquals(LensUploadState.Failed(LensUploadFailure.IMAGE_LOAD, missing, false, "menu"), model.state.value)

        // Returning null lets the image load succeed while the upload yields no response, which
        // the model reports as UPLOAD.
        val silent = object : LensImageUploader(context) {
            override suspend fun uploadImage(bitmap: Bitmap, isPrivate: Boolean): Response? = null
        }
        val failing = LensUploadViewModel({ silent }, dispatcher, dispatcher)
        val photo = register("photo", png(10, 10, Color.BLUE))
        failing.start(photo, isPrivate = true, source = "camera")
        advanceUntilIdle()
        assertEquals(LensUploadState.Failed(LensUploadFailure.UPLOAD, photo, true, "camera"), failing.state.value)
    }

    @Test
    fun `a new start cancels the upload still running`() = runTest {
        val dispatcher = StandardTestDispatcher(testScheduler)
        // The first upload waits on this unfinished Deferred, so the model is still Loading when
        // the second start arrives.
        val firstAnswer = CompletableDeferred<LensImageUploader.Response?>()
        val uploader = object : LensImageUploader(context) {
            var calls = 0
            override suspend fun uploadImage(bitmap: Bitmap, isPrivate: Boolean): Response? =
                if (calls++ == 0) firstAnswer.await() else super.uploadImage(bitmap, isPrivate)
        }
        val model = LensUploadViewModel({ uploader }, dispatcher, dispatcher)

        model.start(register("first", png(8, 8, Color.GREEN)), isPrivate = false, source = "camera")
        advanceUntilIdle()
        assertTrue(model.state.value is LensUploadState.Loading)
        model.start(register("second", png(8, 8, Color.BLACK)), isPrivate = false, source = "camera")
        advanceUntilIdle()
        val second = model.state.value
        // Completing the first answer late must leave the state unchanged, because that upload was
        // cancelled by the second start.
        firstAnswer.complete(LensImageUploader.Response("https://late.invalid", 200))
        advanceUntilIdle()

        assertTrue(second is LensUploadState.Succeeded)
        assertEquals(second, model.state.value)
    }
}
