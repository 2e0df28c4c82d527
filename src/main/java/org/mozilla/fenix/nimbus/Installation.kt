/*
 * Reads a single boolean flag, "enabled", from Nimbus Variables, and if no value is present it
 * falls back to true, not false. The value is cached after its first lazy lookup, and toJSONObject
 * serializes it under the same key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Installation(private val _variables: Variables) : FMLFeatureInterface {

  override fun toJSONObject(): JSONObject {
    return JSONObject(mapOf(
      "enabled" to enabled
    ))
  }

  internal class Defaults {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Defaults) return false

      return true
    }
    override fun hashCode(): Int {
      var result = true.hashCode()
      return result
    }
    override fun toString(): String {
      val vals : MutableList<String> = mutableListOf()
      vals.add("enabled=true")
      return vals.joinToString(prefix = "Defaults(", postfix = ")")
    }
  }


  private val _defaults = Defaults()
  val enabled: Boolean by lazy {
   // The true fallback here matches the true that Defaults hashes and prints.
   _variables.getBool("enabled") ?: true
  }
}
