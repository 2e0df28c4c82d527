/*
 * Lists the two ways microsurvey answers can be ordered and converts each one to and from the
 * hyphenated strings used in variables and JSON.
 */
package mozilla.components.service.nimbus.messaging

enum class MicrosurveyOrdering {
    PINNED_RANDOMIZED,
    
    RANDOMIZED,
    ;

    fun toJSONString(): String {
        return when (this) {
            PINNED_RANDOMIZED -> "pinned-randomized"
        
            RANDOMIZED -> "randomized"
        }
    }
    companion object {
        /**
         * Unknown or differently cased names return null rather than throwing.
         */
        fun enumValue(name: String): MicrosurveyOrdering? = enumMap[name]
        private val enumMap: kotlin.collections.Map<String, MicrosurveyOrdering> by kotlin.lazy {
            mapOf(
                "pinned-randomized" to MicrosurveyOrdering.PINNED_RANDOMIZED,
            
                "randomized" to MicrosurveyOrdering.RANDOMIZED
            )
        }
    }
}
