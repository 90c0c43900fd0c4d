package tv.twitch.android.models.bits

import com.android.billingclient.api.SkuDetails

import tv.twitch.android.shared.billing.models.getNormalizedPrice

/**
 * Every value comes from either the product or the SkuDetails passed in.
 */
data class IapBundleModel(override val product: BitsProductModel, val skuDetails: SkuDetails) :
    BitsBundleModel() {
    /**
     * This is the store's formatted display string, not a number, so use getRawPrice for
     * arithmetic.
     */
    fun getPriceString(): String {
        return skuDetails.price
    }

    fun getCurrency(): String {
        return skuDetails.priceCurrencyCode
    }

    fun getBitsAmount(): Int {
        return product.bitsAmount
    }

    /**
     * Any non-null promoId counts as a promo, whatever its value.
     */
    fun isPromo(): Boolean {
        return product.promoId != null
    }

    /**
     * Play Billing reports this in micros, a millionth of the currency unit, so 1990000 means 1.99
     * in priceCurrencyCode.
     */
    fun getRawPrice(): Long {
        return skuDetails.priceAmountMicros
    }

    fun getNormalizedPrice(): Int {
        return skuDetails.getNormalizedPrice()
    }
}
