/*
 * Maps three protections dashboard string names to int identifiers that getString resolves.
 */
package mozilla.components.feature.protection.dashboard;

public final class R$string {
    public static int mozac_protections_dashboard_empty_subtitle = 2132019036;
    public static int mozac_protections_dashboard_empty_title = 2132019037;
    public static int mozac_protections_dashboard_trackers_blocked_this_week_title = 2132019038;
}
