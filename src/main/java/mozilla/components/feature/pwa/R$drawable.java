/*
 * Maps the two PWA drawable names to int resource identifiers.
 */
package mozilla.components.feature.pwa;

public final class R$drawable {
    public static int ic_pwa = 2131231751;
    public static int ic_refresh = 2131231752;
}
