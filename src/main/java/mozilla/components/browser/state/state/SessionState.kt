package mozilla.components.browser.state.state

/**
 * A browsing session (a tab), known by its [id], showing [url].
 */
data class SessionState(
    val id: String,
    val url: String,
    val private: Boolean = false,
)
