/*
 * Keeps push subscriptions in a SQLite table keyed by scope, with one row per scope holding
 * endpoint, public key, auth and vapid as text. The helper creates the table on first open and
 * throws on any version upgrade. listSubscriptions walks every row through the companion's mapper,
 * which turns the current cursor row into a Subscription and drops rows with no scope.
 */
package mozilla.components.feature.unifiedpush

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SubscriptionsDB(
    context: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    companion object {
        @JvmStatic
        fun subscription(cursor: Cursor): Subscription? {
            // getColumnIndex returns -1 for a column the cursor lacks, so each value falls back to
            // null instead of reading a bad index.
            val scopeCol = cursor.getColumnIndex("scope")
            val endpointCol = cursor.getColumnIndex("endpoint")
            val p256dhCol = cursor.getColumnIndex("pubkey")
            val authCol = cursor.getColumnIndex("auth")
            val appServerKeyCol = cursor.getColumnIndex("vapid")

            val scope = if (scopeCol >= 0) cursor.getString(scopeCol) else null
            // A row without a scope maps to null, and listSubscriptions skips it through
            // mapNotNull.
            if (scope == null) {
                return null
            }
            val endpoint = if (endpointCol >= 0) cursor.getString(endpointCol) else null
            val p256dh = if (p256dhCol >= 0) cursor.getString(p256dhCol) else null
            val auth = if (authCol >= 0) cursor.getString(authCol) else null
            val appServerKey = if (appServerKeyCol >= 0) cursor.getString(appServerKeyCol) else null

            return Subscription(scope, endpoint, p256dh, auth, appServerKey)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Scope is the primary key, so a second row with the same scope is rejected; the other
        // four columns may be null.
        db.execSQL(
            "CREATE TABLE subscriptions (scope TEXT,endpoint TEXT,pubkey TEXT,auth TEXT,vapid TEXT,PRIMARY KEY (scope));"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // There is no migration, so opening the database with a version newer than the stored one
        // fails with this exception.
        throw IllegalStateException("Upgrade not supported")
    }

    fun listSubscriptions(): List<Subscription> {
        val cursor = readableDatabase.query(
            "subscriptions",
            null, // columns = all
            null, // selection = None
            null, // selectionArgs = None
            null, // groupBy = None
            null, // having = None
            null // orderBy = None
        )
        val result =
            cursor.use {
                // The sequence yields the same cursor object once per row and stops at the first
                // null. Each row is mapped before moveToNext moves the cursor on. toList runs
                // inside use, so the cursor closes only after every row has been read.
                generateSequence {
                    if (cursor.moveToNext()) {
                        cursor
                    } else {
                        null
                    }
                }.mapNotNull { subscription(it) }.toList()
            }

        return result
    }

    /**
     * Only scope is non-null, matching the mapper, which keeps a row only when it has a scope.
     */
    data class Subscription(
        val scope: String,
        val endpoint: String?,
        val publicKey: String?,
        val authKey: String?,
        val appServerKey: String?,
    )
}
