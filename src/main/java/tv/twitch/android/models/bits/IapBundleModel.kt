package tv.twitch.android.models.bits

import com.android.billingclient.api.SkuDetails

import tv.twitch.android.shared.billing.models.getNormalizedPrice

/**
 * Every value comes from either the product or the SkuDetails passed in.
 */
data class IapBundleModel(override val product: BitsProductModel, val skuDetails: SkuDetails) :
    BitsBundleModel() {
    /**
     * This is the store's formatted display string, not a number, so use rawPrice for
     * arithmetic.
     */
    val priceString: String
        get() = skuDetails.price

    val currency: String
        get() = skuDetails.priceCurrencyCode

    val bitsAmount: Int
        get() = product.bitsAmount

    /**
     * Any non-null promoId counts as a promo, whatever its value.
     */
    val isPromo: Boolean
        get() = product.promoId != null

    /**
     * Play Billing reports this in micros, a millionth of the currency unit, so 1990000 means 1.99
     * in priceCurrencyCode.
     */
    val rawPrice: Long
        get() = skuDetails.priceAmountMicros

    val normalizedPrice: Int
        get() = skuDetails.getNormalizedPrice()
}
