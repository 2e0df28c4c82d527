/*
 * Holds the int identifier of the site permissions prompt layout.
 */
package mozilla.components.feature.sitepermissions;

public final class R$layout {
    public static int mozac_site_permissions_prompt = 2131559258;
}
