/*
 * Holds view identifiers shared by the download prompt, chooser list item and cancel layouts,
 * looked up with findViewById after one of the R$layout views is inflated. Generic names such as
 * title and body are only unique within the view they are searched in.
 */
package mozilla.components.feature.downloads;

public final class R$id {
    public static int accept_button = 2131361819;
    public static int app_icon = 2131362143;
    public static int app_name = 2131362144;
    public static int apps_list = 2131362149;
    public static int body = 2131362189;
    public static int close_button = 2131362351;
    public static int deny_button = 2131362450;
    public static int download_button = 2131362488;
    public static int filename = 2131362555;
    public static int icon = 2131363145;
    public static int relativeLayout = 2131363519;
    public static int title = 2131363775;
}
