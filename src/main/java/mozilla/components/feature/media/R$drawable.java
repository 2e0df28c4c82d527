/*
 * Android drawable resource identifiers for the media action icons (next, pause, play and
 * previous) and for the playing and paused state icons.
 */
package mozilla.components.feature.media;

public final class R$drawable {
  public static int mozac_feature_media_action_next = 2131231975;
  
  public static int mozac_feature_media_action_pause = 2131231976;
  
  public static int mozac_feature_media_action_play = 2131231977;
  
  public static int mozac_feature_media_action_previous = 2131231978;
  
  public static int mozac_feature_media_paused = 2131231979;
  
  public static int mozac_feature_media_playing = 2131231980;
}
