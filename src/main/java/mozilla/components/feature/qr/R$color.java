/*
 * Holds the int identifier of the QR scan success color resource.
 */
package mozilla.components.feature.qr;

public final class R$color {
    public static int mozac_feature_qr_scan_success_color = 2131100757;
}
