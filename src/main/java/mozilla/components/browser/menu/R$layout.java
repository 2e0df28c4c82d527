/*
 * Layout resource ids for the browser menu, its items and a tooltip. mozac_browser_menu is
 * 2131559161, the item layouts then run consecutively from 2131559176 to 2131559189, and the
 * tooltip layout sits apart at 2131559193.
 */
package mozilla.components.browser.menu;

public final class R$layout {
    public static int mozac_browser_menu = 2131559161;
    /**
     * Because of the gaps around this block, a field's value cannot be computed from its position
     * in this class.
     */
    public static int mozac_browser_menu_button = 2131559176;
    public static int mozac_browser_menu_category = 2131559177;
    public static int mozac_browser_menu_highlightable_item = 2131559178;
    public static int mozac_browser_menu_highlightable_switch = 2131559179;
    public static int mozac_browser_menu_item_checkbox = 2131559180;
    public static int mozac_browser_menu_item_divider = 2131559181;
    public static int mozac_browser_menu_item_image_switch = 2131559182;
    public static int mozac_browser_menu_item_image_text = 2131559183;
    public static int mozac_browser_menu_item_image_text_checkbox_button = 2131559184;
    public static int mozac_browser_menu_item_parent_menu = 2131559185;
    public static int mozac_browser_menu_item_simple = 2131559186;
    public static int mozac_browser_menu_item_switch = 2131559187;
    public static int mozac_browser_menu_item_toolbar = 2131559188;
    public static int mozac_browser_menu_web_extension = 2131559189;
    public static int mozac_browser_tooltip_layout = 2131559193;
}
