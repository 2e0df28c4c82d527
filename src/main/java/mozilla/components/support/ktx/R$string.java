/*
 * Holds four string resource identifiers as mutable static ints, running consecutively from
 * 2132019093 to 2132019096 in alphabetical name order.
 */
package mozilla.components.support.ktx;

public final class R$string {
      public static int mozac_support_ktx_menu_call_with = 2132019093;
      public static int mozac_support_ktx_menu_email_with = 2132019094;
      public static int mozac_support_ktx_menu_share_with = 2132019095;
      public static int mozac_support_ktx_share_dialog_title = 2132019096;
}
