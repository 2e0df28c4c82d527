/*
 * Maps menu view names to integer identifiers; the fields are static but not final, so they are
 * read at run time and are never inlined as constants.
 */
package mozilla.components.browser.menu2;

public final class R$id {
    public static int highlight=0x7f0a0524;
    public static int icon=0x7f0a0549;
    public static int label=0x7f0a056a;
    public static int mozac_browser_menu_cardView=0x7f0a05c7;
    public static int mozac_browser_menu_recyclerView=0x7f0a05c9;
    public static int notification_dot=0x7f0a0644;
    public static int simple_text=0x7f0a0742;
}
