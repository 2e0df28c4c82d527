/*
 * Metadata provider that ignores its key and returns an empty map each time.
 */
package org.mozilla.fenix.tabstray.ui

class EntryEmptyMetadata2: (Any?) -> Any {
                                                override fun invoke(key: Any?): Any = emptyMap<Any, Any>()
                                            }
