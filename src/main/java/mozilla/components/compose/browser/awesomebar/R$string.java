/*
 * Maps awesomebar suggestion string names to integer identifiers, twenty-eight fields whose values
 * run consecutively from 0x7f1404a8 to 0x7f1404c3 in alphabetical name order. Names fall into
 * groups by prefix: website and suggestion actions, flight status texts, sport status and date
 * texts, and stock change texts.
 */
package mozilla.components.compose.browser.awesomebar;

public final class R$string {
    public static int mozac_browser_awesomebar_copy_website_details=0x7f1404a8;
    public static int mozac_browser_awesomebar_edit_suggestion=0x7f1404a9;
    public static int mozac_browser_awesomebar_edit_website_details=0x7f1404aa;
    /**
     * The seven flight suggestion strings sit at 0x7f1404ab to 0x7f1404b1, from arrived through
     * progress, one identifier per flight state.
     */
    public static int mozac_browser_awesomebar_flight_suggestion_arrived=0x7f1404ab;
    public static int mozac_browser_awesomebar_flight_suggestion_canceled=0x7f1404ac;
    public static int mozac_browser_awesomebar_flight_suggestion_canceled_schedule=0x7f1404ad;
    public static int mozac_browser_awesomebar_flight_suggestion_delayed=0x7f1404ae;
    public static int mozac_browser_awesomebar_flight_suggestion_in_flight=0x7f1404af;
    public static int mozac_browser_awesomebar_flight_suggestion_on_time=0x7f1404b0;
    public static int mozac_browser_awesomebar_flight_suggestion_progress=0x7f1404b1;
    /**
     * The reload, remove and share entries come after the flight group at 0x7f1404b2 to
     * 0x7f1404b4, because values follow name order rather than grouping by meaning.
     */
    public static int mozac_browser_awesomebar_reload_website=0x7f1404b2;
    public static int mozac_browser_awesomebar_remove_suggestion=0x7f1404b3;
    public static int mozac_browser_awesomebar_share_website_details=0x7f1404b4;
    /**
     * The twelve sport suggestion strings run from 0x7f1404b5 to 0x7f1404c0, covering status
     * words, the two relative date labels and one accessibility description used when no score is
     * present.
     */
    public static int mozac_browser_awesomebar_sport_suggestion_canceled=0x7f1404b5;
    public static int mozac_browser_awesomebar_sport_suggestion_date_today=0x7f1404b6;
    public static int mozac_browser_awesomebar_sport_suggestion_date_tomorrow=0x7f1404b7;
    public static int mozac_browser_awesomebar_sport_suggestion_delayed=0x7f1404b8;
    public static int mozac_browser_awesomebar_sport_suggestion_final=0x7f1404b9;
    public static int mozac_browser_awesomebar_sport_suggestion_forfeited=0x7f1404ba;
    public static int mozac_browser_awesomebar_sport_suggestion_in_progress=0x7f1404bb;
    public static int mozac_browser_awesomebar_sport_suggestion_live=0x7f1404bc;
    public static int mozac_browser_awesomebar_sport_suggestion_postponed=0x7f1404bd;
    public static int mozac_browser_awesomebar_sport_suggestion_scheduled=0x7f1404be;
    public static int mozac_browser_awesomebar_sport_suggestion_suspended=0x7f1404bf;
    public static int mozac_browser_awesomebar_sport_suggestion_talkback_team_description_no_score=0x7f1404c0;
    /**
     * The three stock strings, decrease, increase and no change, close the run at 0x7f1404c1 to
     * 0x7f1404c3.
     */
    public static int mozac_browser_awesomebar_stock_suggestion_decrease=0x7f1404c1;
    public static int mozac_browser_awesomebar_stock_suggestion_increase=0x7f1404c2;
    public static int mozac_browser_awesomebar_stock_suggestion_no_change=0x7f1404c3;
}
