/*
 * Holds one color resource identifier for the downloads notification.
 */
package mozilla.components.feature.downloads;

public final class R$color {
    public static int mozac_feature_downloads_notification = 2131100756;
}
