/*
 * Gives the thumbnails component's one id name an integer identifier.
 */
package mozilla.components.browser.thumbnails;

public final class R$id {
    public static int mozac_browser_thumbnails_tag_job=0x7f0a05cf;
}
