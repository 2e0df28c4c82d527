/*
 * Maps RecyclerView attributes to positions in one int array: the RecyclerView array lists the
 * attribute IDs, and each RecyclerView_ index field names the slot holding one of them.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static int[] RecyclerView;
    public static int RecyclerView_android_clipToPadding;
    public static int RecyclerView_android_descendantFocusability;
    public static int RecyclerView_android_orientation;
    public static int RecyclerView_fastScrollEnabled;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable;
    public static int RecyclerView_fastScrollVerticalThumbDrawable;
    public static int RecyclerView_fastScrollVerticalTrackDrawable;
    public static int RecyclerView_layoutManager;
    public static int RecyclerView_reverseLayout;
    public static int RecyclerView_spanCount;
    public static int RecyclerView_stackFromEnd;

    static {
        // Indexes run from 0 to 11 with no gaps, one per array entry; if the array order changes,
        // these must change with it or a lookup reads the wrong attribute.
        R$styleable.RecyclerView_android_orientation = 0;
        R$styleable.RecyclerView_android_clipToPadding = 1;
        R$styleable.RecyclerView_android_descendantFocusability = 2;
        R$styleable.RecyclerView_fastScrollEnabled = 3;
        R$styleable.RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        R$styleable.RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        R$styleable.RecyclerView_fastScrollVerticalThumbDrawable = 6;
        R$styleable.RecyclerView_fastScrollVerticalTrackDrawable = 7;
        R$styleable.RecyclerView_layoutManager = 8;
        R$styleable.RecyclerView_reverseLayout = 9;
        R$styleable.RecyclerView_spanCount = 10;
        R$styleable.RecyclerView_stackFromEnd = 11;
        // Entries are in ascending numeric order; from index 3 on they equal the R$attr values, so
        // index 3 holds the same number as R$attr.fastScrollEnabled, while recyclerViewStyle has
        // no slot.
        R$styleable.RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969389, 2130969825, 2130969910, 2130969932};
    }
}
