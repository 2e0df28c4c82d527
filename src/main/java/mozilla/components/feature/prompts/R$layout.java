/*
 * Android layout resource identifiers for the prompts feature's dialogs and list items. They cover
 * choice dialogs and their item types, auth, save-login and save-credit-card prompts, address and
 * credit card selection, the colour picker, date, time and month pickers, text prompts and a
 * WebAuthn related origin prompt.
 */
package mozilla.components.feature.prompts;

public final class R$layout {
  /**
   * Choice dialogs use one container layout plus separate item layouts for group, menu, menu
   * separator, multiple and single choice items.
   */
  public static int mozac_feature_choice_dialogs = 2131559216;
  
  public static int mozac_feature_choice_group_item = 2131559217;
  
  public static int mozac_feature_menu_choice_item = 2131559222;
  
  public static int mozac_feature_menu_separator_choice_item = 2131559223;
  
  public static int mozac_feature_multiple_choice_item = 2131559224;
  
  public static int mozac_feature_promps_widget_month_picker = 2131559225;
  
  public static int mozac_feature_prompt_auth_prompt = 2131559226;
  
  public static int mozac_feature_prompt_save_credit_card_prompt = 2131559227;
  
  public static int mozac_feature_prompt_save_login_prompt = 2131559228;
  
  public static int mozac_feature_prompt_simple_text = 2131559229;
  
  public static int mozac_feature_prompt_with_check_box = 2131559230;
  
  public static int mozac_feature_prompts_address_list_item = 2131559231;
  
  public static int mozac_feature_prompts_address_select_prompt = 2131559232;
  
  public static int mozac_feature_prompts_color_item = 2131559233;
  
  public static int mozac_feature_prompts_color_picker_dialogs = 2131559234;
  
  public static int mozac_feature_prompts_credit_card_list_item = 2131559235;
  
  public static int mozac_feature_prompts_credit_card_select_prompt = 2131559236;
  
  /**
   * Date-time and time-only pickers have separate layouts, both distinct from the month picker
   * layout above.
   */
  public static int mozac_feature_prompts_date_time_picker = 2131559237;
  
  public static int mozac_feature_prompts_time_picker = 2131559238;
  
  public static int mozac_feature_prompts_webauthn_related_origin = 2131559239;
  
  public static int mozac_feature_single_choice_item = 2131559241;
  
  public static int mozac_feature_text_prompt = 2131559242;
}
