package mozilla.components.feature.listentopage.playback

/**
 * Priority lock for TTS synthesis jobs.
 *
 * At most one job holds the lock. A claim succeeds unless its intent compares lower than the
 * current holder's, and then replaces that holder.
 */
internal class SynthesisJobPriorityLock {
    inner class Handle internal constructor(val intent: PlaybackIntent) {
        /**
         * Compared by identity, so a handle whose holder was replaced stays unheld even if its
         * intent is equal.
         */
        fun isHeld(): Boolean = holder === this

        /** Releases only if this handle is still the current holder. Safe to call redundantly. */
        fun release() {
            if (isHeld()) holder = null
        }
    }

    private var holder: Handle? = null

    fun tryClaim(intent: PlaybackIntent): Handle? {
        // Only a strictly lower intent is refused; an equal or higher one takes over, and the
        // replaced handle's release becomes a no-op.
        holder?.let { if (intent < it.intent) return null }
        return Handle(intent).also { holder = it }
    }
}
