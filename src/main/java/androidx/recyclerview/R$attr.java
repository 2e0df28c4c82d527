/*
 * Holds integer resource IDs for the RecyclerView attributes, assigned once by a static
 * initializer when the class is first used.
 */
package androidx.recyclerview;

/**
 * The fields are public and not final, so any code can overwrite an ID at run time.
 */
public final class R$attr {
    public static int fastScrollEnabled;
    public static int fastScrollHorizontalThumbDrawable;
    public static int fastScrollHorizontalTrackDrawable;
    public static int fastScrollVerticalThumbDrawable;
    public static int fastScrollVerticalTrackDrawable;
    public static int layoutManager;
    public static int recyclerViewStyle;
    public static int reverseLayout;
    public static int spanCount;
    public static int stackFromEnd;

    static {
        // The five fast-scroll IDs are consecutive numbers, and the RecyclerView styleable array
        // repeats them at indexes 3 to 7.
        R$attr.fastScrollEnabled = 2130969171;
        R$attr.fastScrollHorizontalThumbDrawable = 2130969172;
        R$attr.fastScrollHorizontalTrackDrawable = 2130969173;
        R$attr.fastScrollVerticalThumbDrawable = 2130969174;
        R$attr.fastScrollVerticalTrackDrawable = 2130969175;
        R$attr.layoutManager = 2130969389;
        R$attr.recyclerViewStyle = 2130969818;
        R$attr.reverseLayout = 2130969825;
        R$attr.spanCount = 2130969910;
        R$attr.stackFromEnd = 2130969932;
    }
}
