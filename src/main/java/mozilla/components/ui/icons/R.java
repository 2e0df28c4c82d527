package mozilla.components.ui.icons;

public final class R {

    public static final class attr {

        public static int mozac_ic_avatar_warning_bg_fill_critical = 2130969687;

        public static int mozac_ic_avatar_warning_fill_critical = 2130969688;

        public static int mozac_ic_extensions_warning_bg_fill_critical = 2130969689;

        public static int mozac_ic_extensions_warning_fill_critical = 2130969690;

        public static int mozac_ic_lock_slash_bg_fill_critical = 2130969691;

        public static int mozac_ic_lock_slash_fill_critical = 2130969692;

        /**
         * Private mode background fill colour
         */
        public static int mozac_ic_private_mode_circle_fill_background_color = 2130969693;

        /**
         * Private mode icon fill colour
         */
        public static int mozac_ic_private_mode_circle_fill_icon_color = 2130969694;

        public static int mozac_ic_shield_slash_bg_fill_critical = 2130969695;

        public static int mozac_ic_shield_slash_fill_critical = 2130969696;

        /**
         * Filled star icon
         */
        public static int mozac_ic_star_filled = 2130969697;

        /**
         * Unfilled star icon
         */
        public static int mozac_ic_star_unfilled = 2130969698;
    }

    public static final class drawable {

        public static int mozac_ic_accessibility_24 = 2131231993;

        /**
         * Checkmark icon for ad blockers.
         */
        public static int mozac_ic_ad_blocker_checkmark_20 = 2131231994;

        /**
         * Cross icon for ad blockers.
         */
        public static int mozac_ic_ad_blocker_cross_20 = 2131231995;

        public static int mozac_ic_add_to_homescreen_24 = 2131231996;

        public static int mozac_ic_airplane = 2131231997;

        public static int mozac_ic_app_menu_24 = 2131231998;

        public static int mozac_ic_app_menu_space_24 = 2131231999;

        public static int mozac_ic_append_down_left_24 = 2131232000;

        public static int mozac_ic_append_up_left_24 = 2131232001;

        public static int mozac_ic_append_up_right_24 = 2131232002;

        /**
         * Clockwise arrow picture icon
         */
        public static int mozac_ic_arrow_clockwise_20 = 2131232003;

        public static int mozac_ic_arrow_clockwise_24 = 2131232004;

        public static int mozac_ic_arrow_counter_clockwise_24 = 2131232005;

        /**
         * Arrow trending up icon
         */
        public static int mozac_ic_arrow_trending_24 = 2131232006;

        /**
         * Arrow trending down icon
         */
        public static int mozac_ic_arrow_trending_down_24 = 2131232007;

        public static int mozac_ic_audio_24 = 2131232008;

        public static int mozac_ic_audio_muted_24 = 2131232009;

        public static int mozac_ic_audio_wave_24 = 2131232010;

        public static int mozac_ic_autoplay_24 = 2131232011;

        public static int mozac_ic_autoplay_slash_24 = 2131232012;

        public static int mozac_ic_avatar_circle_24 = 2131232013;

        /**
         * Filled avatar circle icon.
         */
        public static int mozac_ic_avatar_circle_fill_24 = 2131232014;

        public static int mozac_ic_avatar_info_circle_fill_24 = 2131232015;

        public static int mozac_ic_avatar_warning_circle_fill_24 = 2131232016;

        /**
         * Multi-color warning circle icon
         */
        public static int mozac_ic_avatar_warning_circle_fill_multicolor_24 = 2131232017;

        public static int mozac_ic_back_16 = 2131232394;

        public static int mozac_ic_back_24 = 2131232018;

        public static int mozac_ic_baseball_24 = 2131232019;

        public static int mozac_ic_basketball_24 = 2131232020;

        public static int mozac_ic_bookmark_20 = 2131232021;

        public static int mozac_ic_bookmark_24 = 2131232022;

        public static int mozac_ic_bookmark_badge_fill_20 = 2131232023;

        public static int mozac_ic_bookmark_fill_20 = 2131232024;

        public static int mozac_ic_bookmark_fill_24 = 2131232025;

        public static int mozac_ic_bookmark_half_fill_20 = 2131232026;

        public static int mozac_ic_bookmark_slash_24 = 2131232027;

        public static int mozac_ic_bookmark_tray_24 = 2131232028;

