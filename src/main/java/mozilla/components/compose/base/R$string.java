/*
 * Maps shared compose string names to integer identifiers; the accessibility labels pair collapse
 * and expand actions with collapsed and expanded states at consecutive values 0x7f14052f to
 * 0x7f140532.
 */
package mozilla.components.compose.base;

public final class R$string {
    public static int mozac_compose_base_a11y_action_label_collapse=0x7f14052f;
    public static int mozac_compose_base_a11y_action_label_expand=0x7f140530;
    public static int mozac_compose_base_a11y_state_label_collapsed=0x7f140531;
    public static int mozac_compose_base_a11y_state_label_expanded=0x7f140532;
    public static int mozac_compose_base_close_button_content_description=0x7f140533;
    public static int mozac_compose_base_link_text_dismiss=0x7f140534;
    public static int mozac_compose_base_link_text_links_available=0x7f140535;
    public static int mozac_compose_base_link_text_links_title=0x7f140536;
    public static int mozac_compose_base_progress_loading=0x7f140537;
    public static int mozac_compose_base_snackbar_dismiss_content_description=0x7f140538;
    /**
     * The two text_field entries sit apart at 0x7f140dfe and 0x7f140dff, outside the run from
     * 0x7f14052f to 0x7f140538 that holds the mozac_compose_base names.
     */
    public static int text_field_cross_trailing_icon_default_content_description=0x7f140dfe;
    public static int text_field_eye_trailing_icon_default_content_description=0x7f140dff;
}
