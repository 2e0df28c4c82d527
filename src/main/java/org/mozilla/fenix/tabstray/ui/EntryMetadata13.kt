/*
 * Metadata provider returning its stored insertion-ordered map for any key passed in.
 */
package org.mozilla.fenix.tabstray.ui

class EntryMetadata13(val metadata: LinkedHashMap<*, *>): (Any?) -> Any {
                                                override fun invoke(key: Any?): Any = metadata
                                            }
