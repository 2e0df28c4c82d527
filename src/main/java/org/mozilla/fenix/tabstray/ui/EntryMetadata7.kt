/*
 * Metadata provider returning one stored insertion-ordered map regardless of the key given.
 */
package org.mozilla.fenix.tabstray.ui

class EntryMetadata7(val metadata: LinkedHashMap<*, *>): (Any?) -> Any {
                                                override fun invoke(key: Any?): Any = metadata
                                            }
