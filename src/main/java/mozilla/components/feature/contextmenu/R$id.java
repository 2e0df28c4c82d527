/*
 * Holds view identifiers for the context menu dialog's title, label, note and list views.
 */
package mozilla.components.feature.contextmenu;

public final class R$id {
    public static int additional_note = 2131362102;
    public static int labelView = 2131363179;
    public static int recyclerView = 2131363517;
    public static int titleView = 2131363777;
}
