/*
 * Android string resource identifiers for the media feature. They cover notification action
 * labels, the notification channel name, a private mode notification text, and camera and
 * microphone sharing titles, texts and reminders.
 */
package mozilla.components.feature.media;

public final class R$string {
  public static int mozac_feature_media_notification_action_next = 2132018851;
  
  public static int mozac_feature_media_notification_action_pause = 2132018852;
  
  public static int mozac_feature_media_notification_action_play = 2132018853;
  
  public static int mozac_feature_media_notification_action_previous = 2132018854;
  
  public static int mozac_feature_media_notification_channel = 2132018855;
  
  public static int mozac_feature_media_notification_private_mode = 2132018856;
  
  /**
   * Sharing strings are grouped by device: camera, microphone, and both together, each with a
   * title and a text, plus reminder texts. The microphone and combined reminders carry a _2
   * suffix, while the camera reminder has none.
   */
  public static int mozac_feature_media_sharing_camera = 2132018857;
  
  public static int mozac_feature_media_sharing_camera_and_microphone = 2132018858;
  
  public static int mozac_feature_media_sharing_camera_and_microphone_reminder_text_2 = 2132018859;
  
  public static int mozac_feature_media_sharing_camera_and_microphone_text = 2132018860;
  
  public static int mozac_feature_media_sharing_camera_reminder_text = 2132018861;
  
  public static int mozac_feature_media_sharing_camera_text = 2132018862;
  
  public static int mozac_feature_media_sharing_microphone = 2132018863;
  
  public static int mozac_feature_media_sharing_microphone_reminder_text_2 = 2132018864;
  
  public static int mozac_feature_media_sharing_microphone_text = 2132018865;
}
