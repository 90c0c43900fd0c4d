/*
 * Declares the Room database for pending bits purchases at schema version 2 and hands out one
 * lazily built instance per process.
 */
package tv.twitch.android.shared.bits.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [BitsPurchaseEntity::class], version = 2)
abstract class BitsDatabase : RoomDatabase() {
    abstract fun purchaseDao(): BitsPurchaseDao

    companion object {
        @Volatile
        private var INSTANCE: BitsDatabase? = null

        fun getInstance(context: Context): BitsDatabase {
            // The volatile field is read without the lock, then rechecked inside it, so two racing
            // callers build only one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): BitsDatabase {
            // Using the application context keeps the singleton from holding on to the caller's
            // context.
            return Room
                .databaseBuilder(context.applicationContext, BitsDatabase::class.java, "bits.db")
                .addMigrations(BitsDatabaseMigrations.MIGRATION_1_2)
                .build()
        }
    }
}
