/*
 * Marketing card treatments; enumMap keys each constant by its kebab-case name, so TREATMENT_C is
 * treatment-c.
 */
package org.mozilla.fenix.nimbus

/**
 * The treatments of the marketing card.
 */
enum class MarketingCardVariant {
    DEFAULT,
    TREATMENT_C,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, MarketingCardVariant> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * Names not in enumMap give null.
         */
        fun enumValue(value: String): MarketingCardVariant? = enumMap[value]
    }
}