        public static int mozac_ic_bookmark_tray_fill_24 = 2131232029;

        public static int mozac_ic_camera_24 = 2131232030;

        public static int mozac_ic_camera_slash_24 = 2131232031;

        public static int mozac_ic_checkmark_16 = 2131232032;

        public static int mozac_ic_checkmark_24 = 2131232033;

        public static int mozac_ic_chevron_down_16 = 2131232034;

        public static int mozac_ic_chevron_down_20 = 2131232035;

        /**
         * Icon for the chevron down
         */
        public static int mozac_ic_chevron_down_24 = 2131232036;

        /**
         * Icon for the chevron down
         */
        public static int mozac_ic_chevron_down_8 = 2131232037;

        public static int mozac_ic_chevron_left_24 = 2131232038;

        public static int mozac_ic_chevron_right_16 = 2131232039;

        public static int mozac_ic_chevron_right_20 = 2131232040;

        /**
         * Icon for the chevron right
         */
        public static int mozac_ic_chevron_right_24 = 2131232041;

        public static int mozac_ic_chevron_up_16 = 2131232042;

        public static int mozac_ic_chevron_up_20 = 2131232043;

        /**
         * Icon for the chevron up
         */
        public static int mozac_ic_chevron_up_24 = 2131232044;

        public static int mozac_ic_clipboard_24 = 2131232045;

        public static int mozac_ic_cloud_24 = 2131232046;

        public static int mozac_ic_cloud_72 = 2131232047;

        /**
         * Collection icon
         */
        public static int mozac_ic_collection_24 = 2131232048;

        public static int mozac_ic_cookies_24 = 2131232049;

        public static int mozac_ic_cookies_slash_24 = 2131232050;

        public static int mozac_ic_copy_24 = 2131232051;

        public static int mozac_ic_credit_card_24 = 2131232052;

        public static int mozac_ic_cricket_24 = 2131232053;

        public static int mozac_ic_critical_24 = 2131232054;

        public static int mozac_ic_critical_fill_24 = 2131232055;

        public static int mozac_ic_cross_20 = 2131232056;

        public static int mozac_ic_cross_24 = 2131232057;

        public static int mozac_ic_cross_circle_24 = 2131232058;

        public static int mozac_ic_cross_circle_fill_20 = 2131232059;

        public static int mozac_ic_cross_circle_fill_24 = 2131232060;

        public static int mozac_ic_cryptominer_24 = 2131232061;

        public static int mozac_ic_cursor_arrow_24 = 2131232062;

        public static int mozac_ic_data_clearance_24 = 2131232063;

        public static int mozac_ic_debug_drawer_24 = 2131232064;

        public static int mozac_ic_delete_24 = 2131232065;

        public static int mozac_ic_delete_black_24 = 2131232066;

        public static int mozac_ic_device_desktop_24 = 2131232067;

        /**
         * Device desktop fill icon
         */
        public static int mozac_ic_device_desktop_fill_24 = 2131232068;

        /**
         * Desktop device icon
         */
        public static int mozac_ic_device_desktop_send_24 = 2131232069;

        public static int mozac_ic_device_mobile_24 = 2131232070;

        public static int mozac_ic_device_tablet_24 = 2131232071;

        public static int mozac_ic_download_24 = 2131232072;

        public static int mozac_ic_drag_indicator_24 = 2131232073;

        /**
         * Arrow down dropdown icon
         */
        public static int mozac_ic_dropdown_arrow = 2131232074;

        public static int mozac_ic_edit_24 = 2131232075;

        /**
         * Ellipsis Horizontal icon
         */
        public static int mozac_ic_ellipsis_horizontal_24 = 2131232076;

        /**
         * Ellipsis Vertical icon
         */
        public static int mozac_ic_ellipsis_vertical_24 = 2131232077;

        public static int mozac_ic_email_mask_16 = 2131232078;

        public static int mozac_ic_email_mask_20 = 2131232079;

        public static int mozac_ic_email_mask_24 = 2131232080;

        public static int mozac_ic_email_shield_16 = 2131232081;

        public static int mozac_ic_email_shield_20 = 2131232082;

        public static int mozac_ic_email_shield_24 = 2131232083;

        public static int mozac_ic_experiments_24 = 2131232084;

        public static int mozac_ic_extension_24 = 2131232085;

