/*
 * Holds the single color resource id that this icons package declares.
 */
package mozilla.components.browser.icons;

public final class R$color {
    public static int mozac_browser_icons_generator_default_text_color = 2131100748;
}
