/*
 * Restores an earlier article progress by dispatching ArticleProgressReverted built from it. The
 * middleware passes in the progress from before a seek, so a seek that never restarted playback
 * moves the position back.
 */
package mozilla.components.feature.listentopage

import mozilla.components.lib.state.Store

/**
 * Dispatches [ListenAction.Playback.ArticleProgressReverted] with the given progress, if any.
 */
internal class ArticleProgressRevertCallback(
    private val progress: ArticleProgress?,
    private val middleware: ListenMiddleware,
    private val store: Store<ListenState, ListenAction>,
) : () -> Unit {

    override fun invoke() {
        // When no progress was captured, invoking does nothing.
        if (progress != null) {
            val action = ListenAction.Playback.ArticleProgressReverted(
                articleProgressMs = progress.positionMs,
                totalDurationMs = progress.durationMs,
                chunkDurationsMs = progress.chunkDurationsMs,
                barPosition = progress.barPosition,
            )
            store.dispatch(action)
        }
    }
}
