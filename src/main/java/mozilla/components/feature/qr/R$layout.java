/*
 * Maps two QR layout names to ints that setContentView or inflate takes.
 */
package mozilla.components.feature.qr;

public final class R$layout {
    public static int activity_qr_scan = 2131558434;
    public static int fragment_layout = 2131558800;
}
