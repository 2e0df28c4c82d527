package mozilla.components.browser.storage.sync

/**
 * A tab open on another device of the account.
 */
data class Tab(
    val title: String,
    val url: String,
)
