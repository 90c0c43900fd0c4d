/*
 * Room access to the pending_bits_purchases table, where rows are looked up and removed by SKU.
 */
package tv.twitch.android.shared.bits.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Bits purchases started in the store and not yet verified.
 */
@Dao
interface BitsPurchaseDao {
    /**
     * Inserting a row whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPurchase(purchase: BitsPurchaseEntity): Completable

    @Query("DELETE FROM pending_bits_purchases WHERE sku = (:sku)")
    fun deletePurchaseBySku(sku: String): Completable

    /**
     * The Maybe completes empty when no row has the SKU.
     */
    @Query("SELECT * FROM pending_bits_purchases WHERE sku = (:sku)")
    fun getPurchaseBySku(sku: String): Maybe<BitsPurchaseEntity>
}
