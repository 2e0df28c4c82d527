package mozilla.components.browser.state.state

import mozilla.components.lib.state.State

/**
 * The state of the browser: its tabs and the extensions installed in the engine.
 *
 * @property tabs The open tabs.
 * @property extensions The installed web extensions by id.
 * @property showExtensionsProcessDisabledPrompt Whether to tell the user the extensions process
 * was turned off.
 * @property translationEngine The translations engine's state.
 */
data class BrowserState(
    val tabs: List<SessionState> = emptyList(),
    val extensions: Map<String, WebExtensionState> = emptyMap(),
    val showExtensionsProcessDisabledPrompt: Boolean = false,
    val translationEngine: TranslationsBrowserState = TranslationsBrowserState(),
) : State

/**
 * A web extension installed in the engine.
 */
data class WebExtensionState(
    val id: String,
    val enabled: Boolean = true,
)
