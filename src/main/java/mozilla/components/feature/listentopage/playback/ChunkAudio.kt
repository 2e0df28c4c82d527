/*
 * Maps chunk indices to cached audio files, deleting files that are replaced or fall outside a
 * kept range, and forgetting entries whose file is missing or empty.
 */
package mozilla.components.feature.listentopage.playback

import java.io.File

internal class ChunkAudio(val cache: DirectoryAudioFileCache) {
    val files = linkedMapOf<Int, File>()

    suspend fun add(index: Int, file: File) {
        val previous = files.put(index, file)
        // Putting the same file back for an index keeps it on disk.
        if (previous != null && previous != file) {
            cache.delete(previous)
        }
    }

    suspend fun fileFor(index: Int): File? {
        val file = files[index]

        return if (file != null && cache.exists(file)) {
            file
        } else {
            files.remove(index)
            null
        }
    }

    suspend fun keepOnly(range: IntRange) {
        val indices = files.keys.filterNot { it in range.first..range.last }
        indices.forEach { index ->
            files.remove(index)?.let { file ->
                cache.delete(file)
            }
        }
    }
}
