/*
 * Holds one Android string resource identifier for a sponsored suggestion description.
 */
package mozilla.components.feature.fxsuggest;

public final class R$string {
  public static int sponsored_suggestion_description = 2132020575;
}
