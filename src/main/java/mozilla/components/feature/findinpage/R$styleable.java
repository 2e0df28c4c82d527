/*
 * Describes the FindInPageBar styleable. The array lists seven attribute identifiers, and each
 * FindInPageBar_ int is a position in that array. A TypedArray obtained with
 * obtainStyledAttributes(attrs, FindInPageBar) is read at those positions to get the bar's colors,
 * tint and text sizes.
 */
package mozilla.components.feature.findinpage;

public final class R$styleable {
    public static int[] FindInPageBar = {2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185};
    /**
     * Indices run 0 to 6 in array order. For example, index 4, findInPageQueryTextSize, reads the
     * fifth array entry. Reordering the array without renumbering these ints would break every
     * lookup.
     */
    public static int FindInPageBar_findInPageButtonsTint = 0;
    public static int FindInPageBar_findInPageNoMatchesTextColor = 1;
    public static int FindInPageBar_findInPageQueryHintTextColor = 2;
    public static int FindInPageBar_findInPageQueryTextColor = 3;
    public static int FindInPageBar_findInPageQueryTextSize = 4;
    public static int FindInPageBar_findInPageResultCountTextColor = 5;
    public static int FindInPageBar_findInPageResultCountTextSize = 6;
}
