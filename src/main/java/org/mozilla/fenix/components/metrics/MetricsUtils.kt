/*
 * Groups shared metrics helpers; its Source enum names what started a search.
 */
package org.mozilla.fenix.components.metrics

/**
 * Metrics helpers shared by the app's screens.
 */
object MetricsUtils {
    /**
     * The tool a search was started from. [NONE] when no particular tool started it.
     */
    enum class Source {
        NONE,
    }
}
