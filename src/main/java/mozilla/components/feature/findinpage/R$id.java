/*
 * Holds view identifiers for the find-in-page bar's query field, result text, and close, next and
 * previous buttons.
 */
package mozilla.components.feature.findinpage;

public final class R$id {
    public static int find_in_page_close_btn = 2131362562;
    public static int find_in_page_next_btn = 2131362563;
    public static int find_in_page_prev_btn = 2131362564;
    public static int find_in_page_query_text = 2131362565;
    public static int find_in_page_result_text = 2131362566;
}
