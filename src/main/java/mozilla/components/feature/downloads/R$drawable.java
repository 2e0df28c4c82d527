/*
 * Holds drawable resource identifiers for download icons: a plain download icon, six numbered
 * animation frames, and complete, failed and ongoing icons.
 */
package mozilla.components.feature.downloads;

public final class R$drawable {
    public static int mozac_feature_download_ic_download = 2131231965;
    /**
     * The frames anim0 through anim5 are six separate ints, not positions in a list. Code that
     * steps through them must name each field, and adding a frame means adding a field.
     */
    public static int mozac_feature_download_ic_download_anim0 = 2131231966;
    public static int mozac_feature_download_ic_download_anim1 = 2131231967;
    public static int mozac_feature_download_ic_download_anim2 = 2131231968;
    public static int mozac_feature_download_ic_download_anim3 = 2131231969;
    public static int mozac_feature_download_ic_download_anim4 = 2131231970;
    public static int mozac_feature_download_ic_download_anim5 = 2131231971;
    public static int mozac_feature_download_ic_download_complete = 2131231972;
    public static int mozac_feature_download_ic_download_failed = 2131231973;
    public static int mozac_feature_download_ic_ongoing_download = 2131231974;
}
