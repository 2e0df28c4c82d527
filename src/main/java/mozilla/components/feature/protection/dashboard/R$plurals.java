/*
 * Maps plural resource names to int identifiers. Each identifier is passed with a count to
 * Resources.getQuantityString, which picks the form that suits that count. The fields are static
 * but not final, so code reads their current values at each use instead of having them inlined at
 * compile time.
 */
package mozilla.components.feature.protection.dashboard;

public final class R$plurals {
    public static int mozac_protections_dashboard_across_sites = 2131886086;
    public static int mozac_protections_dashboard_data_saved = 2131886087;
    public static int mozac_protections_dashboard_total_blocked_since_2 = 2131886088;
    /**
     * The four category entries lack the mozac prefix that the first three carry, so a search by
     * prefix misses them.
     */
    public static int protections_dashboard_category_cookies = 2131886092;
    public static int protections_dashboard_category_fingerprinters = 2131886093;
    public static int protections_dashboard_category_social = 2131886094;
    public static int protections_dashboard_category_tracking_content = 2131886095;
}
