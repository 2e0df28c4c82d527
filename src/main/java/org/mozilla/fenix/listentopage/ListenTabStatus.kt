package org.mozilla.fenix.listentopage

/**
 * Snapshot of Listen-relevant tab state.
 */
internal data class ListenTabStatus(
    val tabId: String?,
    val showMediaIcon: Boolean,
)
