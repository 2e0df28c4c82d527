/*
 * Maps summarize feature string names to int identifiers that getString resolves. The entries
 * cover the AI control labels, the disclaimer, feedback buttons and their states, the loading
 * title, download consent, progress and error dialogs, error messages, settings screens and the
 * shake consent dialogs. Two prefixes appear, mozac_feature_summarize and mozac_summarize, and the
 * two AI control entries use a third, so a search for one prefix finds only part of the set.
 */
package mozilla.components.feature.summarize;

public final class R$string {
    /**
     * The two entries with the mozac_ai_controls prefix give the title and description of the page
     * summary control.
     */
    public static int mozac_ai_controls_page_summary_description = 2132018342;
    public static int mozac_ai_controls_page_summary_title = 2132018343;
    public static int mozac_feature_summarize_disclaimer_message = 2132019005;
    /**
     * The good and bad feedback entries each come as a pair, a click label and a content
     * description, so accessibility text and action text can differ.
     */
    public static int mozac_feature_summarize_feedback_bad_click_label = 2132019006;
    public static int mozac_feature_summarize_feedback_bad_content_description = 2132019007;
    public static int mozac_feature_summarize_feedback_good_click_label = 2132019008;
    public static int mozac_feature_summarize_feedback_good_content_description = 2132019009;
    public static int mozac_feature_summarize_feedback_state_submitted = 2132019010;
    public static int mozac_feature_summarize_loading_title = 2132019011;
    public static int mozac_feature_summarize_summary_model = 2132019012;
    /**
     * The content-too-long and paywalled-content entries are separate error titles, so each
     * failure reason has its own text.
     */
    public static int mozac_summarize_content_too_long_error_title = 2132019045;
    /**
     * The download consent, progress and error entries each group the title, message or caption,
     * and button labels of one dialog, so a dialog fetches all of its texts from a single group.
     */
    public static int mozac_summarize_download_consent_button_negative = 2132019046;
    public static int mozac_summarize_download_consent_button_positive = 2132019047;
    public static int mozac_summarize_download_consent_title = 2132019048;
    public static int mozac_summarize_download_error_fallback_message = 2132019049;
    public static int mozac_summarize_download_error_negative_button = 2132019050;
    public static int mozac_summarize_download_error_positive_button = 2132019051;
    public static int mozac_summarize_download_error_title = 2132019052;
    /**
     * Only this consent message carries the nano qualifier; the other download consent entries
     * have none.
     */
    public static int mozac_summarize_download_nano_consent_message = 2132019053;
    public static int mozac_summarize_download_progress_button_negative = 2132019054;
    public static int mozac_summarize_download_progress_caption = 2132019055;
    public static int mozac_summarize_download_progress_message = 2132019056;
    public static int mozac_summarize_download_progress_title = 2132019057;
    public static int mozac_summarize_error_dissmiss = 2132019058;
    public static int mozac_summarize_fake_llm_name = 2132019059;
    /**
     * The fxa sign-in entries give the title, message and positive button of a sign-in prompt.
     */
    public static int mozac_summarize_fxa_sign_in_button_positive = 2132019060;
    public static int mozac_summarize_fxa_sign_in_message = 2132019061;
    public static int mozac_summarize_fxa_sign_in_title = 2132019062;
    /**
     * The info error entries split one error display into a code, a message and a title.
     */
    public static int mozac_summarize_info_error_code = 2132019063;
    public static int mozac_summarize_info_error_message = 2132019064;
    public static int mozac_summarize_info_error_title = 2132019065;
    public static int mozac_summarize_learn_more_link = 2132019066;
    public static int mozac_summarize_paywalled_content_error_title = 2132019067;
    /**
     * The two settings content description entries give spoken text for the back and settings
     * buttons, kept apart from the visible labels.
     */
    public static int mozac_summarize_settings_back_content_description = 2132019068;
    public static int mozac_summarize_settings_button_content_description = 2132019069;
    public static int mozac_summarize_settings_gestures = 2132019070;
    public static int mozac_summarize_settings_learn_more = 2132019071;
    /**
     * The shake sensitivity entries give the setting's name, its description and one label for
     * each of three levels: high, low and medium.
     */
    public static int mozac_summarize_settings_shake_sensitivity = 2132019072;
    public static int mozac_summarize_settings_shake_sensitivity_description = 2132019073;
    public static int mozac_summarize_settings_shake_sensitivity_high = 2132019074;
    public static int mozac_summarize_settings_shake_sensitivity_low = 2132019075;
    public static int mozac_summarize_settings_shake_sensitivity_medium = 2132019076;
    public static int mozac_summarize_settings_shake_to_summarize = 2132019077;
    public static int mozac_summarize_settings_shake_to_summarize_description = 2132019078;
    public static int mozac_summarize_settings_summarize_pages = 2132019079;
    public static int mozac_summarize_settings_summarize_pages_cloud = 2132019080;
    public static int mozac_summarize_settings_title = 2132019081;
    /**
     * The shake consent entries come as two parallel sets, off-device and on-device, and each set
     * has a positive button, a message, a negative button and a title.
     */
    public static int mozac_summarize_shake_consent_off_device_button_positive = 2132019082;
    public static int mozac_summarize_shake_consent_off_device_message = 2132019083;
    public static int mozac_summarize_shake_consent_off_device_negative_button = 2132019084;
    public static int mozac_summarize_shake_consent_off_device_title = 2132019085;
    public static int mozac_summarize_shake_consent_on_device_button_positive = 2132019086;
    public static int mozac_summarize_shake_consent_on_device_message = 2132019087;
    public static int mozac_summarize_shake_consent_on_device_negative_button = 2132019088;
    public static int mozac_summarize_shake_consent_on_device_title = 2132019089;
}
