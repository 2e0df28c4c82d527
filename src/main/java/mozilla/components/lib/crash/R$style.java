/*
 * Holds the int identifier of the crash reporter theme style, used for example with setTheme.
 */
package mozilla.components.lib.crash;

public final class R$style {
    public static int Theme_Mozac_CrashReporter = 2132083731;
}
