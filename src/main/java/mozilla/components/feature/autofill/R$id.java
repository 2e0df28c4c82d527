/*
 * Holds view identifiers for the autofill feature's layouts. They are used with findViewById to
 * reach the login list, origin, search and username views and a switch widget.
 */
package mozilla.components.feature.autofill;

public final class R$id {
    public static int mozac_feature_autofill_list = 2131363305;
    public static int mozac_feature_autofill_origin = 2131363306;
    public static int mozac_feature_autofill_search = 2131363307;
    public static int mozac_feature_autofill_username = 2131363308;
    public static int switch_widget = 2131363720;
}
