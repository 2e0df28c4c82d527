/*
 * Maps crash library string names to int identifiers that getString resolves. They cover the
 * reporting preference choices, dialog texts, notification texts, sharing, and progress messages
 * shown while crash data is handled.
 */
package mozilla.components.lib.crash;

public final class R$string {
    /**
     * The three crash_reporting entries name the ask, auto and never choices without the mozac
     * prefix, so a search by prefix misses them.
     */
    public static int crash_reporting_ask = 2132017589;
    public static int crash_reporting_auto = 2132017590;
    public static int crash_reporting_never = 2132017592;
    public static int mozac_lib_crash_activity_title = 2132019014;
    public static int mozac_lib_crash_background_process_notification_title = 2132019015;
    public static int mozac_lib_crash_channel = 2132019016;
    public static int mozac_lib_crash_dialog_button_close = 2132019017;
    public static int mozac_lib_crash_dialog_button_restart = 2132019018;
    public static int mozac_lib_crash_dialog_checkbox = 2132019019;
    public static int mozac_lib_crash_dialog_title = 2132019020;
    public static int mozac_lib_crash_no_crashes = 2132019021;
    public static int mozac_lib_crash_notification_action_report = 2132019022;
    public static int mozac_lib_crash_share = 2132019023;
    /**
     * The three in-progress entries are distinct texts for gathering crash data, gathering
     * telemetry and sending a report, so a caller can show whichever step is running.
     */
    public static int mozac_lib_gathering_crash_data_in_progress = 2132019024;
    public static int mozac_lib_gathering_crash_telemetry_in_progress = 2132019025;
    public static int mozac_lib_send_crash_report_in_progress = 2132019026;
}