        public static int mozac_ic_extension_cog_24 = 2131232086;

        public static int mozac_ic_extension_critical_24 = 2131232087;

        public static int mozac_ic_extension_fill_24 = 2131232088;

        public static int mozac_ic_extension_warning_24 = 2131232089;

        public static int mozac_ic_extension_warning_multicolor_24 = 2131232090;

        public static int mozac_ic_external_link_16 = 2131232091;

        /**
         * External Link icon
         */
        public static int mozac_ic_external_link_24 = 2131232092;

        public static int mozac_ic_eye_24 = 2131232093;

        public static int mozac_ic_eye_slash_24 = 2131232094;

        /**
         * Icon showing that the user can search within the current page.
         */
        public static int mozac_ic_find_in_page_24 = 2131232095;

        public static int mozac_ic_fingerprinter_24 = 2131232096;

        public static int mozac_ic_folder_24 = 2131232097;

        public static int mozac_ic_folder_add_24 = 2131232098;

        public static int mozac_ic_folder_arrow_right_24 = 2131232099;

        public static int mozac_ic_football_24 = 2131232100;

        public static int mozac_ic_forward_24 = 2131232101;

        public static int mozac_ic_globe_16 = 2131232102;

        /**
         * Globe icon
         */
        public static int mozac_ic_globe_20 = 2131232103;

        /**
         * Globe icon
         */
        public static int mozac_ic_globe_24 = 2131232104;

        public static int mozac_ic_golf_24 = 2131232105;

        public static int mozac_ic_grid_add_24 = 2131232106;

        /**
         * Round icon for help.
         */
        public static int mozac_ic_help_circle_24 = 2131232107;

        /**
         * Round icon for help.
         */
        public static int mozac_ic_help_circle_fill_24 = 2131232108;

        public static int mozac_ic_history_24 = 2131232109;

        public static int mozac_ic_hockey_24 = 2131232110;

        public static int mozac_ic_home_24 = 2131232111;

        public static int mozac_ic_image_24 = 2131232112;

        public static int mozac_ic_image_slash_24 = 2131232113;

        public static int mozac_ic_import_data_24 = 2131232114;

        /**
         * Infinite Tabs icon
         */
        public static int mozac_ic_infinite_tabs_24 = 2131232115;

        public static int mozac_ic_information_24 = 2131232116;

        /**
         * Information icon.
         */
        public static int mozac_ic_information_fill_24 = 2131232117;

        public static int mozac_ic_labs_24 = 2131232120;

        /**
         * Light bulb icon
         */
        public static int mozac_ic_lightbulb_24 = 2131232121;

        /**
         * Lightning icon.
         */
        public static int mozac_ic_lightning_20 = 2131232122;

        /**
         * Lightning icon.
         */
        public static int mozac_ic_lightning_24 = 2131232123;

        /**
         * Lightning filled icon.
         */
        public static int mozac_ic_lightning_filled_24 = 2131232124;

        public static int mozac_ic_link_24 = 2131232125;

        public static int mozac_ic_listen_to_page_24 = 2131232126;

        public static int mozac_ic_local_host_24 = 2131232127;

        public static int mozac_ic_local_host_slash_24 = 2131232128;

        public static int mozac_ic_local_network_24 = 2131232129;

        public static int mozac_ic_local_network_slash_24 = 2131232130;

        public static int mozac_ic_location_24 = 2131232131;

        public static int mozac_ic_location_slash_24 = 2131232132;

        public static int mozac_ic_lock_16 = 2131232133;

        public static int mozac_ic_lock_20 = 2131232134;

        public static int mozac_ic_lock_24 = 2131232135;

        public static int mozac_ic_lock_slash_16 = 2131232136;

        public static int mozac_ic_lock_slash_24 = 2131232137;

        public static int mozac_ic_lock_slash_multicolor_24 = 2131232138;

        public static int mozac_ic_lock_warning_24 = 2131232139;

        public static int mozac_ic_login_24 = 2131232140;

        public static int mozac_ic_logo_chrome_24 = 2131232141;

        public static int mozac_ic_logo_firefox_24 = 2131232142;

        /**
         * Google Lens icon
         */
        public static int mozac_ic_logo_google_lens_20 = 2131232143;

        /**
         * Google Lens icon
         */
        public static int mozac_ic_logo_google_lens_24 = 2131232144;

