/*
 * Maps string resource names to integer IDs; the fields are static but not final, so their values
 * can be reassigned at run time.
 */
package org.mozilla.fenix.longfox;

public final class R$string {
    public static int back = 2132017347;
    public static int hiscore = 2132018024;
    public static int likes_cookies = 2132018157;
    public static int longfox = 2132018182;
    public static int my_longest_fox_is = 2132019173;
    public static int score = 2132020431;
    public static int share_hiscore = 2132020536;
    public static int sound_off = 2132020573;
    public static int sound_on = 2132020574;
    public static int tap_to_play = 2132020719;
}
