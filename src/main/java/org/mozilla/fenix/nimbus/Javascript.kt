/*
 * Exposes one boolean flag read from Nimbus Variables under the key "parallelMarkingEnabled",
 * which, unlike the other keys, is camelCase; it defaults to false. The lookup runs once on first
 * access, and toJSONObject writes the cached result back under that exact key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Javascript(private val _variables: Variables) : FMLFeatureInterface {

  override fun toJSONObject(): JSONObject {
    return JSONObject(mapOf(
      "parallelMarkingEnabled" to parallelMarkingEnabled
    ))
  }

  internal class Defaults {
    override fun equals(other: Any?): Boolean {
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
      vals.add("parallelMarkingEnabled=false")
      return vals.joinToString(prefix = "Defaults(", postfix = ")")
    }
  }


  private val _defaults = Defaults()
  val parallelMarkingEnabled: Boolean by lazy {
   // The string must match the variable's key exactly as written, and a null from getBool yields
   // false.
   _variables.getBool("parallelMarkingEnabled") ?: false
  }
}
