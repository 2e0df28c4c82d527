/*
 * Works out which home screen sections are switched on from the "sections-enabled" map in Nimbus
 * Variables, keyed by HomeScreenSection. String keys are turned into enum values on the way in,
 * and toJSONObject turns them back into their hyphenated strings, so the two spellings must stay
 * in step. The map is computed once on first access and then cached.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

class Homescreen(private val _variables: Variables) : FMLFeatureInterface {

  override fun toJSONObject(): JSONObject {
    return JSONObject(mapOf(
      "sections-enabled" to sectionsEnabled.mapKeysNotNull { _item ->
        when(_item) {
          HomeScreenSection.COLLECTIONS -> "collections"
          HomeScreenSection.HEADER -> "header"
          HomeScreenSection.JUMP_BACK_IN -> "jump-back-in"
          HomeScreenSection.POCKET -> "pocket"
          HomeScreenSection.POCKET_SPONSORED_STORIES -> "pocket-sponsored-stories"
          HomeScreenSection.PRIVACY_REPORT -> "privacy-report"
          HomeScreenSection.SYNCED_TABS -> "synced-tabs"
          HomeScreenSection.TOP_SITES -> "top-sites"
        }
      }
    ))
  }

  internal class Defaults(
    val sectionsEnabled: Map<HomeScreenSection, Boolean>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Defaults) return false

      if (this.sectionsEnabled != other.sectionsEnabled) return false
      return true
    }
    override fun hashCode(): Int {
      var result = sectionsEnabled.hashCode()
      return result
    }
    override fun toString(): String {
      val vals : MutableList<String> = mutableListOf()
      vals.add("sectionsEnabled=" + sectionsEnabled.toString())
      return vals.joinToString(prefix = "Defaults(", postfix = ")")
    }
  }


  /**
   * Seven sections default to true; HEADER has no entry in this map.
   */
  private val _defaults = Defaults(
  sectionsEnabled = mapOf(HomeScreenSection.TOP_SITES to true, HomeScreenSection.JUMP_BACK_IN to true, HomeScreenSection.POCKET to true, HomeScreenSection.POCKET_SPONSORED_STORIES to true, HomeScreenSection.SYNCED_TABS to true, HomeScreenSection.COLLECTIONS to true, HomeScreenSection.PRIVACY_REPORT to true)
  )

  val sectionsEnabled: Map<HomeScreenSection, Boolean> by lazy {
   // If getBoolMap returns null, the defaults are returned unchanged; otherwise each key goes
   // through enumValue and the result is combined with the defaults by mergeWith.
   _variables.getBoolMap("sections-enabled")
   ?.mapKeysNotNull { item ->
    HomeScreenSection.enumValue(item)
   }
   ?.mergeWith(_defaults.sectionsEnabled)
   ?: _defaults.sectionsEnabled
  }
}
