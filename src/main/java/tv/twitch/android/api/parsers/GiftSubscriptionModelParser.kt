package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.subscriptions.StandardGiftEligibility
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.gifts.CommunityGiftSubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubInfo
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubSettings
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType
import tv.twitch.android.shared.subscriptions.pub.models.gifts.StandardGiftSubscriptionResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.CommunityGiftCancelMutation
import tv.twitch.gql.CommunityGiftSubscriptionQuery
import tv.twitch.gql.StandardGiftSubscriptionQuery
import tv.twitch.gql.UserGiftedSubSettingsMutation
import tv.twitch.gql.UserGiftedSubSettingsQuery
import tv.twitch.gql.fragment.CheckoutOfferFragment
import tv.twitch.gql.fragment.PreviewOfferFragment
import tv.twitch.gql.fragment.StandardGiftSubscriptionProductFragment
import tv.twitch.gql.type.GiftType as GqlGiftType

class GiftSubscriptionModelParser @Inject constructor(
    private val offerParser: OfferParser,
    private val coreDateUtil: CoreDateUtil
) {

    /**
     * A gift offer needs an external preview SKU and a known gift type; others are left out.
     */
    fun parseGiftOffer(offer: PreviewOfferFragment): Offer.Gift? {
        val sku = offer.listing?.chargeModel?.external?.previewSKU ?: return null
        val giftType = parseGiftType(offer.giftType) ?: return null
        return Offer.Gift(
            eligibility = offerParser.parseOfferEligibility(offer.offerEligibilityFragment),
            sku = sku,
            offerId = offer.id,
            giftType = giftType,
            quantity = offer.quantity?.min
        )
    }

    /**
     * The checkout form of a gift offer: it needs the SKU to buy and a known gift type.
     */
    fun parsePurchasableGiftOffer(offer: CheckoutOfferFragment?): Offer.Gift? {
        offer ?: return null
        val sku = offer.listing?.chargeModel?.external?.self?.checkoutSKU ?: return null
        val giftType = parseGiftType(offer.giftType) ?: return null
        return Offer.Gift(
            eligibility = offerParser.parseOfferEligibility(offer.offerEligibilityFragment),
            sku = sku,
            offerId = offer.id,
            giftType = giftType,
            quantity = offer.quantity?.min
        )
    }

    private fun parseGiftType(giftType: GqlGiftType?): GiftType? = when (giftType) {
        GqlGiftType.COMMUNITY -> GiftType.Community
        GqlGiftType.SINGLE_RECIPIENT -> GiftType.Standard
        else -> null
    }

    /**
     * Whether a user can be given a gift sub in the channel: the first of the channel's products
     * with a standard gift offer decides, and its id is the product to gift.
     */
    fun parseStandardGiftEligibility(products: List<StandardGiftSubscriptionProductFragment>?): StandardGiftEligibility {
        products.orEmpty().forEach { product ->
            val offer = product.gifting.standard.orEmpty()
                .firstNotNullOfOrNull { it.offer?.previewOfferFragment }
                ?: return@forEach
            return StandardGiftEligibility(
                canReceiveGift = offer.offerEligibilityFragment.eligibility.isEligible,
                eligibleProductId = product.id
            )
        }
        return StandardGiftEligibility(canReceiveGift = false, eligibleProductId = null)
    }

    /**
     * The gift offers for one recipient: like the eligibility above, the first of the channel's
     * products with a standard gift offer is the one to gift.
     */
    fun parseStandardGiftSubscriptionResponse(data: StandardGiftSubscriptionQuery.Data): StandardGiftSubscriptionResponse {
        val recipient = data.recipient ?: return StandardGiftSubscriptionResponse.Error("Recipient not found")
        val channel = data.channel ?: return StandardGiftSubscriptionResponse.Error("Channel not found")
        channel.subscriptionProducts.orEmpty().forEach {
            val product = it.standardGiftSubscriptionProductFragment
            val offers = product.gifting.standard.orEmpty().mapNotNull { standard ->
                standard.offer?.previewOfferFragment?.let(::parseGiftOffer)
            }
            if (offers.isEmpty()) return@forEach
            return StandardGiftSubscriptionResponse.Success(
                giftProductModel = GiftProductModel(
                    productId = product.id,
                    channelId = channel.id,
                    channelDisplayName = channel.displayName,
                    recipientId = recipient.id,
                    recipientDisplayName = recipient.displayName,
                    giftOffers = offers
                ),
                recipientUsername = recipient.login,
                recipientDisplayName = recipient.displayName,
                recipientProfileImageUrl = recipient.profileImageURL,
                recipientBannerImageUrl = recipient.bannerImageURL,
                channelUsername = channel.login,
                channelDisplayName = channel.displayName,
                emoteCount = product.emotes.orEmpty().filterNotNull().size
            )
        }
        return StandardGiftSubscriptionResponse.Error("No standard gift offer")
    }

    /**
     * Each of the channel's products with its community gift offers, one gift product (a row of the
     * gift page) for each quantity offered; a product can be community gifted when one of its offers
     * is eligible. No channel gives no products.
     */
    fun parseCommunityGiftSubscriptionResponse(data: CommunityGiftSubscriptionQuery.Data): List<CommunityGiftSubscriptionProductModel> {
        val user = data.user ?: return emptyList()
        return user.subscriptionProducts.orEmpty().filterNotNull().map { product ->
            val offers = product.gifting.community.orEmpty().mapNotNull { community ->
                community.offer?.previewOfferFragment?.let(::parseGiftOffer)
            }
            CommunityGiftSubscriptionProductModel(
                tier = SubscriptionProductTier.from(product.tier),
                emoteCount = product.emotes.orEmpty().filterNotNull().size,
                canCommunityGift = offers.any { it.eligibility == OfferEligibility.Eligible },
                giftProducts = offers.groupBy { it.quantity }.values.map { quantityOffers ->
                    GiftProductModel(
                        productId = product.id,
                        channelId = user.id,
                        channelDisplayName = user.displayName,
                        giftOffers = quantityOffers
                    )
                }
            )
        }
    }

    /**
     * A missing gift still gives an answer: not a gift.
     */
    fun parseGiftInfo(gift: CommunityGiftCancelMutation.Gift?): GiftSubInfo =
        gift?.let {
            GiftSubInfo(
                isGift = it.isGift,
                gifterDisplayName = it.gifter?.displayName,
                giftedDateStr = it.giftDate?.let(coreDateUtil::getStandardizeDateString)
            )
        } ?: GiftSubInfo(isGift = false)

    /**
     * Fails when the user's subscription settings are missing.
     */
    fun parseCommunityGiftSubSettings(data: UserGiftedSubSettingsQuery.Data): GiftSubSettings {
        val settings = data.currentUser?.subscriptionSettings
            ?: throw IllegalStateException("Gift sub settings missing")
        return GiftSubSettings(
            giftsToFollowedChannelsOnly = settings.giftsToFollowedChannelsOnly,
            isGiftCountHidden = settings.isGiftCountHidden
        )
    }

    fun parseCommunityGiftSubSettings(data: UserGiftedSubSettingsMutation.Data): GiftSubSettings {
        val settings = data.updateUserSubscriptionSettings?.subscriptionSettings
            ?: throw IllegalStateException("Gift sub settings missing")
        return GiftSubSettings(
            giftsToFollowedChannelsOnly = settings.giftsToFollowedChannelsOnly,
            isGiftCountHidden = settings.isGiftCountHidden
        )
    }
}
