/*
 * Declares the recommendations DAO with no methods, and an implementation that holds the database
 * handle and reports that it needs no type converters.
 */
package mozilla.components.service.pocket.recommendations.db

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Access to `content_recommendations`; nothing reads or writes the table yet.
 */
internal interface ContentRecommendationsDao

internal class ContentRecommendationsDao_Impl(
    @Suppress("unused") private val __db: RoomDatabase,
) : ContentRecommendationsDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
