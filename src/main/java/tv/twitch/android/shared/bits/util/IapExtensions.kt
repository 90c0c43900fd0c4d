package tv.twitch.android.shared.bits.util

import tv.twitch.android.models.bits.IapBundleModel
import tv.twitch.android.shared.billing.models.getNormalizedPrice

/**
 * Returns the normalized price of the bundle's SKU
 */
fun IapBundleModel.getPrice(): Int {
    // Relies entirely on the billing module's normalization of the SKU price.
    return skuDetails.getNormalizedPrice()
}
