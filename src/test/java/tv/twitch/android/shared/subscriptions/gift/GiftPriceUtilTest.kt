/*
 * Tests getOfferWithPrice, which takes a gift offer, the product it belongs to and a map from sku
 * to store details, and returns the offer paired with a Price, or null. The two cases here are a
 * product whose promotion names a promotion sku, giving Price.Promotion, and one that names none,
 * giving Price.Regular. Both cases share one offer and one monthly interval, so only the sku map
 * and the promotion sku change between them.
 */
package tv.twitch.android.shared.subscriptions.gift

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tv.twitch.android.shared.subscriptions.models.gifts.PromotionModel
import tv.twitch.android.shared.subscriptions.pub.models.Interval
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.Price
import tv.twitch.android.shared.subscriptions.pub.models.SkuData
import tv.twitch.android.shared.subscriptions.pub.models.SkuPrice
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType

/**
 * A gift whose product runs a promotion is sold at the promotion sku's price, with the discount
 * worked out against the regular sku; without store details for its own sku it is not offered.
 */
class GiftPriceUtilTest {

    /**
     * The offer's sku is "gift.tier1", so the sku maps below must be keyed by that string for the
     * offer to get a price.
     */
    private val offer = Offer.Gift(OfferEligibility.Eligible, "gift.tier1", "offer1", GiftType.Standard, 1)
    private val month = Interval(1, Interval.IntervalUnit.MONTH)
    private val regular = SkuData(SkuPrice("$4.99", 4_990_000, 499, "USD"), month)
    private val promo = SkuData(SkuPrice("$2.99", 2_990_000, 299, "USD"), month)

    /**
     * The promotion is always switched on here, so the only thing that decides between a promotion
     * and a regular price is whether promoSku is null.
     */
    private fun product(promoSku: String?) = GiftProductModel(
        productId = "product1",
        channelId = "42",
        channelDisplayName = "channel",
        giftOffers = listOf(offer),
        promotionOffer = PromotionModel(true, 499.0, 299.0, promoSku)
    )

    @Test
    fun promotionPriceAndDiscountComeFromThePromotionSku() {
        // Both skus are in the map, so the promotion price can be read from the promotion sku and
        // compared with the regular one; the non-null assertion fails the test if no price comes
        // back.
        val priced = getOfferWithPrice(offer, product("gift.tier1.promo"), mapOf("gift.tier1" to regular, "gift.tier1.promo" to promo))!!

        val price = priced.price as Price.Promotion
        assertEquals("$2.99", price.displayPrice)
        assertEquals(regular.skuPrice, price.regularPrice)
        // 299 against 499 is 59.9%, truncated to 59, so 41 percent off.
        assertEquals(41, price.discountPercent)
    }

    @Test
    fun noStoreDetailsForTheOffersOwnSkuMeansNoPrice() {
        // Only the promotion sku has details, so the offer's own "gift.tier1" is missing and the
        // result is null even though a promotion sku exists.
        assertNull(getOfferWithPrice(offer, product("gift.tier1.promo"), mapOf("gift.tier1.promo" to promo)))
        // With no promotion sku, the regular sku's price is used unchanged and wrapped as
        // Price.Regular.
        val plain = getOfferWithPrice(offer, product(null), mapOf("gift.tier1" to regular))!!
        assertEquals(Price.Regular(regular.skuPrice), plain.price)
    }
}
