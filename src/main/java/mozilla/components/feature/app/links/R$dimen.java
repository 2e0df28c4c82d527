/*
 * Holds two dimension resource identifiers for the app-links confirm dialog checkbox, one for its
 * margin and one for its vertical padding.
 */
package mozilla.components.feature.app.links;

public final class R$dimen {
    public static int mozac_feature_applinks_confirm_dialog_checkbox_margin = 2131166237;
    public static int mozac_feature_applinks_confirm_dialog_checkbox_vertical_padding = 2131166238;
}
