@file:Suppress("INVISIBLE_REFERENCE") // navigation3 keeps defaultContentKey internal; entries use it as their content key.

package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

object EntryContentKey12: (Any) -> Any {
                                        /**
                                         * Derives the content key with defaultContentKey. The key
                                         * must be non-null.
                                         */
                                        override fun invoke(key: Any): Any = defaultContentKey(key)

                                    }
