/*
 * Maps reader view control ids to ints for findViewById. There are three colour choices under one
 * group id, two font choices under another group id, and two buttons that decrease and increase
 * the font size.
 */
package mozilla.components.feature.readerview;

public final class R$id {
    public static int mozac_feature_readerview_color_dark = 2131363311;
    public static int mozac_feature_readerview_color_light = 2131363312;
    public static int mozac_feature_readerview_color_scheme_group = 2131363313;
    public static int mozac_feature_readerview_color_sepia = 2131363314;
    public static int mozac_feature_readerview_font_group = 2131363315;
    public static int mozac_feature_readerview_font_sans_serif = 2131363316;
    public static int mozac_feature_readerview_font_serif = 2131363317;
    public static int mozac_feature_readerview_font_size_decrease = 2131363318;
    public static int mozac_feature_readerview_font_size_increase = 2131363319;
}
