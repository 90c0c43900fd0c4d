/*
 * Prices a gift offer from store SKU details, using the offer's own SKU and the gift product's
 * promotion SKU. If both have details, the result is a promotion price discounted against the
 * regular one; if only the offer's SKU does, it is a regular price; otherwise the result is null.
 */
package tv.twitch.android.shared.subscriptions.gift

import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.Price
import tv.twitch.android.shared.subscriptions.pub.models.SkuData
import tv.twitch.android.shared.subscriptions.pub.models.calculatePercentDiscount
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftProductModel

fun getOfferWithPrice(
    offer: Offer.Gift,
    giftProduct: GiftProductModel,
    skuToDetailsMap: Map<String, SkuData>
): GoogleOfferModel<Offer.Gift>? {
    val origSku = offer.sku
    var giftOfferModel: GoogleOfferModel<Offer.Gift>? = null

    val promoSku = giftProduct.promotionOffer?.thirdPartySku

    // Null when the offer's SKU is not in the map; a null or unmapped promotion SKU falls through
    // to the regular branch.
    skuToDetailsMap[origSku]?.let { skuDetails ->
        skuToDetailsMap[promoSku]?.let { promoSkuDetails ->
            val offerPrice = Price.Promotion(
                skuPrice = promoSkuDetails.skuPrice,
                discountPercent = promoSkuDetails.skuPrice.calculatePercentDiscount(
                    skuDetails.skuPrice
                ),
                regularPrice = skuDetails.skuPrice
            )
            giftOfferModel = GoogleOfferModel(
                offer = offer,
                price = offerPrice,
                interval = promoSkuDetails.interval
            )
        } ?: run {
            // Both the price and the interval come from the offer's own SKU.
            val offerPrice = Price.Regular(skuPrice = skuDetails.skuPrice)
            giftOfferModel = GoogleOfferModel(offer, offerPrice, skuDetails.interval)
        }
    }

    return giftOfferModel
}
