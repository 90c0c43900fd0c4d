package tv.twitch.android.api.parsers

import tv.twitch.android.models.bits.BitsProductModel

/**
 * Maps the raw GraphQL product type to the model's type: a purchased product is PURCHASABLE, a
 * name matching a model type maps to it, and anything else is UNKNOWN.
 */
fun getProductType(rawValue: String): BitsProductModel.ProductType {
    return when (rawValue) {
        "PURCHASED_PRODUCT" -> BitsProductModel.ProductType.PURCHASABLE
        else -> BitsProductModel.ProductType.values().firstOrNull { it.name == rawValue }
            ?: BitsProductModel.ProductType.UNKNOWN
    }
}
