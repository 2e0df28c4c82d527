@file:Suppress("INVISIBLE_REFERENCE") // navigation3 keeps defaultContentKey internal; entries use it as their content key.

package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

/**
 * Holds no state, so one shared instance is enough. It delegates to navigation3's
 * defaultContentKey.
 */
object EntryContentKey1: (Any) -> Any {
                                        override fun invoke(key: Any): Any = defaultContentKey(key)

                                    }
