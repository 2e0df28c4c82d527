/*
 * Metadata provider returning a new empty map whatever key it is given.
 */
package org.mozilla.fenix.tabstray.ui

class EntryEmptyMetadata4: (Any?) -> Any {
                                                override fun invoke(key: Any?): Any = emptyMap<Any, Any>()
                                            }
