/*
 * Holds string resource identifiers for the find-in-page bar's result text, its input label, and
 * its dismiss, next and previous labels. The field names are spelled findindpage, and every
 * reference must use that spelling exactly.
 */
package mozilla.components.feature.findinpage;

public final class R$string {
    public static int mozac_feature_findindpage_accessibility_result = 2132018790;
    public static int mozac_feature_findindpage_dismiss = 2132018791;
    public static int mozac_feature_findindpage_input = 2132018792;
    public static int mozac_feature_findindpage_next_result = 2132018793;
    public static int mozac_feature_findindpage_previous_result = 2132018794;
    public static int mozac_feature_findindpage_result = 2132018795;
}
