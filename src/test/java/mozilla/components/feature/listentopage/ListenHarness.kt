/*
 * Starts the playback service under Robolectric and hands its binder to bind requests, so the
 * app's player and other controllers reach the same service as they would on a device. Use it in
 * this order: construct it, which binds; build a store with `store`; start playback; and only then
 * call `sessionController`, which needs a session to exist. `runUntil` is the one way time moves:
 * each pass steps the main looper's clock and gives background threads real time. `close` destroys
 * the service, and a test must call it before it builds another harness.
 */
package mozilla.components.feature.listentopage

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import mozilla.components.feature.listentopage.playback.DirectoryAudioFileCache
import mozilla.components.feature.listentopage.playback.ListenPlaybackService
import mozilla.components.feature.listentopage.playback.PlaybackController
import mozilla.components.feature.listentopage.settings.ListenSettings
import mozilla.components.lib.state.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The listen session's service bound as the device would, and a clock that runs the player. */
internal class ListenHarness {
    val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * `create()` runs the service's `onCreate`; `get()` then gives the same instance that receives
     * the bind below.
     */
    private val serviceController = Robolectric.buildService(ListenPlaybackService::class.java).create()
    val service: ListenPlaybackService = serviceController.get()

    init {
        // Robolectric does not route `bindService` to a real service. This maps the service's
        // component to the binder it returns for the session-service intent.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, ListenPlaybackService::class.java),
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
        )
    }

    /** A store like the app's, with [synthesizer] as the engine. */
    fun store(synthesizer: Synthesizer = TextToSpeechSynthesizer()) = Store(
        ListenState(),
        ::listenReducer,
        listOf(
            ListenMiddleware(
                ListenSettings(context),
                PlaybackController(context),
                DirectoryAudioFileCache(context),
                { synthesizer },
            ),
        ),
    )

    /** Another controller of the session, as the media notification has. */
    fun sessionController(): MediaController {
        // `first()` throws when the service has no session yet, so this is called only after
        // playback has started.
        val future = MediaController.Builder(context, service.sessions.first().token).buildAsync()
        // The future completes only while the main looper runs, so a plain `get()` without this
        // loop would block forever.
        runUntil { future.isDone }
        return future.get()
    }

    /** Ends the session, whose id the process holds. */
    fun close() {
        // Destroying the service frees the session before a new harness creates another.
        serviceController.destroy()
    }

    /** Runs the main looper and the clock until [condition] holds. */
    fun runUntil(condition: () -> Boolean) {
        // The deadline uses wall-clock time, because `idleFor` moves only Robolectric's clock. A
        // stuck condition fails with "timed out" after 30 s.
        val deadline = System.currentTimeMillis() + TIMEOUT_MS
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The short real sleep lets work on other threads move forward between looper steps.
            Thread.sleep(2)
            // Each pass moves the main looper's clock 20 ms and runs the tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
        }
    }

    companion object {
        const val TIMEOUT_MS = 30_000L
        const val STEP_MS = 20L

        /** Four sentences of about 250 characters: four chunks. */
        val ARTICLE = Article(
            title = "Rivers",
            site = "example.org",
            text = (1..4).joinToString(" ") { "Part $it tells " + "of rivers and hills ".repeat(12).trim() + "." },
            languageTag = "en-US",
        )
    }
}
