/*
 * Gives the SwipeRefreshLayout attribute array a single ID, the spinner background color
 * attribute, found at index 0.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
    public static int[] SwipeRefreshLayout;
    public static int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor;

    static {
        R$styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
        R$styleable.SwipeRefreshLayout = new int[]{2130969986};
    }
}
