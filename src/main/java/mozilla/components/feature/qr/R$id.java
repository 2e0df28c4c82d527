/*
 * Maps the view id names used by the QR scan screens to ints, which findViewById uses to locate
 * those views.
 */
package mozilla.components.feature.qr;

public final class R$id {
    public static int back_button = 2131362175;
    public static int camera_error = 2131362224;
    public static int qr_fragment_container_view = 2131363491;
    public static int texture = 2131363772;
    public static int view_finder = 2131363846;
}
