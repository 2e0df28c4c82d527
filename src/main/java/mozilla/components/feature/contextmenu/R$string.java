/*
 * Holds string resource identifiers for context menu item labels, snackbar messages and
 * text-selection actions. A caller stores one of these ints and turns it into text with a Context
 * or Resources lookup only when the text is shown. Copy, share, save and open-in-tab labels are
 * listed first, and snackbar texts come after them.
 */
package mozilla.components.feature.contextmenu;

public final class R$string {
    public static int mozac_feature_contextmenu_add_to_contact = 2132018728;
    public static int mozac_feature_contextmenu_copy_email_address = 2132018729;
    public static int mozac_feature_contextmenu_copy_image = 2132018730;
    public static int mozac_feature_contextmenu_copy_image_location = 2132018731;
    public static int mozac_feature_contextmenu_copy_link = 2132018732;
    public static int mozac_feature_contextmenu_copy_link_text = 2132018733;
    public static int mozac_feature_contextmenu_download_link = 2132018734;
    public static int mozac_feature_contextmenu_open_image_in_new_tab = 2132018735;
    public static int mozac_feature_contextmenu_open_link_in_external_app = 2132018736;
    public static int mozac_feature_contextmenu_open_link_in_new_tab = 2132018737;
    public static int mozac_feature_contextmenu_open_link_in_private_tab = 2132018738;
    public static int mozac_feature_contextmenu_save_file_to_device = 2132018739;
    public static int mozac_feature_contextmenu_save_image = 2132018740;
    public static int mozac_feature_contextmenu_share_email_address = 2132018741;
    public static int mozac_feature_contextmenu_share_image = 2132018742;
    public static int mozac_feature_contextmenu_share_link = 2132018743;
    /**
     * From here the entries are snackbar texts. They sit in the same class as the menu labels, so
     * both are reached through this package's R$string.
     */
    public static int mozac_feature_contextmenu_snackbar_action_switch = 2132018744;
    public static int mozac_feature_contextmenu_snackbar_email_address_copied = 2132018745;
    public static int mozac_feature_contextmenu_snackbar_link_copied = 2132018746;
    public static int mozac_feature_contextmenu_snackbar_link_text_copied = 2132018747;
    public static int mozac_feature_contextmenu_snackbar_new_private_tab_opened = 2132018748;
    public static int mozac_feature_contextmenu_snackbar_new_tab_opened = 2132018749;
    /**
     * The mozac_selection_context_menu_ identifiers come from a range that does not follow on from
     * the entries above (…749 jumps to …9039). No code may work out one identifier from another by
     * adding an offset.
     */
    public static int mozac_selection_context_menu_call = 2132019039;
    public static int mozac_selection_context_menu_email = 2132019040;
    public static int mozac_selection_context_menu_search_2 = 2132019041;
    public static int mozac_selection_context_menu_search_privately_2 = 2132019042;
    public static int mozac_selection_context_menu_share = 2132019043;
}
