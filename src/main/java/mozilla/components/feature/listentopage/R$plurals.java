/*
 * Android plurals resource identifiers for the skip-back and skip-forward notification labels.
 */
package mozilla.components.feature.listentopage;

public final class R$plurals {
  public static int mozac_feature_listentopage_notification_skip_back = 2131886084;
  
  public static int mozac_feature_listentopage_notification_skip_forward = 2131886085;
}
