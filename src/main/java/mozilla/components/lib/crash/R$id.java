/*
 * Maps the view ids of the crash screens to ints for findViewById. They cover the crash list with
 * its empty, footer, id and title views, and the dialog with its title, message, send checkbox,
 * close button and restart button.
 */
package mozilla.components.lib.crash;

public final class R$id {
    public static int closeButton = 2131362347;
    public static int messageView = 2131363255;
    public static int mozac_lib_crash_empty = 2131363320;
    public static int mozac_lib_crash_footer = 2131363321;
    public static int mozac_lib_crash_id = 2131363322;
    public static int mozac_lib_crash_list = 2131363323;
    public static int mozac_lib_crash_title = 2131363324;
    public static int restartButton = 2131363531;
    public static int sendCheckbox = 2131363605;
    public static int titleView = 2131363777;
}
