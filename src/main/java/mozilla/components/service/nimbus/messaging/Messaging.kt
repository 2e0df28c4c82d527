/*
 * Exposes the configuration of a messaging feature by reading each value from a Variables source
 * and falling back to a Defaults record. Every property is computed lazily on first read, so each
 * Variables lookup runs once per instance and later reads reuse its result. Map and object values
 * combine what Variables supplies with their defaults, while plain strings, lists and the enum
 * replace the default outright. toJSONObject reads every property, which forces all pending
 * lookups, and writes them back under the same keys used for reading.
 */
package mozilla.components.service.nimbus.messaging

import android.content.SharedPreferences

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapValuesNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

/**
 * The private constructor takes a ready Defaults record, and the public secondary constructor
 * builds that record from its individual default arguments.
 */
class Messaging private constructor(
    private val _variables: Variables,
    private val _prefs: SharedPreferences? = null,
    private val _defaults: Defaults,
) : FMLFeatureInterface {
    /**
     * Default values for each variable of the feature.
     */
    data class Defaults(
        val experiment: String,
        val surfaces: List<String>,
        val actions: Map<String, String>,
        val messageUnderExperiment: String?,
        val messages: Map<String, MessageData>,
        val notificationConfig: NotificationConfig,
        val onControl: ControlMessageBehavior,
        val styles: Map<String, StyleData>,
        val triggers: Map<String, String>,
    )

    /**
     * Public constructor taking the default value of each variable.
     */
    @Suppress("LongParameterList")
    constructor(
        variables: Variables = NullVariables.instance,
        preferences: SharedPreferences? = null,
        experiment: String = "{experiment}",
        surfaces: List<String> = listOf(),
        actions: Map<String, String> = mapOf(
            "OPEN_URL" to "://open"
        ),
        messageUnderExperiment: String? = null,
        messages: Map<String, MessageData> = mapOf(),
        notificationConfig: NotificationConfig = NotificationConfig(),
        onControl: ControlMessageBehavior = ControlMessageBehavior.SHOW_NEXT_MESSAGE,
        styles: Map<String, StyleData> = mapOf(),
        triggers: Map<String, String> = mapOf(),
    ) : this(
        _variables = variables,
        _prefs = preferences,
        _defaults = Defaults(
            experiment = experiment,
            surfaces = surfaces,
            actions = actions,
            messageUnderExperiment = messageUnderExperiment,
            messages = messages,
            notificationConfig = notificationConfig,
            onControl = onControl,
            styles = styles,
            triggers = triggers,
        )
    )

    /**
     * The escaped dollars make the key the literal text $$experiment rather than a string
     * template.
     */
    val experiment: String by lazy {
        _variables.getString("\$\$experiment") ?: _defaults.experiment
    }

    val surfaces: List<String> by lazy {
        _variables.getStringList("\$\$surfaces") ?: _defaults.surfaces
    }

    /**
     * When Variables holds an actions map, it is combined with the defaults through mergeWith;
     * only when the key is absent is the default map, such as OPEN_URL to ://open, returned as is.
     */
    val actions by lazy {
        _variables.getStringMap("actions")?.mergeWith(_defaults.actions)
            ?: _defaults.actions
    }

    val messageUnderExperiment by lazy {
        _variables.getString("message-under-experiment")
            ?: _defaults.messageUnderExperiment
    }

    /**
     * Each entry is parsed with MessageData.create, and entries it turns into null are left out.
     * The rest are merged key by key with the default messages using MessageData.merge.
     */
    val messages by lazy {
        _variables.getVariablesMap("messages")
            ?.mapValuesNotNull(MessageData.Companion::create)
            ?.mergeWith(_defaults.messages, MessageData.Companion::merge)
        ?: _defaults.messages
    }

    /**
     * A present notification-config block is parsed by create and then merged over the default
     * config, so that default still supplies the base values.
     */
    val notificationConfig by lazy {
        _variables.getVariables("notification-config")
            ?.let(NotificationConfig.Companion::create)
            ?._mergeWith(_defaults.notificationConfig)
        ?: _defaults.notificationConfig
    }

    /**
     * A string that enumValue turns into null falls back to the default, which is
     * SHOW_NEXT_MESSAGE unless the constructor was given another value.
     */
    val onControl by lazy {
        _variables.getString("on-control")
            ?.let(ControlMessageBehavior.Companion::enumValue)
            ?: _defaults.onControl
    }

    /**
     * Styles follow the same parse, filter and per-key merge path as messages, using StyleData.
     */
    val styles by lazy {
        _variables.getVariablesMap("styles")
            ?.mapValuesNotNull(StyleData.Companion::create)
            ?.mergeWith(_defaults.styles, StyleData.Companion::merge)
            ?: _defaults.styles
    }

    /**
     * Triggers are merged with the default map in the same way as actions.
     */
    val triggers by lazy {
        _variables.getStringMap("triggers")?.mergeWith(_defaults.triggers)
        ?: _defaults.triggers
    }

    /**
     * If any of the configuration values has been changed from defaults.
     */
    override fun isModified(): Boolean = super.isModified()

    /**
     * Nothing is recorded: the engine here keeps no exposures.
     */
    fun watchExperiment() = Unit

    /**
     * Convert back to JSON.
     */
    @Suppress("LongMethod")
    override fun toJSONObject(): JSONObject {
        // Nested messages, styles, the config and the enum are converted to JSON forms first.
        // message-under-experiment can be null here.
        return JSONObject(
            mapOf(
                "\$\$experiment" to experiment,
                "\$\$surfaces" to surfaces,
                "actions" to actions,
                "message-under-experiment" to messageUnderExperiment,
                "messages" to messages.mapValuesNotNull(MessageData::toJSONObject),
                "notification-config" to notificationConfig.toJSONObject(),
                "on-control" to onControl.toJSONString(),
                "styles" to styles.mapValuesNotNull(StyleData::toJSONObject),
                "triggers" to triggers,
            )
        )
    }
}
