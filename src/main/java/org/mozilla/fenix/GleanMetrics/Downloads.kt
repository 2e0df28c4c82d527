package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.StringMetricType

/**
 * Each metric's identifier is its category plus its name. For example, "downloads" and
 * "cancel_download" give downloads.cancel_download. Renaming either part changes what is reported,
 * and every pair must stay unique. JvmName on each getter lets Java callers use cancelDownload()
 * instead of getCancelDownload().
 */
object Downloads {
    /**
     * Recorded when a download stops
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("cancelDownload")
    val cancelDownload: EventMetricType<NoExtras> by lazy {
        // The metric is built on first read only. Kotlin's lazy is synchronized by default, so
        // concurrent first reads still share one instance. The empty extra-key list matches
        // NoExtras, so recording carries no payload.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "cancel_download",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when Delete downloads snackbar is shown
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("deleteSnackbarShown")
    val deleteSnackbarShown: EventMetricType<NoExtras> by lazy {
        // Like every event here, this one goes only to the "events" ping with PING lifetime, so
        // recorded events are cleared once that ping is submitted.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "delete_snackbar_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when Undo is clicked on the Delete downloads snackbar
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("deleteSnackbarUndoClicked")
    val deleteSnackbarUndoClicked: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "delete_snackbar_undo_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when download file/s are deleted.
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("deleted")
    val deleted: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "deleted",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * types of files filtered
     */
    @get:JvmName("filtered")
    val filtered: StringMetricType by lazy {
        // Unlike the events, this is a string sent in the "metrics" ping. Each set replaces the
        // previous value, so only the last value set before that ping is submitted gets reported,
        // and PING lifetime clears it afterwards. Its trailing positional flag is false where the
        // events pass true, so keep it as is when copying blocks between the two kinds.
        StringMetricType(
            CommonMetricData(
                category = "downloads",
                name = "filtered",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false,
            ),
        )
    }

    /**
     * Recorded when a download is paused
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("pauseDownload")
    val pauseDownload: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "pause_download",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when a file is renamed in downloads
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("renameFile")
    val renameFile: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "rename_file",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when a download resumes
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("resumeDownload")
    val resumeDownload: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "resume_download",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when the retry button is clicked by the user for a failed download
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("retryDownload")
    val retryDownload: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "retry_download",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when download screen has been shown to the user
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("screenViewed")
    val screenViewed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "screen_viewed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when download file/s are shared.
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("shareFile")
    val shareFile: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "share_file",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Recorded when a download URL is shared
     *
     *
     * No extra keys (this event has no payload).
     */
    @get:JvmName("shareUrl")
    val shareUrl: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "downloads",
                name = "share_url",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }
}
