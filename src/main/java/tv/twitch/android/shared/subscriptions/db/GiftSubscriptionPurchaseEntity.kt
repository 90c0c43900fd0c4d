package tv.twitch.android.shared.subscriptions.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A gift purchase between the store's billing flow and its verification, found again by its sku:
 * what was given, in which channel, to whom, and at what price.
 */
@Entity(tableName = "pending_gift_subscription_purchases")
data class GiftSubscriptionPurchaseEntity(
    @PrimaryKey
    val sku: String,
    @ColumnInfo(name = "product_id")
    val productId: String,
    @ColumnInfo(name = "offer_id")
    val offerId: String,
    @ColumnInfo(name = "gift_type")
    val giftType: String,
    val quantity: Int?,
    @ColumnInfo(name = "channel_id")
    val channelId: String,
    @ColumnInfo(name = "channel_display_name")
    val channelDisplayName: String,
    @ColumnInfo(name = "recipient_id")
    val recipientId: String?,
    @ColumnInfo(name = "recipient_display_name")
    val recipientDisplayName: String?,
    val price: Int,
    @ColumnInfo(name = "currency_code")
    val currencyCode: String,
    @ColumnInfo(name = "is_auto_renew")
    val isAutoRenew: Boolean
) {
    /**
     * The currency of [price], as the payment receipt names it.
     */
    val priceCurrencyCode: String
        get() = currencyCode

    /**
     * The purchaser's callers pass the anonymous-gift choice as its last purchase argument, which
     * the purchaser stores as [isAutoRenew]; the payment request sends it as the gift's anonymity.
     */
    val isAnonymous: Boolean
        get() = isAutoRenew
}
