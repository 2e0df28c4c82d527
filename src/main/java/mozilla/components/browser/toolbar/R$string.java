/*
 * Maps toolbar string names to integer identifiers; gaps in the values, such as 0x7f140526 to
 * 0x7f140528 and 0x7f14052b, are taken by names in the compose toolbar's R$string.
 */
package mozilla.components.browser.toolbar;

public final class R$string {
    public static int mozac_browser_toolbar_content_description_autoplay_blocked=0x7f140521;
    public static int mozac_browser_toolbar_content_description_site_info=0x7f140522;
    public static int mozac_browser_toolbar_content_description_tracking_protection_off_for_a_site1=0x7f140523;
    public static int mozac_browser_toolbar_content_description_tracking_protection_on_no_trackers_blocked=0x7f140524;
    public static int mozac_browser_toolbar_content_description_tracking_protection_on_trackers_blocked1=0x7f140525;
    public static int mozac_browser_toolbar_menu_button=0x7f140529;
    public static int mozac_browser_toolbar_progress_loading=0x7f14052a;
    /**
     * This value, 0x7f14052d, also appears under the same name in the compose toolbar's R$string,
     * so both classes point at one string.
     */
    public static int mozac_clear_button_description=0x7f14052d;
}
