/*
 * Wraps a speed as a function that applies its multiplier to a MediaController; for example, X1_5
 * sets 1.5.
 */
package mozilla.components.feature.listentopage.playback

import androidx.media3.session.MediaController
import mozilla.components.feature.listentopage.PlaybackSpeed

/** Sets the session player's speed to [speed]. */
internal class PlaybackSpeedCallback(private val speed: PlaybackSpeed) : (MediaController) -> Unit {
    override fun invoke(controller: MediaController) {
        controller.setPlaybackSpeed(speed.multiplier)
    }
}
