package mozilla.components.browser.state.state

/**
 * The browser-wide translations state: whether the engine can translate on this device, null
 * until known.
 */
data class TranslationsBrowserState(
    val isEngineSupported: Boolean? = null,
)
