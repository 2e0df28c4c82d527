/*
 * Holds one string resource identifier, the switch-to-tab description, for the awesomebar feature.
 */
package mozilla.components.feature.awesomebar;

public final class R$string {
    public static int switch_to_tab_description = 2132020599;
}
