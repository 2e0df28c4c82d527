/*
 * Maps the view ids of a site permission prompt to ints for findViewById, covering the allow and
 * deny controls, the do-not-ask-again control, the icon, the learn-more view, the title and the
 * message.
 */
package mozilla.components.feature.sitepermissions;

public final class R$id {
    public static int allow_button = 2131362126;
    public static int deny_button = 2131362450;
    public static int do_not_ask_again = 2131362483;
    public static int icon = 2131363145;
    public static int learn_more = 2131363187;
    public static int message = 2131363254;
    public static int title = 2131363775;
}
