/*
 * A chunk index paired with an offset in milliseconds.
 */
package mozilla.components.feature.listentopage.playback

internal data class ChunkPosition(
    val chunkIndex: Int,
    val offsetMs: Long,
)
