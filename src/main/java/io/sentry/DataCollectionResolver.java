/*
 * An empty final class: it declares no fields or methods.
 */
package io.sentry;

public final class DataCollectionResolver {
}
