/*
 * Maps two search drawable names to int resource identifiers.
 */
package mozilla.components.feature.search;

public final class R$drawable {
    public static int mozac_rounded_search_widget_background = 2131232300;
    public static int search_engine_placeholder = 2131232388;
}
