/*
 * Maps three toolbar attribute names to integer identifiers, which the R$styleable arrays repeat
 * in decimal.
 */
package mozilla.components.browser.toolbar;

public final class R$attr {
    public static int actionContainerItemSize=0x7f04000f;
    public static int state_local_pdf=0x7f040561;
    public static int state_site_secure=0x7f040562;
}
