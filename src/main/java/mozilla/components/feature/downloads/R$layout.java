/*
 * Holds layout identifiers for the downloads feature: the app list item, the cancel dialog, the
 * downloader chooser prompt and the download prompt. Each must be inflated before its R$id views
 * can be found.
 */
package mozilla.components.feature.downloads;

public final class R$layout {
    public static int mozac_download_app_list_item = 2131559194;
    public static int mozac_download_cancel = 2131559195;
    public static int mozac_downloader_chooser_prompt = 2131559196;
    public static int mozac_downloads_prompt = 2131559197;
}
