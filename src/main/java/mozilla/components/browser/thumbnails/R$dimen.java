/*
 * Gives the thumbnails component's one dimension name an integer identifier.
 */
package mozilla.components.browser.thumbnails;

public final class R$dimen {
    public static int mozac_browser_thumbnails_maximum_size=0x7f070406;
}