        public static int mozac_ic_logo_safari_24 = 2131232145;

        public static int mozac_ic_microphone_20 = 2131232146;

        public static int mozac_ic_microphone_24 = 2131232147;

        /**
         * Microphone icon, strike-out.
         */
        public static int mozac_ic_microphone_slash_24 = 2131232148;

        public static int mozac_ic_more_grid_24 = 2131232149;

        public static int mozac_ic_more_horizontal_round_24 = 2131232150;

        public static int mozac_ic_more_vertical_round_24 = 2131232151;

        public static int mozac_ic_newsfeed_24 = 2131232152;

        /**
         * Night mode
         */
        public static int mozac_ic_night_mode_20 = 2131232153;

        /**
         * Night mode icon
         */
        public static int mozac_ic_night_mode_24 = 2131232154;

        /**
         * Night mode fill icon
         */
        public static int mozac_ic_night_mode_fill_24 = 2131232155;

        public static int mozac_ic_notification_24 = 2131232156;

        public static int mozac_ic_notification_dot_24 = 2131232157;

        public static int mozac_ic_notification_dot_badge_fill_20 = 2131232158;

        public static int mozac_ic_notification_dot_fill_16 = 2131232159;

        public static int mozac_ic_notification_dot_fill_24 = 2131232160;

        public static int mozac_ic_notification_slash_24 = 2131232161;

        /**
         * Icon for other devices
         */
        public static int mozac_ic_other_device_shortcuts_24 = 2131232162;

        public static int mozac_ic_page_portrait_24 = 2131232163;

        public static int mozac_ic_passkey_24 = 2131232164;

        /**
         * Icon for Pause
         */
        public static int mozac_ic_pause_24 = 2131232166;

        public static int mozac_ic_pause_badge_fill_16 = 2131232167;

        public static int mozac_ic_pause_fill_24 = 2131232168;

        public static int mozac_ic_pause_outline_24 = 2131232169;

        public static int mozac_ic_permission_24 = 2131232170;

        public static int mozac_ic_permissions_24 = 2131232171;

        public static int mozac_ic_pin_24 = 2131232172;

        public static int mozac_ic_pin_8 = 2131232173;

        public static int mozac_ic_pin_badge_fill_16 = 2131232174;

        /**
         * Pin Fill icon
         */
        public static int mozac_ic_pin_fill_24 = 2131232175;

        public static int mozac_ic_pin_slash_24 = 2131232176;

        public static int mozac_ic_pin_slash_fill_24 = 2131232177;

        public static int mozac_ic_play_badge_fill_16 = 2131232178;

        /**
         * Play Fill-Icon
         */
        public static int mozac_ic_play_fill_24 = 2131232179;

        public static int mozac_ic_play_next_fill_24 = 2131232180;

        public static int mozac_ic_play_previous_fill_24 = 2131232181;

        /**
         * Play Forward Icon
         */
        public static int mozac_ic_playback_forward_24 = 2131232182;

        /**
         * Play Rewind Icon
         */
        public static int mozac_ic_playback_rewind_24 = 2131232183;

        public static int mozac_ic_playback_speed_0_2x_24 = 2131232184;

        public static int mozac_ic_playback_speed_0_5x_24 = 2131232185;

        public static int mozac_ic_playback_speed_0_7x_24 = 2131232186;

        public static int mozac_ic_playback_speed_1_2x_24 = 2131232187;

        public static int mozac_ic_playback_speed_1_5x_24 = 2131232188;

        public static int mozac_ic_playback_speed_1_7x_24 = 2131232189;

        public static int mozac_ic_playback_speed_1x_24 = 2131232190;

        public static int mozac_ic_playback_speed_2x_24 = 2131232191;

        public static int mozac_ic_plugin_24 = 2131232192;

        public static int mozac_ic_plus_24 = 2131232193;

        public static int mozac_ic_print_24 = 2131232194;

        /**
         * This icon is using for private mode.
         */
        public static int mozac_ic_private_mode_24 = 2131232195;

        public static int mozac_ic_private_mode_circle_fill_20 = 2131232196;

        public static int mozac_ic_private_mode_circle_fill_24 = 2131232197;

        public static int mozac_ic_private_mode_circle_fill_48 = 2131232198;

        public static int mozac_ic_private_mode_circle_fill_72 = 2131232199;

