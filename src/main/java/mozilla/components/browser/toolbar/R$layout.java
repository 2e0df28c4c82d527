/*
 * Maps the toolbar's display and edit layout names to two integer layout identifiers.
 */
package mozilla.components.browser.toolbar;

public final class R$layout {
    public static int mozac_browser_toolbar_displaytoolbar=0x7f0d0317;
    public static int mozac_browser_toolbar_edittoolbar=0x7f0d0318;
}
