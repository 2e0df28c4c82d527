/*
 * Holds the int identifiers of the two QR scanner string resources.
 */
package mozilla.components.feature.qr;

public final class R$string {
    public static int mozac_feature_qr_scanner = 2132018961;
    public static int mozac_feature_qr_scanner_no_camera = 2132018962;
}
