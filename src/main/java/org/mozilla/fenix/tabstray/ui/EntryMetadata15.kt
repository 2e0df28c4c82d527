/*
 * Metadata provider that ignores the key and returns the same stored insertion-ordered map.
 */
package org.mozilla.fenix.tabstray.ui

class EntryMetadata15(val metadata: LinkedHashMap<*, *>): (Any?) -> Any {
                                                override fun invoke(key: Any?): Any = metadata
                                            }
