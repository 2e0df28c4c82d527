/*
 * Pairs a chunk index with its audio file and an optional duration in milliseconds.
 */
package mozilla.components.feature.listentopage.playback

import java.io.File

internal data class ChunkFile(
    val index: Int,
    val file: File,
    val durationMs: Long?,
)
