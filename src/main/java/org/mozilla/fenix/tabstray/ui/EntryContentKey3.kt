@file:Suppress("INVISIBLE_REFERENCE") // navigation3 keeps defaultContentKey internal; entries use it as their content key.

package org.mozilla.fenix.tabstray.ui

import androidx.navigation3.runtime.defaultContentKey

/**
 * Derives the entry's content key with defaultContentKey. The key must be non-null.
 */
object EntryContentKey3: (Any) -> Any {
                                            override fun invoke(key: Any): Any = defaultContentKey(key)

                                        }
