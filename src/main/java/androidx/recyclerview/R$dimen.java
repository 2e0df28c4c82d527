/*
 * Holds integer resource IDs for dimension values used by fast scrolling and by item touch
 * dragging and swiping, set by a static initializer.
 */
package androidx.recyclerview;

public final class R$dimen {
    public static int fastscroll_default_thickness;
    public static int fastscroll_margin;
    public static int fastscroll_minimum_range;
    public static int item_touch_helper_max_drag_scroll_per_frame;
    public static int item_touch_helper_swipe_escape_max_velocity;
    public static int item_touch_helper_swipe_escape_velocity;

    static {
        // The three fast-scroll IDs are consecutive, as are the three item touch helper IDs.
        R$dimen.fastscroll_default_thickness = 2131165381;
        R$dimen.fastscroll_margin = 2131165382;
        R$dimen.fastscroll_minimum_range = 2131165383;
        R$dimen.item_touch_helper_max_drag_scroll_per_frame = 2131165400;
        R$dimen.item_touch_helper_swipe_escape_max_velocity = 2131165401;
        R$dimen.item_touch_helper_swipe_escape_velocity = 2131165402;
    }
}
