/*
 * View id resources whose values rise with the alphabetical names but leave gaps, from 2131361821
 * for accessibilityRegion to 2131363756 for text.
 */
package mozilla.components.browser.menu;

public final class R$id {
    public static int accessibilityRegion = 2131361821;
    public static int action_image = 2131361967;
    public static int action_label = 2131361972;
    public static int badge_text = 2131362176;
    public static int category_text = 2131362235;
    public static int checkbox = 2131362248;
    public static int container = 2131362377;
    public static int end_image = 2131362523;
    public static int highlight = 2131363108;
    public static int highlight_text = 2131363109;
    public static int icon = 2131363145;
    public static int image = 2131363152;
    /**
     * Only three names here carry the mozac_browser_ prefix; the rest are generic names such as
     * container, icon and text.
     */
    public static int mozac_browser_menu_menuView = 2131363272;
    public static int mozac_browser_menu_recyclerView = 2131363273;
    public static int mozac_browser_tooltip_text = 2131363300;
    public static int notification_dot = 2131363396;
    public static int overflowImage = 2131363434;
    public static int simple_text = 2131363650;
    public static int switch_widget = 2131363720;
    public static int text = 2131363756;
}
