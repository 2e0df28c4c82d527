/*
 * Holds a single boolean flag, "enabled", taken from the given Nimbus Variables and defaulting to
 * false. The lookup is deferred until the property is first read, and toJSONObject forces it, then
 * serializes the cached result under the same key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class HomepageWrexhamWidget(private val _variables: Variables) : FMLFeatureInterface {

  override fun toJSONObject(): JSONObject {
    return JSONObject(mapOf(
      "enabled" to enabled
    ))
  }

  internal class Defaults {
    override fun equals(other: Any?): Boolean {
      // Defaults has no fields, so any two Defaults instances compare equal and share one constant
      // hash.
      if (this === other) return true
      if (other !is Defaults) return false

      return true
    }
    override fun hashCode(): Int {
      var result = false.hashCode()
      return result
    }
    override fun toString(): String {
      val vals : MutableList<String> = mutableListOf()
      vals.add("enabled=false")
      return vals.joinToString(prefix = "Defaults(", postfix = ")")
    }
  }


  private val _defaults = Defaults()
  val enabled: Boolean by lazy {
   _variables.getBool("enabled") ?: false
  }
}
