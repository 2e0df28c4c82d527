/*
 * Holds string resource identifiers for custom tab controls: the exit, menu and refresh buttons
 * and the share link label.
 */
package mozilla.components.feature.customtabs;

public final class R$string {
    public static int mozac_feature_customtabs_exit_button = 2132018750;
    public static int mozac_feature_customtabs_menu_button = 2132018751;
    public static int mozac_feature_customtabs_refresh_button = 2132018752;
    public static int mozac_feature_customtabs_share_link = 2132018753;
}
