/*
 * Android view identifiers used by the prompts feature's layouts. They cover address and credit
 * card selection lists, login fields, date and time pickers, allow and deny buttons, save dialogs
 * and a no-more-dialogs check box. Each id is a public static int that is not final, so code that
 * looks up a view with it reads the stored value at run time.
 */
package mozilla.components.feature.prompts;

public final class R$id {
  public static int address_item = 2131362115;
  
  public static int address_list = 2131362116;
  
  public static int address_name = 2131362117;
  
  public static int address_scroll_view = 2131362118;
  
  public static int allow_button = 2131362126;
  
  public static int color_item = 2131362363;
  
  public static int credit_card_expiration_date = 2131362406;
  
  public static int credit_card_item = 2131362407;
  
  public static int credit_card_logo = 2131362408;
  
  public static int credit_card_number = 2131362409;
  
  public static int credit_card_scroll_view = 2131362410;
  
  public static int credit_cards_list = 2131362411;
  
  /**
   * Date and time input is split across separate views: a date picker, a datetime picker, and
   * hour, minute, second and millisecond pickers. Month and year choosers are further down, and
   * millisecond_separator is its own id, distinct from the millisecond picker.
   */
  public static int date_picker = 2131362431;
  
  public static int datetime_picker = 2131362433;
  
  public static int deny_button = 2131362450;
  
  public static int feature_prompt_login_fragment = 2131362554;
  
  public static int host_icon = 2131363134;
  
  public static int host_name = 2131363135;
  
  public static int hour_picker = 2131363137;
  
  public static int icon = 2131363145;
  
  public static int input_label = 2131363161;
  
  public static int input_value = 2131363162;
  
  public static int labelView = 2131363179;
  
  public static int lock_icon = 2131363212;
  
  public static int manage_addresses = 2131363220;
  
  public static int manage_credit_cards = 2131363221;
  
  public static int message = 2131363254;
  
  public static int millisecond_picker = 2131363258;
  
  public static int millisecond_separator = 2131363259;
  
  public static int minute_picker = 2131363261;
  
  public static int month_chooser = 2131363262;
  
  public static int mozac_feature_address_expander = 2131363304;
  
  public static int mozac_feature_credit_cards_expander = 2131363309;
  
  public static int mozac_feature_prompts_no_more_dialogs_check_box = 2131363310;
  
  /**
   * Login fields come in parallel sets. Username and password each have a plain id, a field id and
   * a text input layout id, and userNameLayout is a further, separately named username layout id.
   */
  public static int password = 2131363448;
  
  public static int password_field = 2131363449;
  
  public static int password_text_input_layout = 2131363450;
  
  public static int recyclerView = 2131363517;
  
  /**
   * save_cancel and save_confirm are the two buttons of a save prompt, listed alongside
   * save_message and the credit card save header and message.
   */
  public static int save_cancel = 2131363551;
  
  public static int save_confirm = 2131363552;
  
  public static int save_credit_card_header = 2131363553;
  
  public static int save_credit_card_message = 2131363554;
  
  public static int save_message = 2131363555;
  
  public static int scroll_child = 2131363569;
  
  public static int second_picker = 2131363590;
  
  public static int select_address_header = 2131363596;
  
  public static int select_credit_card_header = 2131363598;
  
  public static int userNameLayout = 2131363836;
  
  public static int username = 2131363837;
  
  public static int username_field = 2131363838;
  
  public static int username_text_input_layout = 2131363839;
  
  public static int year_chooser = 2131363877;
}
