/*
 * Maps menu2 layout names to integer layout identifiers, one per field, with values rising by one
 * from 0x7f0d02fa to 0x7f0d0307 in alphabetical name order.
 */
package mozilla.components.browser.menu2;

public final class R$layout {
    public static int mozac_browser_menu2_button=0x7f0d02fa;
    /**
     * The seven candidate layouts sit at consecutive values from 0x7f0d02fb to 0x7f0d0302, so each
     * candidate kind, from checkbox to plain text, has its own distinct layout identifier.
     */
    public static int mozac_browser_menu2_candidate_compound_checkbox=0x7f0d02fb;
    public static int mozac_browser_menu2_candidate_compound_switch=0x7f0d02fc;
    public static int mozac_browser_menu2_candidate_decorative_text=0x7f0d02fd;
    public static int mozac_browser_menu2_candidate_divider=0x7f0d02fe;
    public static int mozac_browser_menu2_candidate_nested=0x7f0d02ff;
    public static int mozac_browser_menu2_candidate_row=0x7f0d0300;
    public static int mozac_browser_menu2_candidate_row_small_icon=0x7f0d0301;
    public static int mozac_browser_menu2_candidate_text=0x7f0d0302;
    /**
     * The four icon layouts continue the run at 0x7f0d0303 to 0x7f0d0306, right after the last
     * candidate entry.
     */
    public static int mozac_browser_menu2_icon_button=0x7f0d0303;
    public static int mozac_browser_menu2_icon_drawable=0x7f0d0304;
    public static int mozac_browser_menu2_icon_notification_dot=0x7f0d0305;
    public static int mozac_browser_menu2_icon_text=0x7f0d0306;
    public static int mozac_browser_menu2_view=0x7f0d0307;
}
