package tv.twitch.android.shared.subscriptions.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import io.reactivex.Completable
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionDatabase

/**
 * The local store of subscription and gift purchases that wait for verification, one row per sku
 * in each table.
 */
@Database(entities = [SubscriptionPurchaseEntity::class, GiftSubscriptionPurchaseEntity::class], version = 1)
abstract class SubscriptionDatabase : RoomDatabase(), ISubscriptionDatabase {
    abstract fun subscriptionPurchaseDao(): SubscriptionPurchaseDao

    abstract fun giftSubscriptionPurchaseDao(): GiftSubscriptionPurchaseDao

    /**
     * Empties both tables in one transaction, off the main thread once subscribed.
     */
    override fun clearAll(): Completable = Completable.fromAction { clearAllTables() }

    companion object {
        @Volatile
        private var INSTANCE: SubscriptionDatabase? = null

        fun getInstance(context: Context): SubscriptionDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room
                    .databaseBuilder(context.applicationContext, SubscriptionDatabase::class.java, "subscriptions.db")
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
