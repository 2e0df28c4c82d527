/*
 * Maps compose toolbar string names to integer identifiers; mozac_clear_button_description repeats
 * 0x7f14052d from the browser toolbar's R$string, so both names resolve to one string.
 */
package mozilla.components.compose.browser.toolbar;

public final class R$string {
    public static int mozac_browser_toolbar_long_press_popup_copy=0x7f140526;
    public static int mozac_browser_toolbar_long_press_popup_paste=0x7f140527;
    public static int mozac_browser_toolbar_long_press_popup_paste_and_go=0x7f140528;
    public static int mozac_browser_toolbar_search_hint=0x7f14052b;
    public static int mozac_clear_button_description=0x7f14052d;
    public static int mozac_minimal_display_toolbar_content_description=0x7f14075a;
}
