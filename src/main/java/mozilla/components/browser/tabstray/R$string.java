/*
 * Maps the tab tray's two string names to integer string identifiers.
 */
package mozilla.components.browser.tabstray;

public final class R$string {
    public static int mozac_browser_tabstray_close_tab=0x7f14051f;
    public static int mozac_browser_tabstray_open_tab=0x7f140520;
}
