/*
 * Holds the int identifier of the crash notification drawable.
 */
package mozilla.components.lib.crash;

public final class R$drawable {
    public static int mozac_lib_crash_notification = 2131232296;
}
