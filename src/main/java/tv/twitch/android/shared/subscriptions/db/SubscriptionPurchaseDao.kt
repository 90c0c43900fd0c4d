/*
 * Inserts, looks up and removes rows of the pending subscription table, each row keyed by sku.
 */
package tv.twitch.android.shared.subscriptions.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Subscription purchases started in the store and not yet verified.
 */
@Dao
interface SubscriptionPurchaseDao {
    /**
     * REPLACE means inserting a sku that is already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPurchase(purchase: SubscriptionPurchaseEntity): Completable

    @Query("DELETE FROM pending_subscription_purchases WHERE sku = (:sku)")
    fun deletePurchaseBySku(sku: String): Completable

    @Query("DELETE FROM pending_subscription_purchases")
    fun clear(): Completable

    /**
     * The Maybe completes empty when no row has this sku.
     */
    @Query("SELECT * FROM pending_subscription_purchases WHERE sku = (:sku)")
    fun getPurchaseBySku(sku: String): Maybe<SubscriptionPurchaseEntity>
}
