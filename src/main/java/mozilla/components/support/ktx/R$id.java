/*
 * Holds a single view identifier as a mutable static int.
 */
package mozilla.components.support.ktx;

public final class R$id {
      public static int mozac_support_ktx_tag_display_cutout_mode = 2131363325;
}
