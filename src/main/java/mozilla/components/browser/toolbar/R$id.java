/*
 * Maps toolbar view names to integer identifiers, one per field, with values rising by one from
 * 0x7f0a05d0 to 0x7f0a05e3 in alphabetical name order, twenty in all.
 */
package mozilla.components.browser.toolbar;

public final class R$id {
    public static int mozac_browser_toolbar_background=0x7f0a05d0;
    public static int mozac_browser_toolbar_browser_actions=0x7f0a05d1;
    public static int mozac_browser_toolbar_clear_view=0x7f0a05d2;
    public static int mozac_browser_toolbar_container=0x7f0a05d3;
    /**
     * edit_actions_end at 0x7f0a05d4 and edit_actions_start at 0x7f0a05d5 are separate
     * identifiers, so the start and end action groups of the edit toolbar are found independently.
     */
    public static int mozac_browser_toolbar_edit_actions_end=0x7f0a05d4;
    public static int mozac_browser_toolbar_edit_actions_start=0x7f0a05d5;
    public static int mozac_browser_toolbar_edit_icon=0x7f0a05d6;
    public static int mozac_browser_toolbar_edit_url_view=0x7f0a05d7;
    public static int mozac_browser_toolbar_empty_indicator=0x7f0a05d8;
    public static int mozac_browser_toolbar_menu=0x7f0a05d9;
    public static int mozac_browser_toolbar_navigation_actions=0x7f0a05da;
    public static int mozac_browser_toolbar_origin_view=0x7f0a05db;
    public static int mozac_browser_toolbar_page_actions=0x7f0a05dc;
    /**
     * The permission, site-info and tracking-protection indicators each get their own identifier,
     * 0x7f0a05dd, 0x7f0a05e0 and 0x7f0a05e2.
     */
    public static int mozac_browser_toolbar_permission_indicator=0x7f0a05dd;
    public static int mozac_browser_toolbar_progress=0x7f0a05de;
    public static int mozac_browser_toolbar_separator=0x7f0a05df;
    public static int mozac_browser_toolbar_site_info_indicator=0x7f0a05e0;
    public static int mozac_browser_toolbar_title_view=0x7f0a05e1;
    public static int mozac_browser_toolbar_tracking_protection_indicator=0x7f0a05e2;
    public static int mozac_browser_toolbar_url_view=0x7f0a05e3;
}
