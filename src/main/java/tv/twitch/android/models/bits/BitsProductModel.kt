package tv.twitch.android.models.bits

/**
 * A Bits bundle the store offers. offerId is the store's product id; promo fields are set only
 * for promotional bundles.
 */
data class BitsProductModel(
    val id: String,
    val offerId: String,
    val amount: Int,
    val promoTitle: String? = null,
    val promoType: String? = null,
    val promoId: String? = null,
    val type: ProductType,
    val restrictedToCurrencies: List<String> = emptyList()
) {
    enum class ProductType {
        PURCHASABLE,
        GIFT,
        UNKNOWN
    }

    val bitsAmount: Int
        get() = amount

    val productType: ProductType
        get() = type

    /**
     * The promotion's title as the store localizes it; null for a bundle with no promotion.
     */
    val localizedTitle: String?
        get() = promoTitle
}
