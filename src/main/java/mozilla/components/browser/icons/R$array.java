/*
 * Holds one mutable array resource id, mozac_browser_icons_photon_palette.
 */
package mozilla.components.browser.icons;

public final class R$array {
    public static int mozac_browser_icons_photon_palette = 2130903048;
}
