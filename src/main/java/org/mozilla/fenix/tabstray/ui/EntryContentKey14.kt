@file:Suppress("INVISIBLE_REFERENCE") // navigation3 keeps defaultContentKey internal; entries use it as their content key.

package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

object EntryContentKey14: (Any) -> Any {
                                        /**
                                         * Holds no state, so a single object serves every entry
                                         * through defaultContentKey.
                                         */
                                        override fun invoke(key: Any): Any = defaultContentKey(key)

                                    }
