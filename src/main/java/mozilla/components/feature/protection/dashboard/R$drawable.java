/*
 * Maps two drawable names to int identifiers used for resource lookups such as getDrawable.
 */
package mozilla.components.feature.protection.dashboard;

public final class R$drawable {
    public static int delete_me = 2131231605;
    public static int firefox_pictorgram_shield_check_rgb_2 = 2131231622;
}
