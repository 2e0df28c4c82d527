/*
 * Android string resource identifiers for the prompts feature. They cover login save and update
 * prompts, before-unload, repost and folder upload confirmations, address and credit card
 * selection and saving, identity credential choosers, and strong password suggestions. They also
 * hold Relay email mask texts, WebAuthn related origin messages, allow and deny labels, and date
 * and time picker labels. Each field is a public static int that is not final, so referencing code
 * reads the stored value at run time.
 */
package mozilla.components.feature.prompts;

public final class R$string {
  public static int firefox_relay = 2132017993;
  
  /**
   * Before-unload dialog strings: the title and body are here, and the leave and stay button
   * labels come further down.
   */
  public static int mozac_feature_prompt_before_unload_dialog_body = 2132018871;
  
  public static int mozac_feature_prompt_before_unload_dialog_title = 2132018872;
  
  /**
   * Login prompt button labels for declining to save or declining to update a login; both carry a
   * _2 suffix.
   */
  public static int mozac_feature_prompt_dont_save_2 = 2132018873;
  
  public static int mozac_feature_prompt_dont_update_2 = 2132018874;
  
  /**
   * Error texts for an empty password and for an unknown cause.
   */
  public static int mozac_feature_prompt_error_empty_password_2 = 2132018875;
  
  public static int mozac_feature_prompt_error_unknown_cause_2 = 2132018876;
  
  /**
   * Folder upload confirmation set: message, negative and positive button labels, and title.
   */
  public static int mozac_feature_prompt_folder_upload_confirm_message = 2132018877;
  
  public static int mozac_feature_prompt_folder_upload_confirm_negative_button_text = 2132018878;
  
  public static int mozac_feature_prompt_folder_upload_confirm_positive_button_text = 2132018879;
  
  public static int mozac_feature_prompt_folder_upload_confirm_title = 2132018880;
  
  /**
   * Headlines for the three login prompt variants: adding a username, saving a new login and
   * updating an existing one.
   */
  public static int mozac_feature_prompt_login_add_username_headline_2 = 2132018881;
  
  public static int mozac_feature_prompt_login_save_headline_2 = 2132018882;
  
  public static int mozac_feature_prompt_login_update_headline_2 = 2132018883;
  
  public static int mozac_feature_prompt_never_save = 2132018884;
  
  public static int mozac_feature_prompt_not_now = 2132018885;
  
  public static int mozac_feature_prompt_password_hint = 2132018886;
  
  /**
   * Repost confirmation set: message, negative and positive button labels, and title.
   */
  public static int mozac_feature_prompt_repost_message = 2132018887;
  
  public static int mozac_feature_prompt_repost_negative_button_text = 2132018888;
  
  public static int mozac_feature_prompt_repost_positive_button_text = 2132018889;
  
  public static int mozac_feature_prompt_repost_title = 2132018890;
  
  public static int mozac_feature_prompt_save_confirmation = 2132018891;
  
  public static int mozac_feature_prompt_sign_in = 2132018892;
  
  public static int mozac_feature_prompt_update_confirmation = 2132018893;
  
  public static int mozac_feature_prompt_username_hint = 2132018894;
  
  public static int mozac_feature_prompts_account_picture = 2132018895;
  
  public static int mozac_feature_prompts_allow = 2132018896;
  
  /**
   * Month abbreviation identifiers are spread through the class in alphabetical order, with apr
   * and aug here and dec, feb, jan and the rest further down. That order is not calendar order, so
   * it cannot be used to index months.
   */
  public static int mozac_feature_prompts_apr = 2132018897;
  
  public static int mozac_feature_prompts_aug = 2132018898;
  
  public static int mozac_feature_prompts_before_unload_leave = 2132018899;
  
  public static int mozac_feature_prompts_before_unload_stay = 2132018900;
  
  public static int mozac_feature_prompts_cancel = 2132018901;
  
  public static int mozac_feature_prompts_choose_a_color = 2132018902;
  
  public static int mozac_feature_prompts_clear = 2132018903;
  
  /**
   * Content descriptions for collapsing and expanding the address, credit card and login lists
   * come in matching pairs, all with a _2 suffix.
   */
  public static int mozac_feature_prompts_collapse_address_content_description_2 = 2132018904;
  
  public static int mozac_feature_prompts_collapse_credit_cards_content_description_2 = 2132018905;
  
  public static int mozac_feature_prompts_collapse_logins_content_description_2 = 2132018906;
  
  public static int mozac_feature_prompts_content_description_input_label = 2132018907;
  
  public static int mozac_feature_prompts_dec = 2132018908;
  
  public static int mozac_feature_prompts_deny = 2132018909;
  
  public static int mozac_feature_prompts_expand_address_content_description_2 = 2132018910;
  
  public static int mozac_feature_prompts_expand_credit_cards_content_description_2 = 2132018911;
  
  public static int mozac_feature_prompts_expand_logins_content_description_2 = 2132018912;
  
