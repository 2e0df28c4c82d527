/*
 * Semantics block that marks the node as a collection of one row, with four columns when
 * isExpanded is true and three otherwise.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo

class MainMenuLambda23(
    private val isExpanded: Boolean,
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    val lazyList = CollectionInfo(
        rowCount = 1,
        columnCount = if (isExpanded) {
            4
        } else {
            3
        },
    )
    semantics.collectionInfo = lazyList
  }
}
