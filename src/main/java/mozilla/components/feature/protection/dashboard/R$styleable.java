/*
 * Lists the attribute identifiers of the ProtectionsDashboard styleable, together with the
 * position of each attribute in that array, for reading values from a TypedArray.
 */
package mozilla.components.feature.protection.dashboard;

public final class R$styleable {
    public static int[] ProtectionsDashboard = {2130969676, 2130969677, 2130969678, 2130969679, 2130969680};
    /**
     * Each index is a position in ProtectionsDashboard, so ChipText reads entry 1. Reordering the
     * array without changing these indexes would make them read the wrong attributes.
     */
    public static int ProtectionsDashboard_mozacProtectionsDashboardChipBackground = 0;
    public static int ProtectionsDashboard_mozacProtectionsDashboardChipText = 1;
    public static int ProtectionsDashboard_mozacProtectionsDashboardGradientEnd = 2;
    public static int ProtectionsDashboard_mozacProtectionsDashboardGradientStart = 3;
    public static int ProtectionsDashboard_mozacProtectionsDashboardProgressBar = 4;
}
