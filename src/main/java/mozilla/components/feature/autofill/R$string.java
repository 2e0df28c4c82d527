/*
 * Holds string resource identifiers for autofill confirmation prompts, popup labels, and the
 * search hint and suggestions text. A caller turns one into text with getString. The int itself
 * holds no text, so the confirmation title, yes and no entries must each be fetched separately.
 */
package mozilla.components.feature.autofill;

public final class R$string {
    public static int mozac_feature_autofill_confirmation_authenticity = 2132018719;
    public static int mozac_feature_autofill_confirmation_no = 2132018720;
    public static int mozac_feature_autofill_confirmation_title = 2132018721;
    public static int mozac_feature_autofill_confirmation_yes = 2132018722;
    public static int mozac_feature_autofill_popup_no_username = 2132018723;
    public static int mozac_feature_autofill_popup_password = 2132018724;
    public static int mozac_feature_autofill_popup_unlock_application = 2132018725;
    public static int mozac_feature_autofill_search_hint = 2132018726;
    public static int mozac_feature_autofill_search_suggestions = 2132018727;
}
