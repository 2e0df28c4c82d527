/*
 * Wraps the messaging feature's objects around a Variables source and a set of fallback values.
 * Each property reads its key from the variables on first access and falls back to the default
 * when the read gives null. The public constructors build the defaults from their arguments. merge
 * and _mergeWith pair one object's variables with another object's constructor defaults, so an
 * experiment's values sit over the values it overrides. toJSONObject writes the resolved values
 * under the same hyphenated keys the properties read. ControlMessageBehavior maps its constants to
 * lowercase hyphenated strings and back.
 */
package mozilla.components.service.nimbus.messaging

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

/**
 * One message: its text, the action it leads to, where and when it shows, and the survey it may
 * carry.
 */
class MessageData private constructor(
    private val _variables: Variables,
    private val _defaults: Defaults,
) : FMLObjectInterface {
    /**
     * Each argument is only a fallback: a property takes it when the variables give nothing for
     * that property's key.
     */
    constructor(
        variables: Variables = NullVariables.instance,
        action: String = "",
        microsurveyConfig: MicrosurveyConfig? = null,
        style: String = "DEFAULT",
        surface: String = "homescreen",
        text: StringHolder = StringHolder(null, ""),
        title: StringHolder? = null,
        triggerIfAll: List<String> = listOf("ALWAYS"),
    ) : this(variables, Defaults(action, microsurveyConfig, style, surface, text, title, triggerIfAll))

    /**
     * Kept apart from the variables so that merge can combine one object's variables with another
     * object's fallbacks.
     */
    data class Defaults(
        val action: String,
        val microsurveyConfig: MicrosurveyConfig?,
        val style: String,
        val surface: String,
        val text: StringHolder,
        val title: StringHolder?,
        val triggerIfAll: List<String>,
    )

    /**
     * Each property is lazy: its key is read once, on first access, and the result is kept for the
     * object's life.
     */
    val action: String by lazy { _variables.getString("action") ?: _defaults.action }

    /**
     * A survey given here falls back to the default survey's values key by key.
     */
    val microsurveyConfig: MicrosurveyConfig? by lazy {
        // There are three cases. A survey in the variables with a default survey is merged key by
        // key with it. A survey in the variables with no default is taken as is. No survey in the
        // variables gives the default, which may be null.
        _variables.getVariables("microsurvey-config")?.let(MicrosurveyConfig.Companion::create)
            ?.let { config -> _defaults.microsurveyConfig?.let { MicrosurveyConfig.mergeWith(config, it) } ?: config }
            ?: _defaults.microsurveyConfig
    }
    val style: String by lazy { _variables.getString("style") ?: _defaults.style }
    val surface: String by lazy { _variables.getString("surface") ?: _defaults.surface }
    /**
     * text and title are read with getText. The default StringHolder is turned into a string with
     * the variables' context.
     */
    val text: String by lazy { _variables.getText("text") ?: _defaults.text.toString(_variables.context) }
    val title: String? by lazy { _variables.getText("title") ?: _defaults.title?.toString(_variables.context) }
    /**
     * The default is used only when getStringList returns null; a returned list replaces the
     * default whole and is not added to it.
     */
    val triggerIfAll: List<String> by lazy { _variables.getStringList("trigger-if-all") ?: _defaults.triggerIfAll }

    /**
     * Reading the properties here resolves every lazy value, so the JSON holds the merged result
     * and not the raw variables.
     */
    override fun toJSONObject() = JSONObject(
        mapOf(
            "action" to action,
            "microsurvey-config" to microsurveyConfig?.toJSONObject(),
            "style" to style,
            "surface" to surface,
            "text" to text,
            "title" to title,
            "trigger-if-all" to triggerIfAll,
        ),
    )

    companion object {
        // Wraps the variables with the no-argument constructor's defaults.
        fun create(variables: Variables): MessageData? = MessageData(variables)

        /**
         * The message of the experiment, falling back to the default message's values.
         */
        fun merge(overrides: MessageData, defaults: MessageData) = MessageData(overrides._variables, defaults._defaults)
    }
}

/**
 * How a message is shown: its priority and how often.
 */
class StyleData private constructor(
    private val _variables: Variables,
    private val _defaults: Defaults,
) : FMLObjectInterface {
    /**
     * If the variables give nothing, a message is shown at most five times, at priority 50.
     */
    constructor(variables: Variables = NullVariables.instance, maxDisplayCount: Int = 5, priority: Int = 50) :
        this(variables, Defaults(maxDisplayCount, priority))

    data class Defaults(val maxDisplayCount: Int, val priority: Int)

    val maxDisplayCount: Int by lazy { _variables.getInt("max-display-count") ?: _defaults.maxDisplayCount }
    val priority: Int by lazy { _variables.getInt("priority") ?: _defaults.priority }

    override fun toJSONObject() = JSONObject(mapOf("max-display-count" to maxDisplayCount, "priority" to priority))

    companion object {
        fun create(variables: Variables): StyleData? = StyleData(variables)

        // Only the constructor fallbacks of defaults are used, not values in its variables. For
        // example, overrides setting priority 70 merged with StyleData(maxDisplayCount = 3) give
        // priority 70 and maxDisplayCount 3.
        fun merge(overrides: StyleData, defaults: StyleData) = StyleData(overrides._variables, defaults._defaults)
    }
}

/**
 * How often the app looks for messages to show as notifications.
 */
class NotificationConfig private constructor(
    private val _variables: Variables,
    private val _defaults: Defaults,
) : FMLObjectInterface {
    /**
     * Falls back to 120 minutes when the variables give no refresh-interval.
     */
    constructor(variables: Variables = NullVariables.instance, refreshInterval: Int = 120) :
        this(variables, Defaults(refreshInterval))

    data class Defaults(val refreshInterval: Int)

    /**
     * In minutes.
     */
    val refreshInterval: Int by lazy { _variables.getInt("refresh-interval") ?: _defaults.refreshInterval }

    /**
     * Uses the same pairing as merge: this object's variables with the other object's constructor
     * defaults.
     */
    internal fun _mergeWith(defaults: NotificationConfig) = NotificationConfig(_variables, defaults._defaults)

    override fun toJSONObject() = JSONObject(mapOf("refresh-interval" to refreshInterval))

    companion object {
        fun create(variables: Variables) = NotificationConfig(variables)
    }
}

/**
 * What the app does when the message to show is the control branch of an experiment.
 */
enum class ControlMessageBehavior {
    SHOW_NEXT_MESSAGE,
    SHOW_NONE,
    ;

    /**
     * For example, SHOW_NEXT_MESSAGE becomes "show-next-message".
     */
    fun toJSONString() = name.lowercase().replace('_', '-')

    companion object {
        // Matches against toJSONString, so "show-none" gives SHOW_NONE. "SHOW_NONE" or any unknown
        // string gives null.
        fun enumValue(value: String) = entries.firstOrNull { it.toJSONString() == value }
    }
}
