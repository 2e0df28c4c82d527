/*
 * Map helpers for merging configuration values over defaults and for transforming entries while
 * dropping the ones that come out null.
 */
package org.mozilla.experiments.nimbus.internal

/**
 * This map's entries over [defaults]: a key of both takes this map's value.
 */
fun <K, V> Map<K, V>.mergeWith(defaults: Map<K, V>): Map<K, V> = defaults + this

/**
 * This map's entries over [defaults]; a key of both takes `merger(thisValue, defaultValue)`.
 */
fun <K, V> Map<K, V>.mergeWith(defaults: Map<K, V>, merger: (V, V) -> V): Map<K, V> {
    val result = defaults.toMutableMap()
    for ((key, value) in this) {
        // merger gets this map's value first; a key with no default keeps this value. With {a=1}
        // over {a=2, b=3} and a summing merger the result is {a=3, b=3}.
        result[key] = defaults[key]?.let { merger(value, it) } ?: value
    }
    return result
}

/**
 * Maps the values, dropping the entries that map to null.
 */
fun <K, V, R> Map<K, V>.mapValuesNotNull(transform: (V) -> R?): Map<K, R> =
    mapNotNull { (key, value) -> transform(value)?.let { key to it } }.toMap()

/**
 * Maps the keys, dropping the entries whose key maps to null.
 */
fun <K, V, K2> Map<K, V>.mapKeysNotNull(transform: (K) -> K2?): Map<K2, V> =
    mapNotNull { (key, value) -> transform(key)?.let { it to value } }.toMap()
