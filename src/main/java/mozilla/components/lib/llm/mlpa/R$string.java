/*
 * Holds a single string resource identifier as a mutable static int.
 */
package mozilla.components.lib.llm.mlpa;

public final class R$string {
      public static int mlpa_llm_provider_name = 2132018341;
}
