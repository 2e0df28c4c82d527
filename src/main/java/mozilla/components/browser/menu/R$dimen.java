/*
 * Dimension resource ids for the browser menu, one non-final public static int each, so callers
 * read the current field value instead of an inlined constant. The 35 ids are consecutive in
 * alphabetical name order, from 2131166179 for category_layout_height to 2131166213 for width_min.
 */
package mozilla.components.browser.menu;

public final class R$dimen {
    /**
     * The five category_ and checkbox_ entries take 2131166179 through 2131166183, ahead of
     * corner_radius and elevation at 2131166184 and 2131166185.
     */
    public static int mozac_browser_menu_category_layout_height = 2131166179;
    public static int mozac_browser_menu_category_padding_end = 2131166180;
    public static int mozac_browser_menu_category_padding_start = 2131166181;
    public static int mozac_browser_menu_category_text_size = 2131166182;
    public static int mozac_browser_menu_checkbox_padding = 2131166183;
    public static int mozac_browser_menu_corner_radius = 2131166184;
    public static int mozac_browser_menu_elevation = 2131166185;
    /**
     * Three highlightable_notification dimensions, a dot size and x and y translations, sit at
     * 2131166186 through 2131166188.
     */
    public static int mozac_browser_menu_highlightable_notification_dot_size = 2131166186;
    public static int mozac_browser_menu_highlightable_notification_translate_x = 2131166187;
    public static int mozac_browser_menu_highlightable_notification_translate_y = 2131166188;
    /**
     * The item_ group runs from 2131166189 to 2131166207, nineteen ids covering checkbox
     * containers, plain containers, dividers, image-text icons, text size, toolbar height and web
     * extension icon size.
     */
    public static int mozac_browser_menu_item_checkbox_container_layout_height = 2131166189;
    public static int mozac_browser_menu_item_checkbox_container_padding_end = 2131166190;
    public static int mozac_browser_menu_item_checkbox_container_padding_start = 2131166191;
    public static int mozac_browser_menu_item_checkbox_text_label_padding_end = 2131166192;
    public static int mozac_browser_menu_item_checkbox_text_label_padding_start = 2131166193;
    public static int mozac_browser_menu_item_container_layout_height = 2131166194;
    public static int mozac_browser_menu_item_container_padding_end = 2131166195;
    public static int mozac_browser_menu_item_container_padding_start = 2131166196;
    public static int mozac_browser_menu_item_divider_height = 2131166197;
    public static int mozac_browser_menu_item_image_checkbox_padding_end = 2131166198;
    public static int mozac_browser_menu_item_image_checkbox_padding_start = 2131166199;
    public static int mozac_browser_menu_item_image_text_icon_height = 2131166200;
    public static int mozac_browser_menu_item_image_text_icon_padding = 2131166201;
    public static int mozac_browser_menu_item_image_text_icon_width = 2131166202;
    public static int mozac_browser_menu_item_image_text_label_padding_start = 2131166203;
    public static int mozac_browser_menu_item_text_size = 2131166204;
    public static int mozac_browser_menu_item_toolbar_height = 2131166205;
    public static int mozac_browser_menu_item_web_extension_icon_height = 2131166206;
    public static int mozac_browser_menu_item_web_extension_icon_width = 2131166207;
    /**
     * material_min_item_width and material_min_tap_area are 2131166208 and 2131166209, and
     * padding_vertical follows at 2131166210.
     */
    public static int mozac_browser_menu_material_min_item_width = 2131166208;
    public static int mozac_browser_menu_material_min_tap_area = 2131166209;
    public static int mozac_browser_menu_padding_vertical = 2131166210;
    /**
     * Three width ids close the block: the plain width, then width_max and width_min, 2131166211
     * to 2131166213.
     */
    public static int mozac_browser_menu_width = 2131166211;
    public static int mozac_browser_menu_width_max = 2131166212;
    public static int mozac_browser_menu_width_min = 2131166213;
}
