/*
 * Wraps an image-upload call so that every completed attempt records one search-completed event
 * with its status and outcome.
 */
package org.mozilla.fenix.components.lens

import java.io.IOException
import org.mozilla.fenix.GleanMetrics.GoogleLens
import org.mozilla.fenix.components.LensImageUploader

/**
 * Runs one upload started from [source] and records its outcome as a search-completed event.
 * An upload that fails with an I/O error gives null, as one that gets no answer does.
 */
internal suspend fun runLensUpload(
    source: String,
    block: suspend () -> LensImageUploader.Response?,
): LensImageUploader.Response? {
    // Only IOException is caught; any other exception leaves the function with no event recorded.
    val response = try {
        block()
    } catch (e: IOException) {
        null
    }
    // A response without a resultUrl counts as not succeeded but still records its HTTP status
    // code.
    GoogleLens.searchCompleted.record(
        GoogleLens.SearchCompletedExtra(
            httpStatusCode = response?.httpStatusCode,
            source = source,
            succeeded = response?.resultUrl != null,
        ),
    )
    return response
}
