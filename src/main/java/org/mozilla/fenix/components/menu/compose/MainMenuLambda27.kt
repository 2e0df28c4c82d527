/*
 * One callable object whose behaviour is chosen by index. Index 0 sets collection semantics, 1
 * flips the text toolbar state, 2 loads every tab collection with its tabs from a SQLite
 * connection, and any other index passes a string to a stored callback. Both the captured value
 * and the call argument are cast according to index, so a mismatched pair throws
 * ClassCastException. Every branch returns Unit except 2, which returns the loaded list.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.collection.LongSparseArray
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import mozilla.components.feature.tab.collections.db.TabCollectionDao_Impl
import mozilla.components.feature.tab.collections.db.TabCollectionEntity
import mozilla.components.feature.tab.collections.db.TabCollectionWithTabs
import mozilla.components.feature.tab.collections.db.TabEntity

/**
 * Runs one of several unrelated single-argument lambdas, picked by [index].
 */
class MainMenuLambda27(
    private val value: Any?,
    private val index: Byte,
) : Function1<Any?, Any?> {
  override fun invoke(semantics: Any?): Any? {
    when (index.toInt()) {
      0 -> {
        val lazyList = CollectionInfo(
            rowCount = (value as List<*>).size,
            columnCount = 1,
        )
        (semantics as SemanticsPropertyReceiver).collectionInfo = lazyList
        return Unit
      }
      1 -> {
        val selectionState = value as TextFieldSelectionState
        val current = selectionState.textToolbarState
        // A toggle: Cursor becomes None and any other state becomes Cursor.
        selectionState.textToolbarState = if (current == TextToolbarState.Cursor) {
            TextToolbarState.None
        } else {
            TextToolbarState.Cursor
        }
        return Unit
      }
      2 -> {
        val dao = value as TabCollectionDao_Impl
        val connection = semantics as SQLiteConnection
        // The statement is stepped twice, once to gather ids and once to build results, and is
        // closed in the finally block below.
        val statement = connection.prepare(
            "\n        SELECT *\n        FROM tab_collections\n        ORDER BY created_at DESC\n    ",
        )
        try {
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val titleIndex = getColumnIndexOrThrow(statement, "title")
          val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
          val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
          val tabsByCollection = LongSparseArray<MutableList<TabEntity>>()
          // First pass: collect the ids of all collections to load their tabs.
          while (statement.step()) {
            val id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
            // Null ids are skipped and a repeated id keeps its first list, so each collection has
            // one list in the map.
            if (id != null && tabsByCollection.indexOfKey(id) < 0) {
              tabsByCollection.put(id, ArrayList())
            }
          }
          // Rewinds the statement so the second loop reads the same rows from the start.
          statement.reset()
          // The helper receives the map of empty lists keyed by collection id; the second pass
          // reads each collection's tabs back out of that same map.
          dao.__fetchRelationshiptabsAsmozillaComponentsFeatureTabCollectionsDbTabEntity(
              connection,
              tabsByCollection,
          )
          val result = ArrayList<TabCollectionWithTabs>()
          while (statement.step()) {
            val id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
            val title = statement.getText(titleIndex)
            val updatedAt = statement.getLong(updatedAtIndex)
            val createdAt = statement.getLong(createdAtIndex)
            val collection = TabCollectionEntity(id, title, updatedAt, createdAt)
            val relationId = if (statement.isNull(idIndex)) null else statement.getLong(idIndex)
            val tabs: MutableList<TabEntity> = if (relationId != null) {
                // Every non-null id was put in the map during the first pass, so this lookup finds
                // a list. A row with a null id gets a new empty list instead.
                checkNotNull(tabsByCollection.get(relationId))
            } else {
                ArrayList()
            }
            val collectionWithTabs = TabCollectionWithTabs()
            collectionWithTabs.collection = collection
            collectionWithTabs.tabs = tabs
            result.add(collectionWithTabs)
          }
          return result
        } finally {
          statement.close()
        }
      }
      else -> {
        // value must be a one-argument callback and the argument a String.
        @Suppress("UNCHECKED_CAST")
        (value as Function1<String, Unit>).invoke(semantics as String)
        return Unit
      }
    }
  }
}
