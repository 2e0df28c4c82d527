/*
 * Metadata provider handing back the one stored map for every key, key ignored.
 */
package org.mozilla.fenix.tabstray.ui

class EntryMetadata11(val metadata: Map<*, *>): (Any?) -> Any {
                                                override fun invoke(key: Any?): Any = metadata
                                            }
