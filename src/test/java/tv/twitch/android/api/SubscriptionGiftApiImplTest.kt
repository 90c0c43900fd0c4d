/*
 * Runs SubscriptionGiftApiImpl against a local GraphQL server whose answer is keyed by the
 * operation name StandardGiftSubscriptionQuery. The answer lists two subscription products for
 * channel 42. The first product has no standard gift offers. The second has one offer with SKU
 * gift_sku_1 and two emotes. The test checks which product is chosen, the recipient, the emote
 * count, the offer's SKU and eligibility, and that the query's variables carry the recipient
 * login.
 */
package tv.twitch.android.api

import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.api.parsers.GiftSubscriptionModelParser
import tv.twitch.android.api.parsers.OfferParser
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.gifts.StandardGiftSubscriptionResponse
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.util.CoreDateUtil

/**
 * Standard gift offers for one recipient, fetched through the app's GraphQL service from a local
 * server: the first product with a gift offer is the one to gift.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionGiftApiImplTest {
    private val gql = LocalGqlServer()

    @After
    fun tearDown() = gql.stop()

    @Test
    fun standardGiftOffersComeFromTheFirstProductWithAGiftOffer() {
        gql.start()
        val api = SubscriptionGiftApiImpl(gql.service(), GiftSubscriptionModelParser(OfferParser(), CoreDateUtil()))
        // The offer is kept as its own JSON string so it can be spliced into the second product
        // below. Its eligibility is isEligible true, and its SKU comes from
        // listing.chargeModel.external.previewSKU.
        val offer = """{"__typename":"Offer","id":"offer-1","platform":"ANDROID","eligibility":{"isEligible":true,"reasonCode":null},
            "listing":{"chargeModel":{"credit":null,"external":{"previewSKU":"gift_sku_1","provider":"GOOGLE"}}},"giftType":"SINGLE_RECIPIENT","quantity":{"min":1,"max":1}}"""
        // p0's gifting.standard list is empty and p1's holds the offer. The expected productId is
        // therefore "p1", and its emote count is 2 because its emotes list has two entries.
        gql.answers["StandardGiftSubscriptionQuery"] =
            """{"recipient":{"id":"7","login":"friend","displayName":"Friend","profileImageURL":null,"bannerImageURL":null},
                "channel":{"id":"42","login":"streamer","displayName":"Streamer","subscriptionProducts":[
                {"__typename":"SubscriptionProduct","id":"p0","tier":"1000","emotes":[],"gifting":{"standard":[]}},
                {"__typename":"SubscriptionProduct","id":"p1","tier":"1000","emotes":[{"id":"e1"},{"id":"e2"}],"gifting":{"standard":[{"offer":$offer}]}}]}}"""

        // The 10-second timeout makes a missing answer fail the test instead of blocking it
        // forever.
        val response = api.getStandardGiftOffers("42", "friend").timeout(10, TimeUnit.SECONDS).blockingGet()

        // The cast fails the test with a ClassCastException if the API returns any other kind of
        // response.
        val success = response as StandardGiftSubscriptionResponse.Success
        assertEquals("p1", success.giftProductModel.productId)
        assertEquals("7", success.giftProductModel.recipientId)
        assertEquals(2, success.emoteCount)
        val gift = success.giftProductModel.giftOffers.single()
        assertEquals("gift_sku_1", gift.sku)
        assertEquals(OfferEligibility.Eligible, gift.eligibility)
        // The variables are checked only as text, so this passes if "friend" appears anywhere in
        // them.
        val variables = gql.variablesOf("StandardGiftSubscriptionQuery").toString()
        assertTrue(variables, variables.contains("friend"))
    }
}
