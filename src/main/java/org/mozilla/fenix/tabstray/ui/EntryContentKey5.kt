@file:Suppress("INVISIBLE_REFERENCE") // navigation3 keeps defaultContentKey internal; entries use it as their content key.

package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

/**
 * Holds no state, and the key goes straight to defaultContentKey.
 */
object EntryContentKey5: (Any) -> Any {
                                        override fun invoke(key: Any): Any = defaultContentKey(key)

                                    }
