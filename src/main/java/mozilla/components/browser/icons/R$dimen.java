/*
 * Six dimension resource ids for the icons package, consecutive from 2131166155 to 2131166160 in
 * alphabetical name order.
 */
package mozilla.components.browser.icons;

public final class R$dimen {
    public static int mozac_browser_icons_generator_default_corner_radius = 2131166155;
    public static int mozac_browser_icons_maximum_size = 2131166156;
    public static int mozac_browser_icons_minimum_size = 2131166157;
    public static int mozac_browser_icons_size_default = 2131166158;
    public static int mozac_browser_icons_size_launcher = 2131166159;
    public static int mozac_browser_icons_size_launcher_adaptive = 2131166160;
}
