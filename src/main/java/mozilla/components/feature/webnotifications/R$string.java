/*
 * Holds the int identifier of the web notification channel name string.
 */
package mozilla.components.feature.webnotifications;

public final class R$string {
    public static int mozac_feature_notification_channel_name = 2132018866;
}
