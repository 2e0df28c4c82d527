/*
 * Wraps a Variables source for a microsurvey's settings: how answers are ordered, the answer list,
 * an optional icon, a line limit and an optional utm-content value. Each property is read once, on
 * first access, from a hyphenated key in the variables, and falls back to a Defaults record built
 * by the public constructor. Nested answers come from a list of variables, each wrapped by
 * MicrosurveyAnswer.create. The ordering string is mapped through MicrosurveyOrdering.
 * toJSONObject writes the same keys back and so forces every lazy property.
 */
package mozilla.components.service.nimbus.messaging

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import org.json.JSONObject
import org.mozilla.experiments.nimbus.DrawableRes
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Res
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

class MicrosurveyConfig private constructor(
    private val variables: Variables,
    private val prefs: SharedPreferences? = null,
    private val defaults: Defaults,
) : FMLObjectInterface {
    constructor(
        variables: Variables = NullVariables.instance,
        prefs: SharedPreferences? = null,
        answerOrderingType: MicrosurveyOrdering = MicrosurveyOrdering.RANDOMIZED,
        answers: List<MicrosurveyAnswer> = emptyList(),
        icon: Int? = null,
        maxNumberLines: Int = 2,
        utmContent: String? = null,
    ) : this(
        variables,
        prefs,
        Defaults(
            answerOrderingType = answerOrderingType,
            answers = answers,
            icon = icon,
            maxNumberLines = maxNumberLines,
            utmContent = utmContent,
        ),
    )

    data class Defaults(
        val answerOrderingType: MicrosurveyOrdering,
        val answers: List<MicrosurveyAnswer>,
        val icon: Int?,
        val maxNumberLines: Int,
        val utmContent: String?,
    )

    val answerOrderingType: MicrosurveyOrdering by lazy {
        // An unrecognised string makes enumValue return null, so a value such as "sorted" falls
        // back to the default ordering, which is RANDOMIZED unless given.
        this.variables.getString("answer-ordering-type")?.let {
            MicrosurveyOrdering.enumValue(it)
        } ?: this.defaults.answerOrderingType
    }

    val answers: List<MicrosurveyAnswer> by lazy {
        // A list that is present, even an empty one, replaces the default answers entirely. Each
        // answer gets only the stock answer defaults.
        this.variables.getVariablesList("answers")?.mapNotNull { v ->
            MicrosurveyAnswer.create(v)
        } ?: this.defaults.answers
    }

    val icon: Res<Drawable>? by lazy {
        // An image from the variables wins. Otherwise a default drawable id is wrapped with the
        // variables' context, and a null id leaves icon null.
        this.variables.getImage("icon") ?: this.defaults.icon?.let {
            DrawableRes(
                this.variables.context,
                it,
            )
        }
    }

    val maxNumberLines: Int by lazy {
        this.variables.getInt("max-number-lines") ?: this.defaults.maxNumberLines
    }

    val utmContent: String? by lazy {
        this.variables.getString("utm-content") ?: this.defaults.utmContent
    }

    // Keeps these variables but falls back to the other object's defaults.
    internal fun _mergeWith(other: MicrosurveyConfig?): MicrosurveyConfig {
        return other?.let {
            MicrosurveyConfig(
                variables = this@MicrosurveyConfig.variables,
                prefs = null,
                defaults = other.defaults,
            )
        } ?: this
    }

    /**
     * The ordering is written as its hyphenated string and the icon by resource name, so a null
     * icon becomes a null entry.
     */
    override fun toJSONObject(): JSONObject = JSONObject(
        mapOf(
            "answer-ordering-type" to this@MicrosurveyConfig.answerOrderingType.toJSONString(),
            "answers" to this@MicrosurveyConfig.answers.map { it.toJSONObject() },
            "icon" to this@MicrosurveyConfig.icon?.resourceName,
            "max-number-lines" to this@MicrosurveyConfig.maxNumberLines,
            "utm-content" to this@MicrosurveyConfig.utmContent,
        ),
    )
    companion object {
        internal fun create(variables: Variables): MicrosurveyConfig = MicrosurveyConfig(variables = variables)
        // The result keeps the variables of defaults and the Defaults of overrides.
        internal fun mergeWith(defaults: MicrosurveyConfig, overrides: MicrosurveyConfig): MicrosurveyConfig = defaults._mergeWith(
            overrides,
        )
    }
}
