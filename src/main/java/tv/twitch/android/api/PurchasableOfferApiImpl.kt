/*
 * Looks up the purchasable offer for a subscription or a gift with the same PurchasableOfferQuery,
 * built by createParams, and wraps the parsed result in the app's Optional. Apollo's Optional is
 * imported as ApolloOptional to keep the two apart. Every lookup sets networkFirst.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional as ApolloOptional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.GiftSubscriptionModelParser
import tv.twitch.android.api.parsers.SubscriptionOfferParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.util.Optional
import tv.twitch.gql.PurchasableOfferQuery
import tv.twitch.gql.type.OfferTagBindingInput
import tv.twitch.gql.type.PurchasableOfferParams

/**
 * The offer a purchase goes through, as the server prices it for this channel and product (and
 * promotion, and gift recipients). Empty when the server has no purchasable offer.
 */
class PurchasableOfferApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val giftSubscriptionModelParser: GiftSubscriptionModelParser,
    private val subscriptionOfferParser: SubscriptionOfferParser
) : PurchasableOfferApi {

    /**
     * Recipients are always null here, so no gift recipients are sent. The parser gets the whole
     * purchasableOffer, and a null parse becomes Optional.empty().
     */
    override fun getSubscriptionPurchasableOffer(
        offerId: String,
        channelId: String,
        productId: String,
        promoCode: String?
    ): Single<Optional<Offer.Subscription>> =
        graphQlService.singleForQuery(
            PurchasableOfferQuery(createParams(offerId, channelId, productId, promoCode, null)),
            { data ->
                subscriptionOfferParser.parsePurchasableSubscriptionOffer(data.purchasableOffer)
                    ?.let { Optional.of(it) } ?: Optional.empty()
            },
            networkFirst = true
        )

    /**
     * Unlike the subscription lookup, this parser sees only the offer's checkoutOfferFragment,
     * which is null whenever purchasableOffer is.
     */
    override fun getGiftPurchasableOffer(
        offerId: String,
        channelId: String,
        productId: String,
        promoCode: String?,
        recipients: List<String>?
    ): Single<Optional<Offer.Gift>> =
        graphQlService.singleForQuery(
            PurchasableOfferQuery(createParams(offerId, channelId, productId, promoCode, recipients)),
            { data ->
                giftSubscriptionModelParser.parsePurchasableGiftOffer(data.purchasableOffer?.checkoutOfferFragment)
                    ?.let { Optional.of(it) } ?: Optional.empty()
            },
            networkFirst = true
        )

    /**
     * presentIfNotNull turns a null promo code or recipient list into Absent, which leaves that
     * field out of the input. Tag bindings always carry channel_id and then product_id. For
     * example, promoCode null, channelId 12 and productId p give promotionID Absent and tags
     * channel_id=12, product_id=p.
     */
    private fun createParams(
        offerId: String,
        channelId: String,
        productId: String,
        promoCode: String?,
        recipients: List<String>?
    ) = PurchasableOfferParams(
        offerID = offerId,
        promotionID = ApolloOptional.presentIfNotNull(promoCode),
        giftRecipientIDs = ApolloOptional.presentIfNotNull(recipients),
        tagBindings = ApolloOptional.Present(
            listOf(
                OfferTagBindingInput(key = TAG_CHANNEL_ID, value = channelId),
                OfferTagBindingInput(key = TAG_PRODUCT_ID, value = productId)
            )
        )
    )

    /**
     * These are the same tag keys that PurchaseApiImpl binds when it buys, so the offer lookup and
     * the purchase tag the channel and the product alike.
     */
    private companion object {
        const val TAG_CHANNEL_ID = "channel_id"
        const val TAG_PRODUCT_ID = "product_id"
    }
}
