/*
 * Declares the crash Room database and hands out one shared instance through get, built on the
 * first call.
 */
package mozilla.components.lib.crash.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The database of crashes and of the reports sent for them.
 */
abstract class CrashDatabase : RoomDatabase() {
    abstract fun crashDao(): CrashDao

    companion object {
        @Volatile
        private var instance: CrashDatabase? = null

        /** The app's one crash database, opened on first use. */
        fun get(context: Context): CrashDatabase = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases; the application context avoids holding an activity.
            instance ?: Room.databaseBuilder(context.applicationContext, CrashDatabase::class.java, "crashes")
                .build().also { instance = it }
        }
    }
}
