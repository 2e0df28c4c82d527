// Stand-in for the client of the visual-search service that takes an image and answers with the
// page of its results. Decoding the image is real; the upload does no network call and answers
// from the image itself: the result URL names the SHA-256 of its width, height and pixels.
package org.mozilla.fenix.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Decodes the image a user picked and uploads it for a visual search.
 */
open class LensImageUploader(private val context: Context) {

    /** The service's answer: the page to open, if any, and the HTTP status it came with. */
    data class Response(val resultUrl: String?, val httpStatusCode: Int)

    /** Reads and decodes the image at [uri]; null if it holds no image. */
    open suspend fun decodeImage(uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /** Uploads [bitmap]; a private upload asks for results that are not kept. */
    open suspend fun uploadImage(bitmap: Bitmap, isPrivate: Boolean): Response? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val bytes = ByteBuffer.allocate(pixels.size * 4 + 8).putInt(bitmap.width).putInt(bitmap.height)
        pixels.forEach { bytes.putInt(it) }
        val hash = MessageDigest.getInstance("SHA-256").digest(bytes.array())
            .joinToString("") { "%02x".format(it) }
        return Response("$RESULT_URL$hash" + if (isPrivate) "&private=1" else "", HTTP_OK)
    }

    private companion object {
        const val RESULT_URL = "https://lens.invalid/search?image="
        const val HTTP_OK = 200
    }
}
