/*
 * Android string resource ids for the browser error pages, one public static int per string. The
 * 82 ids run consecutively from 2132018372 to 2132018453, in the same alphabetical order as the
 * field names. The fields are not final, so javac does not inline them into callers, and readers
 * get whatever value the field holds at run time.
 */
package mozilla.components.browser.errorpages;

public final class R$string {
    /**
     * The eight archive entries come first, from 2132018372 to 2132018379, and
     * archive_wayback_machine ends that block.
     */
    public static int mozac_browser_errorpages_archive_check_button = 2132018372;
    public static int mozac_browser_errorpages_archive_checking = 2132018373;
    public static int mozac_browser_errorpages_archive_description = 2132018374;
    public static int mozac_browser_errorpages_archive_not_found = 2132018375;
    public static int mozac_browser_errorpages_archive_retry = 2132018376;
    public static int mozac_browser_errorpages_archive_search_web = 2132018377;
    public static int mozac_browser_errorpages_archive_unreachable = 2132018378;
    public static int mozac_browser_errorpages_archive_wayback_machine = 2132018379;
    /**
     * From here on, most error kinds come as a _message and _title pair, with the message one id
     * below its title; connection_failure gives 2132018380 and 2132018381.
     */
    public static int mozac_browser_errorpages_connection_failure_message = 2132018380;
    public static int mozac_browser_errorpages_connection_failure_title = 2132018381;
    /**
     * content_crashed, corrupted_content, file_access_denied and file_not_found follow the same
     * message-then-title order, two ids apiece.
     */
    public static int mozac_browser_errorpages_content_crashed_message = 2132018382;
    public static int mozac_browser_errorpages_content_crashed_title = 2132018383;
    public static int mozac_browser_errorpages_corrupted_content_message = 2132018384;
    public static int mozac_browser_errorpages_corrupted_content_title = 2132018385;
    public static int mozac_browser_errorpages_file_access_denied_message = 2132018386;
    public static int mozac_browser_errorpages_file_access_denied_title = 2132018387;
    public static int mozac_browser_errorpages_file_not_found_message = 2132018388;
    public static int mozac_browser_errorpages_file_not_found_title = 2132018389;
    public static int mozac_browser_errorpages_generic_message = 2132018390;
    public static int mozac_browser_errorpages_generic_title = 2132018391;
    public static int mozac_browser_errorpages_harmful_addon_uri_message = 2132018392;
    public static int mozac_browser_errorpages_harmful_addon_uri_title = 2132018393;
    /**
     * httpsonly has four entries rather than a pair: back, button, message and title, 2132018394
     * through 2132018397.
     */
    public static int mozac_browser_errorpages_httpsonly_back = 2132018394;
    public static int mozac_browser_errorpages_httpsonly_button = 2132018395;
    public static int mozac_browser_errorpages_httpsonly_message = 2132018396;
    public static int mozac_browser_errorpages_httpsonly_title = 2132018397;
    public static int mozac_browser_errorpages_invalid_content_encoding_message = 2132018398;
    public static int mozac_browser_errorpages_invalid_content_encoding_title = 2132018399;
    /**
     * malformed_uri has alternative message and title entries beside the plain ones, so its four
     * ids, 2132018400 to 2132018403, interleave the plain and alternative forms.
     */
    public static int mozac_browser_errorpages_malformed_uri_message = 2132018400;
    public static int mozac_browser_errorpages_malformed_uri_message_alternative = 2132018401;
    public static int mozac_browser_errorpages_malformed_uri_title = 2132018402;
    public static int mozac_browser_errorpages_malformed_uri_title_alternative = 2132018403;
    public static int mozac_browser_errorpages_net_interrupt_message = 2132018404;
    public static int mozac_browser_errorpages_net_interrupt_title = 2132018405;
    public static int mozac_browser_errorpages_net_reset_message = 2132018406;
    public static int mozac_browser_errorpages_net_reset_title = 2132018407;
    public static int mozac_browser_errorpages_net_timeout_message = 2132018408;
    public static int mozac_browser_errorpages_net_timeout_title = 2132018409;
    /**
     * The no_internet entries break the pair pattern: an error code, a message and title with a _2
     * suffix, and a refresh button, 2132018410 to 2132018413.
     */
    public static int mozac_browser_errorpages_no_internet_error_code = 2132018410;
    public static int mozac_browser_errorpages_no_internet_message_2 = 2132018411;
    public static int mozac_browser_errorpages_no_internet_refresh_button = 2132018412;
    public static int mozac_browser_errorpages_no_internet_title_2 = 2132018413;
    public static int mozac_browser_errorpages_offline_message = 2132018414;
    public static int mozac_browser_errorpages_offline_title = 2132018415;
    /**
     * page_refresh is a lone entry between the offline pair and the port_blocked pair.
     */
    public static int mozac_browser_errorpages_page_refresh = 2132018416;
    public static int mozac_browser_errorpages_port_blocked_message = 2132018417;
    public static int mozac_browser_errorpages_port_blocked_title = 2132018418;
    public static int mozac_browser_errorpages_proxy_connection_refused_message = 2132018419;
    public static int mozac_browser_errorpages_proxy_connection_refused_title = 2132018420;
    public static int mozac_browser_errorpages_redirect_loop_message = 2132018421;
    public static int mozac_browser_errorpages_redirect_loop_title = 2132018422;
    /**
     * Four safe_ pairs for malware, unwanted, harmful and phishing URIs occupy 2132018423 through
     * 2132018430, each message one id below its title.
     */
    public static int mozac_browser_errorpages_safe_browsing_malware_uri_message = 2132018423;
    public static int mozac_browser_errorpages_safe_browsing_malware_uri_title = 2132018424;
    public static int mozac_browser_errorpages_safe_browsing_unwanted_uri_message = 2132018425;
    public static int mozac_browser_errorpages_safe_browsing_unwanted_uri_title = 2132018426;
    public static int mozac_browser_errorpages_safe_harmful_uri_message = 2132018427;
    public static int mozac_browser_errorpages_safe_harmful_uri_title = 2132018428;
    public static int mozac_browser_errorpages_safe_phishing_uri_message = 2132018429;
    public static int mozac_browser_errorpages_safe_phishing_uri_title = 2132018430;
    /**
     * bad_cert has six entries, with accept_temporary, advanced, back and techInfo besides the
     * message and title; the hsts variant that follows has five, with techInfo2 in place of
     * techInfo.
     */
    public static int mozac_browser_errorpages_security_bad_cert_accept_temporary = 2132018431;
    public static int mozac_browser_errorpages_security_bad_cert_advanced = 2132018432;
    public static int mozac_browser_errorpages_security_bad_cert_back = 2132018433;
    public static int mozac_browser_errorpages_security_bad_cert_message = 2132018434;
    public static int mozac_browser_errorpages_security_bad_cert_techInfo = 2132018435;
    public static int mozac_browser_errorpages_security_bad_cert_title = 2132018436;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_advanced = 2132018437;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_back = 2132018438;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_message = 2132018439;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_techInfo2 = 2132018440;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_title = 2132018441;
    public static int mozac_browser_errorpages_security_ssl_message = 2132018442;
    public static int mozac_browser_errorpages_security_ssl_title = 2132018443;
    /**
     * The last pairs cover unknown host, protocol, proxy host and socket type, 2132018444 through
     * 2132018451, before unsafe_content_type closes the block at 2132018453.
     */
    public static int mozac_browser_errorpages_unknown_host_message = 2132018444;
    public static int mozac_browser_errorpages_unknown_host_title = 2132018445;
    public static int mozac_browser_errorpages_unknown_protocol_message = 2132018446;
    public static int mozac_browser_errorpages_unknown_protocol_title = 2132018447;
    public static int mozac_browser_errorpages_unknown_proxy_host_message = 2132018448;
    public static int mozac_browser_errorpages_unknown_proxy_host_title = 2132018449;
    public static int mozac_browser_errorpages_unknown_socket_type_message = 2132018450;
    public static int mozac_browser_errorpages_unknown_socket_type_title = 2132018451;
    public static int mozac_browser_errorpages_unsafe_content_type_message = 2132018452;
    public static int mozac_browser_errorpages_unsafe_content_type_title = 2132018453;
}
