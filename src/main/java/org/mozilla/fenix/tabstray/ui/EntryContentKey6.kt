@file:Suppress("INVISIBLE_REFERENCE") // navigation3 keeps defaultContentKey internal; entries use it as their content key.

package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

/**
 * Content key comes from defaultContentKey. The key must be non-null.
 */
object EntryContentKey6: (Any) -> Any {
                                        override fun invoke(key: Any): Any = defaultContentKey(key)

                                    }
