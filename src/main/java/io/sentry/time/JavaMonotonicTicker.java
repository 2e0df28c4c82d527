/*
 * Exposes one eagerly created shared ticker through the public static instance field.
 */
package io.sentry.time;

public final class JavaMonotonicTicker implements MonotonicTicker {
    public static final JavaMonotonicTicker instance = new JavaMonotonicTicker();
}
