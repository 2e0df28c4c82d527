/*
 * Android array resource identifiers for the prompts feature's default colour list and month
 * names.
 */
package mozilla.components.feature.prompts;

public final class R$array {
  public static int mozac_feature_prompts_default_colors = 2130903049;
  
  public static int mozac_feature_prompts_months = 2130903050;
}
