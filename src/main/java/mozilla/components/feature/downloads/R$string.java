/*
 * Holds string resource identifiers for the downloads feature's dialogs, buttons, notifications,
 * error messages and storage-permission text. Callers pass a field to getString to get the text.
 * Each identifier picks one text, and no text is built from two fields.
 */
package mozilla.components.feature.downloads;

public final class R$string {
    /**
     * Several titles come in pairs with a _with_unknown_size entry. Each entry is its own
     * identifier, so a caller must choose one of the pair and cannot derive one from the other.
     */
    public static int mozac_feature_downloads_again_dialog_title = 2132018754;
    public static int mozac_feature_downloads_again_dialog_title_with_unknown_size = 2132018755;
    public static int mozac_feature_downloads_already_exists_dialog_title = 2132018756;
    public static int mozac_feature_downloads_button_cancel = 2132018757;
    public static int mozac_feature_downloads_button_close = 2132018758;
    public static int mozac_feature_downloads_button_open = 2132018759;
    public static int mozac_feature_downloads_button_pause = 2132018760;
    public static int mozac_feature_downloads_button_resume = 2132018761;
    public static int mozac_feature_downloads_button_try_again = 2132018762;
    /**
     * The cancel-active-downloads entries, that is the accept label, the warning title, the deny
     * label and the body, are four separate identifiers, and a dialog that uses them must fetch
     * each one.
     */
    public static int mozac_feature_downloads_cancel_active_downloads_accept = 2132018763;
    public static int mozac_feature_downloads_cancel_active_downloads_warning_content_title = 2132018764;
    public static int mozac_feature_downloads_cancel_active_private_downloads_deny = 2132018765;
    public static int mozac_feature_downloads_cancel_active_private_downloads_warning_content_body = 2132018766;
    public static int mozac_feature_downloads_completed_notification_text2 = 2132018767;
    public static int mozac_feature_downloads_could_not_open_file = 2132018768;
    public static int mozac_feature_downloads_dialog_cancel = 2132018769;
    public static int mozac_feature_downloads_dialog_download = 2132018770;
    public static int mozac_feature_downloads_dialog_download_again = 2132018771;
    public static int mozac_feature_downloads_dialog_title_3 = 2132018772;
    public static int mozac_feature_downloads_dialog_title_with_unknown_size = 2132018773;
    public static int mozac_feature_downloads_failed_notification_text2 = 2132018774;
    public static int mozac_feature_downloads_file_check_connection = 2132018775;
    public static int mozac_feature_downloads_file_failure_no_connection = 2132018776;
    public static int mozac_feature_downloads_file_not_supported2 = 2132018777;
    public static int mozac_feature_downloads_notification_channel = 2132018778;
    public static int mozac_feature_downloads_open_existing_file = 2132018779;
    public static int mozac_feature_downloads_open_not_supported1 = 2132018780;
    public static int mozac_feature_downloads_paused_notification_text = 2132018781;
    public static int mozac_feature_downloads_third_party_app_chooser_dialog_title = 2132018782;
    /**
     * Time remaining has a separate _unknown entry, so a caller has its own text to show when it
     * has no estimate.
     */
    public static int mozac_feature_downloads_time_remaining = 2132018783;
    public static int mozac_feature_downloads_time_remaining_unknown = 2132018784;
    public static int mozac_feature_downloads_unable_to_open_third_party_app = 2132018785;
    public static int mozac_feature_downloads_write_external_storage_permissions_needed_message = 2132018786;
}
