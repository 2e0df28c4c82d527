/*
 * Gives one compose toolbar drawable an identifier, 0x7f0804db, between the browser toolbar's
 * 0x7f0804da and 0x7f0804dc.
 */
package mozilla.components.compose.browser.toolbar;

public final class R$drawable {
    public static int mozac_compose_browser_toolbar_chevron_down_6=0x7f0804db;
}
