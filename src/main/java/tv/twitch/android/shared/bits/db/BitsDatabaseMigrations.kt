/*
 * Upgrades the pending_bits_purchases table from schema 1 to 2 by adding the offer_id and
 * channel_id columns that BitsPurchaseEntity declares.
 */
package tv.twitch.android.shared.bits.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object BitsDatabaseMigrations {
    val MIGRATION_1_2 =
        object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column needs a default so existing rows can be filled.
                database.execSQL("ALTER TABLE pending_bits_purchases ADD COLUMN offer_id TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE pending_bits_purchases ADD COLUMN channel_id TEXT")
            }
        }
}
