/*
 * Holds the int identifier of the single reader view layout.
 */
package mozilla.components.feature.readerview;

public final class R$layout {
    public static int mozac_feature_readerview_view = 2131559240;
}
