/*
 * Declares the tab-group Room database and hands out one process-wide instance through get, built
 * lazily behind double-checked locking.
 */
package mozilla.components.feature.tabgroups.storage.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The database of tab groups and of the tabs assigned to them.
 */
abstract class TabGroupDatabase : RoomDatabase() {
    abstract fun tabGroupOperationsDao(): TabGroupOperationsDao

    companion object {
        @Volatile
        private var instance: TabGroupDatabase? = null

        /** The app's one tab-group database, opened on first use. */
        fun get(context: Context): TabGroupDatabase = instance ?: synchronized(this) {
            // Checked again inside the lock so that two threads racing past the volatile read
            // build only one database; the application context holds no activity.
            instance ?: Room.databaseBuilder(context.applicationContext, TabGroupDatabase::class.java, "tab_groups")
                .build().also { instance = it }
        }
    }
}
