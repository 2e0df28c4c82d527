/*
 * Home screen sections as configuration strings name them; enumMap keys each constant by its
 * lowercased name with underscores turned into hyphens, so TOP_SITES is top-sites.
 */
package org.mozilla.fenix.nimbus

/**
 * The sections of the home screen.
 */
enum class HomeScreenSection {
    HEADER,
    TOP_SITES,
    JUMP_BACK_IN,
    POCKET,
    POCKET_SPONSORED_STORIES,
    SYNCED_TABS,
    COLLECTIONS,
    PRIVACY_REPORT,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, HomeScreenSection> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * An unknown name gives null rather than throwing.
         */
        fun enumValue(value: String): HomeScreenSection? = enumMap[value]
    }
}
