/*
 * Redesign sections; enumMap keys each by its kebab-case name, so WALLPAPERS_SELECTION_TOOL is
 * wallpapers-selection-tool.
 */
package org.mozilla.fenix.nimbus

/**
 * The sections of the 2022 redesign.
 */
enum class Mr2022Section {
    WALLPAPERS_SELECTION_TOOL,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, Mr2022Section> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * Unknown names give null.
         */
        fun enumValue(value: String): Mr2022Section? = enumMap[value]
    }
}
