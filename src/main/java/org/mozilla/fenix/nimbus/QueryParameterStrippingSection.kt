/*
 * Query parameter stripping settings; enumMap keys each constant by its kebab-case name, so
 * QUERY_PARAMETER_STRIPPING_PMB is query-parameter-stripping-pmb.
 */
package org.mozilla.fenix.nimbus

/**
 * The settings of query parameter stripping.
 */
enum class QueryParameterStrippingSection {
    QUERY_PARAMETER_STRIPPING,
    QUERY_PARAMETER_STRIPPING_PMB,
    QUERY_PARAMETER_STRIPPING_ALLOW_LIST,
    QUERY_PARAMETER_STRIPPING_STRIP_LIST,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, QueryParameterStrippingSection> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * Lookup is exact and case-sensitive, since the keys are all lowercase; anything else
         * gives null.
         */
        fun enumValue(value: String): QueryParameterStrippingSection? = enumMap[value]
    }
}
