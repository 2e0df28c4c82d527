/*
 * Wraps two no-argument callbacks in one Function0: one deletes a captured File, the other builds
 * an UpdateLastAccessUseCase around a captured BrowserStore, and the constructor's int decides
 * which one invoke runs.
 */
package org.mozilla.fenix.crashes;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.session.SessionUseCases;

public final class StartupCrashCanaryKtLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ StartupCrashCanaryKtLambda(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // $r8$classId picks the lambda body: 0 deletes the captured file, otherwise builds the use case.
        switch (this.$r8$classId) {
            case 0:
                File file = (File) this.f$0;
                // The boolean from delete is ignored, so a missing or undeletable file still
                // returns Unit.
                file.delete();
                return Unit.INSTANCE;
            default:
                // Every id other than 0 reaches this cast, so a non-BrowserStore object throws
                // ClassCastException here.
                BrowserStore browserStore = (BrowserStore) this.f$0;
                return new SessionUseCases.UpdateLastAccessUseCase(browserStore);
        }
    }
}
