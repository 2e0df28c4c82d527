/*
 * Gives the minimal display toolbar's height dimension name an integer identifier.
 */
package mozilla.components.compose.browser.toolbar;

public final class R$dimen {
    public static int mozac_minimal_display_toolbar_height=0x7f070429;
}
