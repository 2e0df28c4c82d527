/*
 * Maps six toolbar drawable names to integer identifiers; the three tracking-protection entries
 * sit at consecutive values from 0x7f08061b to 0x7f08061d.
 */
package mozilla.components.browser.toolbar;

public final class R$drawable {
    public static int mozac_browser_toolbar_icons_vertical_separator=0x7f0804da;
    public static int mozac_dot_notification=0x7f0804dc;
    public static int mozac_ic_site_info=0x7f0805f7;
    public static int mozac_ic_tracking_protection_off_for_a_site=0x7f08061b;
    public static int mozac_ic_tracking_protection_on_no_trackers_blocked=0x7f08061c;
    public static int mozac_ic_tracking_protection_on_trackers_blocked=0x7f08061d;
}
