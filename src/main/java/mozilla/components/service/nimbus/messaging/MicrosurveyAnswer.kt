/*
 * Wraps a Variables source for one microsurvey answer and exposes its ordering and text. Each
 * property is read from the variables on first access and cached, and falls back to a Defaults
 * record built by the public constructor. create wraps variables with the stock defaults, while
 * merging pairs one object's variables with another's Defaults. toJSONObject reads both
 * properties, so calling it resolves them.
 */
package mozilla.components.service.nimbus.messaging

import android.content.SharedPreferences
import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

class MicrosurveyAnswer private constructor(
    private val variables: Variables,
    private val prefs: SharedPreferences? = null,
    private val defaults: Defaults,
) : FMLObjectInterface {
    constructor(
        variables: Variables = NullVariables.instance,
        prefs: SharedPreferences? = null,
        ordering: Int = 0,
        text: StringHolder = StringHolder(null, ""),
    ) : this(variables, prefs, Defaults(ordering = ordering, text = text))

    data class Defaults(
        val ordering: Int,
        val text: StringHolder,
    )

    val ordering: Int by lazy {
        // When getInt yields null, the default is used, which is 0 unless one was passed to the
        // constructor.
        this.variables.getInt("ordering") ?: this.defaults.ordering
    }

    val text: String by lazy {
        // The fallback StringHolder is turned into text with the variables' context.
        this.variables.getText("text") ?: this.defaults.text.toString(
            this.variables.context,
        )
    }

    // Keeps these variables but falls back to the other object's defaults.
    internal fun _mergeWith(other: MicrosurveyAnswer?): MicrosurveyAnswer = other?.let {
        MicrosurveyAnswer(
            variables = this@MicrosurveyAnswer.variables,
            prefs = null,
            defaults = other.defaults,
        )
    } ?: this

    override fun toJSONObject(): JSONObject = JSONObject(
        mapOf(
            "ordering" to this@MicrosurveyAnswer.ordering,
            "text" to this@MicrosurveyAnswer.text,
        ),
    )

    companion object {
        internal fun create(variables: Variables): MicrosurveyAnswer = MicrosurveyAnswer(variables = variables)
        // Argument order matters: the result keeps the variables of defaults and takes the
        // Defaults of overrides, and it drops prefs.
        internal fun mergeWith(defaults: MicrosurveyAnswer, overrides: MicrosurveyAnswer): MicrosurveyAnswer = defaults._mergeWith(
            overrides,
        )
    }
}
