/*
 * Maps drawable resource names to integer IDs, kept as mutable public statics rather than final
 * constants.
 */
package org.mozilla.fenix.longfox;

public final class R$drawable {
    public static int cookie = 2131231604;
    public static int kit_head = 2131231795;
    public static int kit_tail = 2131231800;
    public static int outline_arrow_back_24 = 2131232364;
    public static int share_24 = 2131232393;
}
