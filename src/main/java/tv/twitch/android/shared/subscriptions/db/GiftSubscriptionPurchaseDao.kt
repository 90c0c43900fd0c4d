/*
 * Room builds the implementation from these annotations; all three calls return Rx types, so
 * nothing touches the table until the result is subscribed.
 */
package tv.twitch.android.shared.subscriptions.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Gift subscription purchases started in the store and not yet verified.
 */
@Dao
interface GiftSubscriptionPurchaseDao {
    /**
     * A row that clashes on a unique key is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPurchase(purchase: GiftSubscriptionPurchaseEntity): Completable

    @Query("DELETE FROM pending_gift_subscription_purchases WHERE sku = (:sku)")
    fun deletePurchaseBySku(sku: String): Completable

    /**
     * Completes empty when no row has this sku.
     */
    @Query("SELECT * FROM pending_gift_subscription_purchases WHERE sku = (:sku)")
    fun getPurchaseBySku(sku: String): Maybe<GiftSubscriptionPurchaseEntity>
}
