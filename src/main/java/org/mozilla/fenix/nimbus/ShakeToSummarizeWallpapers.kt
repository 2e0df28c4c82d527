/*
 * Supplies the wallpaper use cases on demand through the fragment's context components. It calls
 * requireContext, so it must run while the fragment is attached to a context.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.ext.components
import org.mozilla.fenix.settings.wallpaper.WallpaperSettingsFragment
import org.mozilla.fenix.wallpapers.WallpapersUseCases

internal class ShakeToSummarizeWallpapers(
        private val fragment: WallpaperSettingsFragment
): () -> WallpapersUseCases {
    override operator fun invoke(): WallpapersUseCases {
        return fragment.requireContext().components.useCases.wallpaperUseCases
    }
}
