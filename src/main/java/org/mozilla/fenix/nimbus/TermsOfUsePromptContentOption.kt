/*
 * Prompt content options; enumMap keys each constant by its kebab-case name, so VALUE_0 is
 * value-0.
 */
package org.mozilla.fenix.nimbus

/**
 * The texts of the terms of use prompt.
 */
enum class TermsOfUsePromptContentOption {
    VALUE_0,
    VALUE_1,
    VALUE_2,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, TermsOfUsePromptContentOption> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * An unknown name returns null instead of throwing.
         */
        fun enumValue(value: String): TermsOfUsePromptContentOption? = enumMap[value]
    }
}
