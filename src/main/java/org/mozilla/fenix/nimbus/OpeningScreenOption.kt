/*
 * Opening screen choices; enumMap keys each by its kebab-case name, so HOMEPAGE_FOUR_HOURS is
 * homepage-four-hours.
 */
package org.mozilla.fenix.nimbus

/**
 * What the app opens on.
 */
enum class OpeningScreenOption {
    HOMEPAGE,
    HOMEPAGE_FOUR_HOURS,
    LAST_TAB,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, OpeningScreenOption> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * An unrecognised name returns null.
         */
        fun enumValue(value: String): OpeningScreenOption? = enumMap[value]
    }
}
