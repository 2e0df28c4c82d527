/*
 * Maps raw resource names to integer IDs held in mutable public static fields.
 */
package org.mozilla.fenix.longfox;

public final class R$raw {
    public static int beep = 2131951616;
    public static int boop = 2131951617;
    public static int eatfood = 2131951620;
    public static int happyvibes = 2131951622;
    public static int sadwobble = 2131951626;
}
