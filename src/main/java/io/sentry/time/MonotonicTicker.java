/*
 * A marker-style interface: implementers share the type but inherit no methods.
 */
package io.sentry.time;

public interface MonotonicTicker {
}
