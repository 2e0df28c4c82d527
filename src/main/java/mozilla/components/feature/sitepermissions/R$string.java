/*
 * Maps site permission string names to int identifiers that getString resolves. They cover the
 * allow, block and never-allow labels, the titles of each permission kind such as camera,
 * location, notification and storage, and the texts of the notification rationale dialog. Each
 * name is a separate resource with its own identifier, even where two names differ only by a
 * suffix.
 */
package mozilla.components.feature.sitepermissions;

public final class R$string {
    public static int mozac_feature_sitepermissions_allow = 2132018979;
    public static int mozac_feature_sitepermissions_always_allow = 2132018980;
    /**
     * The numeric suffixes belong to the names themselves, so the 2 and 4 variants of
     * do_not_ask_again are distinct entries and a caller must reference the exact one it means.
     */
    public static int mozac_feature_sitepermissions_back_facing_camera2 = 2132018981;
    public static int mozac_feature_sitepermissions_block = 2132018982;
    public static int mozac_feature_sitepermissions_camera_and_microphone = 2132018983;
    public static int mozac_feature_sitepermissions_camera_title = 2132018984;
    public static int mozac_feature_sitepermissions_do_not_ask_again_on_this_site2 = 2132018985;
    public static int mozac_feature_sitepermissions_do_not_ask_again_on_this_site4 = 2132018986;
    public static int mozac_feature_sitepermissions_learn_more_title = 2132018987;
    public static int mozac_feature_sitepermissions_local_device_access_title = 2132018988;
    public static int mozac_feature_sitepermissions_local_network_access_title = 2132018989;
    public static int mozac_feature_sitepermissions_location_title = 2132018990;
    public static int mozac_feature_sitepermissions_media_key_system_access_title = 2132018991;
    public static int mozac_feature_sitepermissions_microfone_title = 2132018992;
    public static int mozac_feature_sitepermissions_never_allow = 2132018993;
    public static int mozac_feature_sitepermissions_not_allow = 2132018994;
    /**
     * These three entries make up the notification permission rationale dialog: the label of its
     * dismiss button, the message and the label of its settings button.
     */
    public static int mozac_feature_sitepermissions_notification_permission_rationale_dialog_dismiss_label = 2132018995;
    public static int mozac_feature_sitepermissions_notification_permission_rationale_dialog_message = 2132018996;
    public static int mozac_feature_sitepermissions_notification_permission_rationale_dialog_settings_label = 2132018997;
    public static int mozac_feature_sitepermissions_notification_title = 2132018998;
    public static int mozac_feature_sitepermissions_option_microphone_one = 2132018999;
    public static int mozac_feature_sitepermissions_persistent_storage_title = 2132019000;
    public static int mozac_feature_sitepermissions_selfie_camera2 = 2132019001;
    /**
     * The storage access entries give their own message, refusal label and title, separate from
     * the general allow and not_allow labels.
     */
    public static int mozac_feature_sitepermissions_storage_access_message = 2132019002;
    public static int mozac_feature_sitepermissions_storage_access_not_allow = 2132019003;
    public static int mozac_feature_sitepermissions_storage_access_title = 2132019004;
}
