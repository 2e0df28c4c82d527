/*
 * Holds one dimension resource identifier for the custom tab close button's maximum size.
 */
package mozilla.components.feature.customtabs;

public final class R$dimen {
    public static int mozac_feature_customtabs_max_close_button_size = 2131166239;
}
