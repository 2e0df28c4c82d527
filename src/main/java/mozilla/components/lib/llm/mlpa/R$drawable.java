/*
 * Holds a single drawable resource identifier as a mutable static int.
 */
package mozilla.components.lib.llm.mlpa;

public final class R$drawable {
      public static int firefox_icon = 2131231621;
}
