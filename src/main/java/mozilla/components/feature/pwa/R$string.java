/*
 * Maps PWA string names to int identifiers that getString resolves, covering copy feedback, the
 * default shortcut label and the site controls notification.
 */
package mozilla.components.feature.pwa;

public final class R$string {
    public static int mozac_feature_pwa_copy_success = 2132018956;
    public static int mozac_feature_pwa_default_shortcut_label = 2132018957;
    public static int mozac_feature_pwa_site_controls_notification_channel = 2132018958;
    public static int mozac_feature_pwa_site_controls_notification_text = 2132018959;
    public static int mozac_feature_pwa_site_controls_refresh = 2132018960;
}
