/*
 * Turns the Bits products query into a BitsCatalogResponse. When useOfferId is true, products with
 * a null or blank offer id are logged as non-fatal errors and dropped. When it is false, every
 * product is kept with an empty offerId.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.api.R
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.models.bits.BitsCatalogResponse
import tv.twitch.android.models.bits.BitsProductModel
import tv.twitch.gql.BitsProductsQuery

class BitsProductsParser @Inject constructor() {

    fun parseBitsProducts(data: BitsProductsQuery.Data, useOfferId: Boolean): BitsCatalogResponse {
        // A missing current user or product list yields an empty catalog rather than an error.
        val products = data.currentUser?.bitsProducts.orEmpty().mapNotNull { product ->
            if (useOfferId) {
                val offerId = product.offerID
                // A whitespace-only id such as "  " is rejected as well as null or empty.
                if (offerId.isNullOrBlank()) {
                    CrashReporterUtil.logNonFatalException(
                        IllegalArgumentException("Bits product offer id was null or empty"),
                        R.string.invalid_bits_offer_id
                    )
                    // Returning null removes this product through mapNotNull.
                    null
                } else {
                    BitsProductModel(
                        id = product.id,
                        offerId = offerId,
                        amount = product.amount,
                        promoTitle = product.promo?.title,
                        promoType = product.promo?.type,
                        promoId = product.promo?.id,
                        type = getProductType(product.type.rawValue),
                        restrictedToCurrencies = product.restrictedToCurrencies
                    )
                }
            } else {
                // Without offer ids, the product is kept and only the offerId field is filled with
                // an empty string.
                BitsProductModel(
                    id = product.id,
                    offerId = "",
                    amount = product.amount,
                    promoTitle = product.promo?.title,
                    promoType = product.promo?.type,
                    promoId = product.promo?.id,
                    type = getProductType(product.type.rawValue),
                    restrictedToCurrencies = product.restrictedToCurrencies
                )
            }
        }

        return BitsCatalogResponse(products)
    }
}