        public static int mozac_ic_private_mode_circle_fill_multicolor_20 = 2131232200;

        public static int mozac_ic_private_mode_circle_fill_stroke_20 = 2131232201;

        /**
         * This icon is using for private mode.
         */
        public static int mozac_ic_private_mode_fill_24 = 2131232202;

        /**
         * This icon is using for private mode.
         */
        public static int mozac_ic_private_mode_fill_72 = 2131232203;

        public static int mozac_ic_qr_code_24 = 2131232204;

        public static int mozac_ic_racing_24 = 2131232205;

        public static int mozac_ic_reader_summarize_20 = 2131232206;

        public static int mozac_ic_reader_summarize_fill_20 = 2131232207;

        public static int mozac_ic_reader_view_20 = 2131232208;

        public static int mozac_ic_reader_view_24 = 2131232209;

        public static int mozac_ic_reader_view_customize_24 = 2131232210;

        /**
         * Filled icon representing the reader view feature
         */
        public static int mozac_ic_reader_view_fill_24 = 2131232211;

        public static int mozac_ic_reader_view_headphones_24 = 2131232212;

        public static int mozac_ic_reader_view_headphones_fill_24 = 2131232213;

        public static int mozac_ic_reading_list_24 = 2131232214;

        public static int mozac_ic_reading_list_add_24 = 2131232215;

        public static int mozac_ic_reading_list_slash_24 = 2131232216;

        public static int mozac_ic_reading_list_slash_fill_24 = 2131232217;

        /**
         * Report icon
         */
        public static int mozac_ic_report_24 = 2131232218;

        public static int mozac_ic_save_24 = 2131232219;

        public static int mozac_ic_save_file_24 = 2131232220;

        public static int mozac_ic_screenshot_24 = 2131232221;

        public static int mozac_ic_search_20 = 2131232222;

        public static int mozac_ic_search_24 = 2131232223;

        /**
         * Seek Backward Fill Icon
         */
        public static int mozac_ic_seek_backward_fill_24 = 2131232224;

        /**
         * Seek Forward Fill Icon
         */
        public static int mozac_ic_seek_forward_fill_24 = 2131232225;

        public static int mozac_ic_select_all_24 = 2131232226;

        public static int mozac_ic_settings_24 = 2131232227;

        /**
         * Share Android icon
         */
        public static int mozac_ic_share_android_24 = 2131232228;

        /**
         * Share Apple icon
         */
        public static int mozac_ic_share_apple_24 = 2131232229;

        /**
         * Icon for sharing.
         */
        public static int mozac_ic_share_ios_20 = 2131232230;

        public static int mozac_ic_shield_24 = 2131232231;

        /**
         * The icon is a checkmark in a shield.
         */
        public static int mozac_ic_shield_checkmark_20 = 2131232232;

        /**
         * The icon is a checkmark in a shield.
         */
        public static int mozac_ic_shield_checkmark_24 = 2131232233;

        /**
         * Shield with checkmark
         */
        public static int mozac_ic_shield_checkmark_fill_16 = 2131232234;

        /**
         * The small icon is a checkmark in a shield.
         */
        public static int mozac_ic_shield_checkmark_fill_20 = 2131232235;

        public static int mozac_ic_shield_cross_20 = 2131232236;

        public static int mozac_ic_shield_cross_24 = 2131232237;

        public static int mozac_ic_shield_dot_24 = 2131232238;

        public static int mozac_ic_shield_exclamation_mark_24 = 2131232239;

        public static int mozac_ic_shield_slash_20 = 2131232240;

        public static int mozac_ic_shield_slash_24 = 2131232241;

        public static int mozac_ic_shield_slash_fill_16 = 2131232242;

        public static int mozac_ic_shield_slash_fill_20 = 2131232243;

        public static int mozac_ic_shield_slash_multicolor_24 = 2131232244;

        /**
         * Icon for Signatures
         */
        public static int mozac_ic_signature_24 = 2131232245;

        /**
         * Icon for Properties of Signature
         */
        public static int mozac_ic_signature_properties_24 = 2131232246;

        public static int mozac_ic_soccer_ball_24 = 2131232248;

        public static int mozac_ic_sort_24 = 2131232249;

        public static int mozac_ic_sparkle_24 = 2131232250;

        public static int mozac_ic_sponsored_star_16 = 2131232251;

