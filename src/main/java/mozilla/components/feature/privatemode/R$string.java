/*
 * Single Android string resource identifier for the private mode notification channel name.
 */
package mozilla.components.feature.privatemode;

public final class R$string {
  public static int mozac_feature_privatemode_notification_channel_name = 2132018870;
}
