/*
 * One shared ticker, created when the class loads, implementing the member-less MonotonicTicker
 * interface.
 */
package io.sentry.android.core.internal.time;

import io.sentry.time.MonotonicTicker;

public final class AndroidMonotonicTicker implements MonotonicTicker {
    public static final AndroidMonotonicTicker instance = new AndroidMonotonicTicker();
}
