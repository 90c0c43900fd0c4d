/*
 * Defines one row of the pending_bits_purchases table, keyed by sku so at most one pending
 * purchase per sku is stored, with value equality and hashing over all seven columns.
 */
package tv.twitch.android.shared.bits.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending_bits_purchases")
class BitsPurchaseEntity(
    @PrimaryKey
    val sku: String,
    var bitsAmount: Int,
    var priceNormalized: Int,
    val priceString: String,
    val priceCurrencyCode: String,
    @ColumnInfo(name = "offer_id")
    val offerId: String,
    @ColumnInfo(name = "channel_id")
    val channelId: String?
) {

    /**
     * Every field, including the mutable bitsAmount and priceNormalized, takes part, so two rows
     * with the same sku but different amounts are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitsPurchaseEntity) return false

        if (sku != other.sku) return false
        if (bitsAmount != other.bitsAmount) return false
        if (priceNormalized != other.priceNormalized) return false
        if (priceString != other.priceString) return false
        if (priceCurrencyCode != other.priceCurrencyCode) return false
        if (offerId != other.offerId) return false
        if (channelId != other.channelId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sku.hashCode()
        result = 31 * result + bitsAmount
        result = 31 * result + priceNormalized
        result = 31 * result + priceString.hashCode()
        result = 31 * result + priceCurrencyCode.hashCode()
        result = 31 * result + offerId.hashCode()
        // A null channelId contributes 0 to the hash.
        result = 31 * result + (channelId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BitsPurchaseEntity(sku=$sku, bitsAmount=$bitsAmount, " +
            "priceNormalized=$priceNormalized, priceString=$priceString, " +
            "priceCurrencyCode=$priceCurrencyCode, offerId=$offerId, channelId=$channelId)"
    }
}