  public static int mozac_feature_prompts_feb = 2132018913;
  
  /**
   * Identity credential chooser strings: cancel, choose an account for a provider, choose a
   * provider, continue, and a privacy policy title and description.
   */
  public static int mozac_feature_prompts_identity_credentials_cancel = 2132018914;
  
  public static int mozac_feature_prompts_identity_credentials_choose_account_for_provider = 2132018915;
  
  public static int mozac_feature_prompts_identity_credentials_choose_provider = 2132018916;
  
  public static int mozac_feature_prompts_identity_credentials_continue = 2132018917;
  
  public static int mozac_feature_prompts_identity_credentials_privacy_policy_description = 2132018918;
  
  public static int mozac_feature_prompts_identity_credentials_privacy_policy_title = 2132018919;
  
  public static int mozac_feature_prompts_jan = 2132018920;
  
  public static int mozac_feature_prompts_jul = 2132018921;
  
  public static int mozac_feature_prompts_jun = 2132018922;
  
  /**
   * Manage labels for addresses, credit cards and logins; only the address one lacks a _2 suffix.
   */
  public static int mozac_feature_prompts_manage_address = 2132018923;
  
  public static int mozac_feature_prompts_manage_credit_cards_2 = 2132018924;
  
  public static int mozac_feature_prompts_manage_logins_2 = 2132018925;
  
  public static int mozac_feature_prompts_mar = 2132018926;
  
  public static int mozac_feature_prompts_may = 2132018927;
  
  /**
   * Separator label for the time picker's milliseconds field; second_separator, for the seconds
   * field, is listed further down.
   */
  public static int mozac_feature_prompts_millisecond_separator = 2132018928;
  
  /**
   * Label for the check box that suppresses further dialogs.
   */
  public static int mozac_feature_prompts_no_more_dialogs = 2132018929;
  
  public static int mozac_feature_prompts_nov = 2132018930;
  
  public static int mozac_feature_prompts_oct = 2132018931;
  
  public static int mozac_feature_prompts_ok = 2132018932;
  
  /**
   * Dialog titles for popup and redirect prompts.
   */
  public static int mozac_feature_prompts_popup_dialog_title = 2132018933;
  
  public static int mozac_feature_prompts_redirect_dialog_title = 2132018934;
  
  /**
   * Save prompt title for addresses, and body and title for credit cards; the matching update
   * titles come further down.
   */
  public static int mozac_feature_prompts_save_address_prompt_title = 2132018935;
  
  public static int mozac_feature_prompts_save_credit_card_prompt_body_2 = 2132018936;
  
  public static int mozac_feature_prompts_save_credit_card_prompt_title = 2132018937;
  
  public static int mozac_feature_prompts_saved_logins_2 = 2132018938;
  
  public static int mozac_feature_prompts_second_separator = 2132018939;
  
  public static int mozac_feature_prompts_select_address_2 = 2132018940;
  
  public static int mozac_feature_prompts_select_credit_card_2 = 2132018941;
  
  public static int mozac_feature_prompts_sep = 2132018942;
  
  public static int mozac_feature_prompts_set_date = 2132018943;
  
  public static int mozac_feature_prompts_set_month = 2132018944;
  
  public static int mozac_feature_prompts_set_time = 2132018945;
  
  /**
   * Strong password suggestion strings: the suggestion label and its content description,
   * description, dismiss, message, title, updated snackbar title and use-password button.
   */
  public static int mozac_feature_prompts_suggest_strong_password_2 = 2132018946;
  
  public static int mozac_feature_prompts_suggest_strong_password_content_description = 2132018947;
  
  public static int mozac_feature_prompts_suggest_strong_password_description_3 = 2132018948;
  
  public static int mozac_feature_prompts_suggest_strong_password_dismiss = 2132018949;
  
  public static int mozac_feature_prompts_suggest_strong_password_message = 2132018950;
  
  public static int mozac_feature_prompts_suggest_strong_password_title = 2132018951;
  
  public static int mozac_feature_prompts_suggest_strong_password_updated_snackbar_title = 2132018952;
  
  public static int mozac_feature_prompts_suggest_strong_password_use_password = 2132018953;
  
  public static int mozac_feature_prompts_update_address_prompt_title = 2132018954;
  
  public static int mozac_feature_prompts_update_credit_card_prompt_title = 2132018955;
  
  /**
   * Relay chip text and the email masks cfr string, which sit apart from firefox_relay at the top
   * of the class.
   */
  public static int mozac_feature_relay_chip_text = 2132018977;
  
  public static int mozac_feature_relay_email_masks_cfr = 2132018978;
  
  /**
   * WebAuthn related origin strings: a continue button and messages for creating and for using a
   * credential.
   */
  public static int webauthn_continue = 2132020864;
  
  public static int webauthn_related_origin_create_message = 2132020865;
  
  public static int webauthn_related_origin_use_message = 2132020866;
}
