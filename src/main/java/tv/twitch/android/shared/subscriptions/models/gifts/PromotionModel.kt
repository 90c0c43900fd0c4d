package tv.twitch.android.shared.subscriptions.models.gifts

import androidx.annotation.Keep

/**
 * A price promotion on a subscription product, as the promotions endpoint sends it: prices in
 * cents, whether the user gets the discount, and the store sku the discounted price is sold under.
 */
@Keep
data class PromotionModel(
    val isEligibleForDiscount: Boolean,
    val oldPrice: Double,
    val newPrice: Double,
    val thirdPartySku: String? = null
)
