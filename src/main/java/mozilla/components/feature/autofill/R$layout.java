/*
 * Holds layout resource identifiers for the autofill login, preference and search views, passed to
 * a LayoutInflater before any view in R$id is looked up.
 */
package mozilla.components.feature.autofill;

public final class R$layout {
    public static int mozac_feature_autofill_login = 2131559213;
    public static int mozac_feature_autofill_preference = 2131559214;
    public static int mozac_feature_autofill_search = 2131559215;
}
