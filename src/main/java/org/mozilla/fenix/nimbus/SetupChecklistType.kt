/*
 * Setup checklist sets; enumMap keys each by its kebab-case name, so COLLECTION_1 is collection-1.
 */
package org.mozilla.fenix.nimbus

/**
 * The sets of tasks of the setup checklist.
 */
enum class SetupChecklistType {
    COLLECTION_1,
    COLLECTION_2,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, SetupChecklistType> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * Names not in enumMap give null.
         */
        fun enumValue(value: String): SetupChecklistType? = enumMap[value]
    }
}
