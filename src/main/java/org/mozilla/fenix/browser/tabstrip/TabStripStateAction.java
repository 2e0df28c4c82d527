/*
 * Wraps a two-argument callback with a fixed boolean and index so it can run later as a
 * no-argument Kotlin function.
 */
package org.mozilla.fenix.browser.tabstrip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabStripStateAction implements Function0 {
    public final Function2<Boolean, Integer, ?> callback;
    public final boolean enabled;
    public final int index;

    public TabStripStateAction(Function2<Boolean, Integer, ?> callback, boolean z, int i) {
        this.callback = callback;
        this.enabled = z;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Both stored values are boxed on each call, the callback's result is dropped, and Unit is
        // returned to meet the Function0 contract.
        callback.invoke(Boolean.valueOf(enabled), Integer.valueOf(index));
        return Unit.INSTANCE;
    }
}
