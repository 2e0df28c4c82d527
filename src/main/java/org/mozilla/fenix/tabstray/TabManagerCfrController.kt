package org.mozilla.fenix.tabstray

import org.mozilla.fenix.utils.Settings

/**
 * Holds what the tab manager's contextual hints write when they are dismissed: the [settings], and
 * the clock that times the dismissal.
 */
class TabManagerCfrController(
    val settings: Settings,
    val currentTimeProvider: () -> Long = { System.currentTimeMillis() },
)
