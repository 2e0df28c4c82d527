/*
 * Holds the single view id resource that this icons package declares.
 */
package mozilla.components.browser.icons;

public final class R$id {
    public static int mozac_browser_icons_tag_job = 2131363270;
}
