/*
 * Holds string resource identifiers for the app-links feature's confirm dialog, its detail view
 * and its URL labels. Code passes a field such as mozac_feature_applinks_open_in to a Context or
 * Resources lookup to get the text. Each field is only an int that indexes text kept elsewhere.
 */
package mozilla.components.feature.app.links;

/**
 * Fields are static but not final, so they are not compile-time constants: they cannot be used as
 * switch case labels, and readers get the field's value at run time.
 */
public final class R$string {
    public static int mozac_feature_applinks_confirm_dialog_checkbox_label = 2132018702;
    /**
     * The plain and _2 entries are separate identifiers, so picking one or the other picks
     * different text.
     */
    public static int mozac_feature_applinks_confirm_dialog_confirm = 2132018703;
    public static int mozac_feature_applinks_confirm_dialog_confirm_2 = 2132018704;
    public static int mozac_feature_applinks_confirm_dialog_deny = 2132018705;
    public static int mozac_feature_applinks_destination_url = 2132018706;
    public static int mozac_feature_applinks_firefox_url = 2132018707;
    public static int mozac_feature_applinks_hide_details = 2132018708;
    public static int mozac_feature_applinks_link_from = 2132018709;
    public static int mozac_feature_applinks_none = 2132018710;
    public static int mozac_feature_applinks_normal_confirm_dialog_message = 2132018711;
    public static int mozac_feature_applinks_normal_confirm_dialog_title = 2132018712;
    public static int mozac_feature_applinks_normal_confirm_dialog_title_2 = 2132018713;
    public static int mozac_feature_applinks_normal_confirm_dialog_title_with_app_name_2 = 2132018714;
    public static int mozac_feature_applinks_open_in = 2132018715;
    public static int mozac_feature_applinks_source_url = 2132018716;
    public static int mozac_feature_applinks_unique_identifier = 2132018717;
    public static int mozac_feature_applinks_view_details = 2132018718;
}
