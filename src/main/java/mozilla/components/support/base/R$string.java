/*
 * Holds three string resource identifiers as mutable static ints, numbered consecutively from
 * 2132019090 in the alphabetical order of their names.
 */
package mozilla.components.support.base;

public final class R$string {
      public static int mozac_support_base_locale_preference_key_locale = 2132019090;
      public static int mozac_support_base_permissions_needed_negative_button = 2132019091;
      public static int mozac_support_base_permissions_needed_positive_button = 2132019092;
}
