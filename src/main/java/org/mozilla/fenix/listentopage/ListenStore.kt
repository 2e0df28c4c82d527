/*
 * Builds the listen-to-page store: a Store starting from a default ListenState, reduced by
 * listenReducer, with one ListenMiddleware built from the given context.
 */
package org.mozilla.fenix.listentopage

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import mozilla.components.feature.listentopage.ListenAction
import mozilla.components.feature.listentopage.ListenMiddleware
import mozilla.components.feature.listentopage.ListenState
import mozilla.components.feature.listentopage.TextToSpeechSynthesizer
import mozilla.components.feature.listentopage.listenReducer
import mozilla.components.feature.listentopage.playback.DirectoryAudioFileCache
import mozilla.components.feature.listentopage.playback.PlaybackController
import mozilla.components.feature.listentopage.settings.ListenSettings
import mozilla.components.lib.state.Store
import org.mozilla.fenix.HomeActivity

/**
 * The listen-to-page store: its middleware synthesizes the article and plays it through the
 * listen session's service; the session's notification opens the app.
 */
internal fun createListenStore(context: Context): Store<ListenState, ListenAction> {
    // createSynthesizer is a factory, so each call by the middleware makes a new
    // TextToSpeechSynthesizer; the session PendingIntent uses request code 0 to start HomeActivity
    // and is FLAG_IMMUTABLE, so whoever holds it cannot change its intent.
    val middleware = ListenMiddleware(
        settings = ListenSettings(context),
        playbackController = PlaybackController(context),
        audioCache = DirectoryAudioFileCache(context),
        createSynthesizer = { TextToSpeechSynthesizer() },
        sessionActivity = PendingIntent.getActivity(
            context,
            0,
            Intent(context, HomeActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE,
        ),
    )
    return Store(ListenState(), ::listenReducer, listOf(middleware))
}
