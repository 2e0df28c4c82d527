/*
 * Keeps chunk audio as WAV files in a subdirectory of the app cache directory, running every disk
 * operation on the IO dispatcher.
 */
package mozilla.components.feature.listentopage.playback

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DirectoryAudioFileCache(context: Context) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Resolved on first use, so building the cache touches no storage.
     */
    private val directory: File by lazy {
        File(context.cacheDir, "listen-to-page")
    }

    suspend fun clear() {
        withContext(ioDispatcher) {
            directory.deleteRecursively()
        }
    }

    suspend fun delete(file: File) {
        withContext(ioDispatcher) {
            file.delete()
        }
    }

    // A file counts as present only if it is a regular file with some content.
    suspend fun exists(file: File): Boolean {
        return withContext(ioDispatcher) {
            file.isFile && file.length() > 0L
        }
    }

    suspend fun create(key: String): File {
        return withContext(ioDispatcher) {
            // Recreated here because clear removes the whole directory; the returned file itself
            // is not created, only named by the key.
            directory.mkdirs()
            File(directory, "$key.wav")
        }
    }
}
