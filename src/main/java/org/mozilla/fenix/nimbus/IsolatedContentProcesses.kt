/*
 * Reads two independent boolean flags, "app-zygote-preloading" and "enabled", from Nimbus
 * Variables. Each flag defaults to false and is cached on its first access. toJSONObject emits
 * both under their hyphenated keys, which forces both lookups.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class IsolatedContentProcesses(private val _variables: Variables) : FMLFeatureInterface {

  override fun toJSONObject(): JSONObject {
    return JSONObject(mapOf(
      "app-zygote-preloading" to appZygotePreloading,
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
      // Combines the two hashes with the usual multiplier 31: 1237 * 31 + 1237 = 39584, the same
      // value for every Defaults.
      var result = false.hashCode()
      result *= 31
      result += false.hashCode()
      return result
    }
    override fun toString(): String {
      val vals : MutableList<String> = mutableListOf()
      vals.add("appZygotePreloading=false")
      vals.add("enabled=false")
      return vals.joinToString(prefix = "Defaults(", postfix = ")")
    }
  }


  private val _defaults = Defaults()
  val appZygotePreloading: Boolean by lazy {
   _variables.getBool("app-zygote-preloading") ?: false
  }
  val enabled: Boolean by lazy {
   _variables.getBool("enabled") ?: false
  }
}
