/*
 * Holds layout identifiers for the context menu dialog, each list item and its title, used when
 * those views are inflated.
 */
package mozilla.components.feature.contextmenu;

public final class R$layout {
    public static int mozac_feature_contextmenu_dialog = 2131559218;
    public static int mozac_feature_contextmenu_item = 2131559219;
    public static int mozac_feature_contextmenu_title = 2131559220;
}
