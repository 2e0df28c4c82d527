/*
 * Declares the Room database that gives out the recommendations and sponsored-content DAOs, and
 * opens one shared instance of it under the file name "pocket_recommendations".
 */
package mozilla.components.service.pocket.recommendations.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import mozilla.components.service.pocket.mars.db.SponsoredContentsDao

/**
 * The database of recommended and sponsored stories.
 */
internal abstract class ContentRecommendationsDatabase : RoomDatabase() {
    abstract fun contentRecommendationsDao(): ContentRecommendationsDao

    abstract fun sponsoredContentsDao(): SponsoredContentsDao

    companion object {
        /**
         * Volatile, so a thread that reads instance outside the lock sees the database another
         * thread built.
         */
        @Volatile
        private var instance: ContentRecommendationsDatabase? = null

        /** The app's one database of stories, opened on first use and upgraded from older files. */
        fun get(context: Context): ContentRecommendationsDatabase = instance ?: synchronized(this) {
            // Checked again inside the lock, so two threads racing past the first check build only
            // one database. The application context is used so that the singleton holds no
            // shorter-lived context.
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                ContentRecommendationsDatabase::class.java,
                "pocket_recommendations",
            ).addMigrations(Migrations.migration_1_2, Migrations.migration_2_3).build().also { instance = it }
        }
    }
}