        public static int mozac_ic_star_fill_20 = 2131232252;

        public static int mozac_ic_star_half_fill_20 = 2131232253;

        public static int mozac_ic_star_one_half_fill_20 = 2131232254;

        public static int mozac_ic_star_one_half_fill_multicolor_20 = 2131232255;

        /**
         * Stop icon
         */
        public static int mozac_ic_stop_8 = 2131232256;

        public static int mozac_ic_storage_24 = 2131232257;

        public static int mozac_ic_storage_slash_24 = 2131232258;

        public static int mozac_ic_subtract_24 = 2131232259;

        public static int mozac_ic_sun_20 = 2131232260;

        public static int mozac_ic_sun_24 = 2131232261;

        public static int mozac_ic_sun_fill_20 = 2131232262;

        public static int mozac_ic_sun_fill_24 = 2131232263;

        /**
         * Icon representing swap action
         */
        public static int mozac_ic_swap_horizontal_24 = 2131232264;

        /**
         * Sync Icon
         */
        public static int mozac_ic_sync_24 = 2131232265;

        /**
         * Icon for syncing tabs between devices.
         */
        public static int mozac_ic_sync_tabs_20 = 2131232266;

        /**
         * Icon for syncing tabs between devices.
         */
        public static int mozac_ic_sync_tabs_24 = 2131232267;

        public static int mozac_ic_tab_24 = 2131232268;

        public static int mozac_ic_tab_badge_fill_20 = 2131232269;

        /**
         * Tab group icon
         */
        public static int mozac_ic_tab_group_24 = 2131232270;

        /**
         * Tab group icon
         */
        public static int mozac_ic_tab_group_72 = 2131232271;

        public static int mozac_ic_tab_group_close_24 = 2131232272;

        /**
         * Number of open tabs icon
         */
        public static int mozac_ic_tab_number_24 = 2131232273;

        /**
         * Tab tray icon
         */
        public static int mozac_ic_tab_tray_24 = 2131232274;

        /**
         * Icon for ungrouping tabs
         */
        public static int mozac_ic_tab_ungroup_24 = 2131232275;

        public static int mozac_ic_text_size_24 = 2131232276;

        /**
         * Icon for themes.
         */
        public static int mozac_ic_themes_24 = 2131232277;

        public static int mozac_ic_thumbs_down_24 = 2131232278;

        /**
         * ThumbsDown-Icon
         */
        public static int mozac_ic_thumbs_down_fill_24 = 2131232279;

        public static int mozac_ic_thumbs_up_24 = 2131232280;

        /**
         * ThumbsUp-Icon
         */
        public static int mozac_ic_thumbs_up_fill_24 = 2131232281;

        public static int mozac_ic_tool_24 = 2131232282;

        /**
         * Icon for translating web pages or text.
         */
        public static int mozac_ic_translate_20 = 2131232286;

        /**
         * Icon for translating web pages or text.
         */
        public static int mozac_ic_translate_24 = 2131232287;

        /**
         * Active state Translate icon.
         */
        public static int mozac_ic_translate_active_24 = 2131232288;

        /**
         * Icon for active translation state
         */
        public static int mozac_ic_translate_active_alt_24 = 2131232289;

        /**
         * Update circle icon
         */
        public static int mozac_ic_update_circle_24 = 2131232290;

        public static int mozac_ic_wallpaper_24 = 2131232291;

        public static int mozac_ic_warning_24 = 2131232292;

        public static int mozac_ic_warning_fill_20 = 2131232293;

        public static int mozac_ic_warning_fill_24 = 2131232294;

        public static int mozac_ic_whats_new_24 = 2131232295;
    }

    public static final class string {

        public static int mozac_error_asleep = 2132018489;

        public static int mozac_error_confused = 2132018490;

        public static int mozac_error_eye_roll = 2132018491;

        public static int mozac_error_hourglass = 2132018492;

        public static int mozac_error_inspect = 2132018493;

        public static int mozac_error_lock = 2132018494;

        public static int mozac_error_no_internet = 2132018495;

        public static int mozac_error_no_internet_connection = 2132018496;

        public static int mozac_error_question_file = 2132018497;

        public static int mozac_error_shred_file = 2132018498;

        public static int mozac_error_surprised = 2132018499;

        public static int mozac_error_unplugged = 2132018500;
    }
}
