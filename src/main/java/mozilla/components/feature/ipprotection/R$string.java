/*
 * Android string resource identifiers for the IP protection feature. They cover labels for status
 * fields such as account, eligibility, proxy and service status, last error, data limits, usage
 * and reset date, plus a title and the text of an unavailable dialog. Each field is a public
 * static int that is not final, so code that references it reads the stored value at run time
 * rather than having it inlined as a compile-time constant.
 */
package mozilla.components.feature.ipprotection;

public final class R$string {
  public static int mozac_feature_ipprotection_account = 2132018799;
  
  public static int mozac_feature_ipprotection_account_status = 2132018800;
  
  public static int mozac_feature_ipprotection_activation_state = 2132018801;
  
  public static int mozac_feature_ipprotection_data_usage = 2132018802;
  
  public static int mozac_feature_ipprotection_eligibility = 2132018803;
  
  public static int mozac_feature_ipprotection_eligibilitystatus = 2132018804;
  
  public static int mozac_feature_ipprotection_lasterror = 2132018805;
  
  public static int mozac_feature_ipprotection_maxdatabytes = 2132018806;
  
  public static int mozac_feature_ipprotection_name = 2132018807;
  
  public static int mozac_feature_ipprotection_proxystatus = 2132018808;
  
  public static int mozac_feature_ipprotection_remainingdatabytes = 2132018809;
  
  public static int mozac_feature_ipprotection_resetdate = 2132018810;
  
  public static int mozac_feature_ipprotection_selected_location_code = 2132018811;
  
  public static int mozac_feature_ipprotection_servicestatus = 2132018812;
  
  public static int mozac_feature_ipprotection_title = 2132018813;
  
  /**
   * The four unavaliable_dialog identifiers together make up one dialog's text: title, body,
   * confirm button and dismiss button.
   */
  public static int mozac_feature_ipprotection_unavaliable_dialog_body = 2132018814;
  
  public static int mozac_feature_ipprotection_unavaliable_dialog_confirm_button = 2132018815;
  
  public static int mozac_feature_ipprotection_unavaliable_dialog_dismiss_button = 2132018816;
  
  public static int mozac_feature_ipprotection_unavaliable_dialog_title = 2132018817;
  
  public static int mozac_feature_ipprotection_unlimited = 2132018818;
  
  public static int mozac_feature_ipprotection_useddatagb = 2132018819;
  
  public static int mozac_feature_ipprotection_vpn_ui = 2132018820;
}
