/*
 * Exposes one add-on's display data as lazily resolved properties that read a Nimbus Variables
 * object and fall back to fixed defaults when a key is absent. Each property looks up its own
 * hyphenated key once, on first access, and caches the result. Text fields go through getText, and
 * their defaults are turned into strings with the variables' context. The rating and review count
 * use getString with plain string defaults. toJSONObject writes every value back out under the
 * same keys.
 */
package org.mozilla.fenix.nimbus

import android.graphics.drawable.Drawable
import org.json.JSONObject
import org.mozilla.experiments.nimbus.DrawableRes
import org.mozilla.experiments.nimbus.Res
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface
import org.mozilla.fennec_fdroid.R

/**
 * Configurations for AMO add-ons.
 */
class AddOnData(val _variables: Variables) : FMLObjectInterface {
    /**
     * Each text default is a holder built from null and an empty string, so a missing key yields
     * empty text.
     */
    val _defaults = Defaults(averageRating = "0.0", description = StringHolder(
        null,
        ""
    ), iconRes = R.drawable.ic_onboarding_welcome, id = StringHolder(
        null,
        ""
    ), installUrl = StringHolder(
        null,
        ""
    ), name = StringHolder(
        null,
        ""
    ), reviewCount = "0.0")

    data class Defaults(
        val averageRating: String,
        val description: StringHolder,
        val iconRes: Int,
        val id: StringHolder,
        val installUrl: StringHolder,
        val name: StringHolder,
        val reviewCount: String
    )

    /**
     * The average rating of the add-on
     */
    val averageRating: String by lazy {
        // The rating stays text, so a missing key gives the string "0.0" rather than a number.
        this._variables.getString("average-rating") ?: _defaults.averageRating}
    
    /**
     * The description of the add-on
     */
    val description: String by lazy {
        this._variables.getText("description") ?: _defaults.description.toString(_variables.context)}
    
    /**
     * The resource name of the icon to display
     */
    val iconRes: Res<Drawable> by lazy {
        // When no image is configured, the fallback wraps the default drawable id with the
        // variables' context.
        this._variables.getImage("icon-res") ?: DrawableRes(_variables.context, _defaults.iconRes)}
    
    /**
     * The id of the add-on
     */
    val id: String by lazy {
        this._variables.getText("id") ?: _defaults.id.toString(_variables.context)}
    
    /**
     * The install url of the add-on
     */
    val installUrl: String by lazy {
        this._variables.getText("install-url") ?: _defaults.installUrl.toString(_variables.context)}
    
    /**
     * The name of the add-on
     */
    val name: String by lazy {
        this._variables.getText("name") ?: _defaults.name.toString(_variables.context)}
    
    /**
     * The review count of the add-on
     */
    val reviewCount: String by lazy {
        this._variables.getString("review-count") ?: _defaults.reviewCount}
    /**
     * Reading each property here triggers any lookup not yet made, so serializing resolves all
     * seven values; the icon is written as its resource name.
     */
    override fun toJSONObject(): JSONObject = JSONObject(mapOf(
        "average-rating" to this.averageRating,
        "description" to this.description,
        "icon-res" to this.iconRes.resourceName,
        "id" to this.id,
        "install-url" to this.installUrl,
        "name" to this.name,
        "review-count" to this.reviewCount
    ))
}
