/*
 * Maps three crash library layout names to ints for inflation: a crash list, a reporter screen and
 * a single crash item.
 */
package mozilla.components.lib.crash;

public final class R$layout {
    public static int mozac_lib_crash_crashlist = 2131559245;
    public static int mozac_lib_crash_crashreporter = 2131559246;
    public static int mozac_lib_crash_item_crash = 2131559247;
}
