package tv.twitch.android.shared.subscriptions.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A subscription purchase between the store's billing flow and its verification, found again by
 * its sku.
 */
@Entity(tableName = "pending_subscription_purchases")
data class SubscriptionPurchaseEntity(
    @PrimaryKey
    val sku: String,
    @ColumnInfo(name = "product_id")
    val productId: String,
    @ColumnInfo(name = "offer_id")
    val offerId: String,
    @ColumnInfo(name = "channel_id")
    val channelId: String,
    @ColumnInfo(name = "channel_display_name")
    val channelDisplayName: String,
    @ColumnInfo(name = "price_normalized")
    val priceNormalized: Int,
    @ColumnInfo(name = "price_currency_code")
    val priceCurrencyCode: String
)
