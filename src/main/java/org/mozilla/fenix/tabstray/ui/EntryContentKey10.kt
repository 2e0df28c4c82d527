package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

object EntryContentKey10: (Any) -> Any {
                                        /**
                                         * Delegates to defaultContentKey and holds no state of its
                                         * own.
                                         */
                                        override fun invoke(key: Any): Any = defaultContentKey(key)

                                    }
