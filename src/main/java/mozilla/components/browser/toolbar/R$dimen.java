/*
 * Maps toolbar dimension names to integer resource identifiers, one field each, with values rising
 * by one from 0x7f070407 to 0x7f07041c in alphabetical name order.
 */
package mozilla.components.browser.toolbar;

public final class R$dimen {
    public static int mozac_browser_toolbar_background_margin_end=0x7f070407;
    public static int mozac_browser_toolbar_browseraction_size=0x7f070408;
    public static int mozac_browser_toolbar_button_container_item_size=0x7f070409;
    public static int mozac_browser_toolbar_button_height=0x7f07040a;
    public static int mozac_browser_toolbar_button_width=0x7f07040b;
    public static int mozac_browser_toolbar_cancel_padding=0x7f07040c;
    public static int mozac_browser_toolbar_default_toolbar_height=0x7f07040d;
    public static int mozac_browser_toolbar_icon_padding=0x7f07040e;
    public static int mozac_browser_toolbar_icon_size=0x7f07040f;
    /**
     * Separator height and width are separate fields, 0x7f070410 and 0x7f070411, so each is looked
     * up on its own.
     */
    public static int mozac_browser_toolbar_icons_separator_height=0x7f070410;
    public static int mozac_browser_toolbar_icons_separator_width=0x7f070411;
    public static int mozac_browser_toolbar_menu_padding=0x7f070412;
    public static int mozac_browser_toolbar_origin_padding_end=0x7f070413;
    public static int mozac_browser_toolbar_pageaction_size=0x7f070414;
    public static int mozac_browser_toolbar_progress_bar_height=0x7f070415;
    /**
     * The title text size is its own identifier, distinct from both URL text sizes.
     */
    public static int mozac_browser_toolbar_title_textsize=0x7f070416;
    public static int mozac_browser_toolbar_url_fading_edge_size=0x7f070417;
    public static int mozac_browser_toolbar_url_gone_margin_end=0x7f070418;
    public static int mozac_browser_toolbar_url_horizontal_padding=0x7f070419;
    /**
     * url_textsize at 0x7f07041a and url_with_title_textsize at 0x7f07041c are different
     * identifiers, so URL text shown alone and URL text shown with a title resolve to separate
     * dimensions.
     */
    public static int mozac_browser_toolbar_url_textsize=0x7f07041a;
    public static int mozac_browser_toolbar_url_vertical_padding=0x7f07041b;
    public static int mozac_browser_toolbar_url_with_title_textsize=0x7f07041c;
}
