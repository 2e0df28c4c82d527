/*
 * Holds the layout identifier that is inflated to build the find-in-page bar.
 */
package mozilla.components.feature.findinpage;

public final class R$layout {
    public static int mozac_feature_findinpage_view = 2131559221;
}
