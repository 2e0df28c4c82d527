@file:Suppress("INVISIBLE_REFERENCE") // navigation3 keeps defaultContentKey internal; entries use it as their content key.

package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

object EntryContentKey10: (Any) -> Any {
                                        /**
                                         * Delegates to defaultContentKey and holds no state of its
                                         * own.
                                         */
                                        override fun invoke(key: Any): Any = defaultContentKey(key)

                                    }
