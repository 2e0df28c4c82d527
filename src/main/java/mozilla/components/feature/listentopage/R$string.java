/*
 * Android string resource identifiers for the listen-to-page player. They cover playback controls,
 * seek and speed labels, voice options, error messages and private tab placeholders. Each is a
 * public static int that is not final, so referencing code reads the stored value at run time.
 */
package mozilla.components.feature.listentopage;

public final class R$string {
  /**
   * Label for the back-10-seconds button; its forward counterpart is the 30-second label further
   * down.
   */
  public static int mozac_feature_listentopage_back_10_sec = 2132018822;
  
  public static int mozac_feature_listentopage_change_speed = 2132018823;
  
  public static int mozac_feature_listentopage_close = 2132018824;
  
  public static int mozac_feature_listentopage_dropdown_expanded = 2132018825;
  
  public static int mozac_feature_listentopage_dropdown_voice_collapsed = 2132018826;
  
  /**
   * Three error message identifiers: audio not available, audio could not finish playing, and
   * voice options not available.
   */
  public static int mozac_feature_listentopage_error_audio_not_available = 2132018827;
  
  public static int mozac_feature_listentopage_error_could_not_finish_playing_audio = 2132018828;
  
  public static int mozac_feature_listentopage_error_voice_options_not_available = 2132018829;
  
  public static int mozac_feature_listentopage_expand_player = 2132018830;
  
  public static int mozac_feature_listentopage_forward_30_sec = 2132018831;
  
  /**
   * One identifier per notification playback speed, from 0.25 through 2 in steps of 0.25. The
   * suffix writes the speed with an underscore in place of the decimal point, so _1_25 stands for
   * 1.25 and _2 for 2.
   */
  public static int mozac_feature_listentopage_notification_playback_speed_0_25 = 2132018832;
  
  public static int mozac_feature_listentopage_notification_playback_speed_0_5 = 2132018833;
  
  public static int mozac_feature_listentopage_notification_playback_speed_0_75 = 2132018834;
  
  public static int mozac_feature_listentopage_notification_playback_speed_1 = 2132018835;
  
  public static int mozac_feature_listentopage_notification_playback_speed_1_25 = 2132018836;
  
  public static int mozac_feature_listentopage_notification_playback_speed_1_5 = 2132018837;
  
  public static int mozac_feature_listentopage_notification_playback_speed_1_75 = 2132018838;
  
  public static int mozac_feature_listentopage_notification_playback_speed_2 = 2132018839;
  
  public static int mozac_feature_listentopage_pause = 2132018840;
  
  public static int mozac_feature_listentopage_play = 2132018841;
  
  public static int mozac_feature_listentopage_playback_speed = 2132018842;
  
  public static int mozac_feature_listentopage_playback_speed_collapsed = 2132018844;
  
  /**
   * The generic speed option label and a separate label for the default option.
   */
  public static int mozac_feature_listentopage_playback_speed_option = 2132018845;
  
  public static int mozac_feature_listentopage_playback_speed_option_default = 2132018846;
  
  public static int mozac_feature_listentopage_private_tab_site = 2132018847;
  
  public static int mozac_feature_listentopage_private_tab_title = 2132018848;
  
  public static int mozac_feature_listentopage_seek_state = 2132018849;
  
  public static int mozac_feature_listentopage_voice_options = 2132018850;
}
