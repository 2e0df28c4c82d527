package mozilla.components.feature.session

import mozilla.components.browser.state.store.BrowserStore

/**
 * Use cases that act on the browser's sessions (tabs).
 */
class SessionUseCases {
    /**
     * Records in [store] when a tab was last accessed.
     */
    class UpdateLastAccessUseCase(private val store: BrowserStore)
}
