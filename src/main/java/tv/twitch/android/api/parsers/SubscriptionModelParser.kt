/*
 * Converts GraphQL results for subscription products, a page of the current user's subscription
 * benefits, and a do-not-renew mutation into app models. For products, each fragment passes
 * through parseSubscriptionProductModel, which builds the benefit, badge and badge-progress models
 * itself and hands emotes, emote modifiers and offers to the injected parsers. Required fields
 * that are missing raise IllegalStateException through error() or checkNotNull, and the public
 * methods catch it so that one bad product or benefit edge is dropped while the rest are kept. All
 * dates go through coreDateUtil, and all platform values go through parsePlatform.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import kotlin.math.roundToInt
import tv.twitch.android.models.chat.BadgeModel
import tv.twitch.android.models.emotes.EmoteModifierModel
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.pub.SubscriptionErrorType
import tv.twitch.android.shared.subscriptions.pub.models.SubscriberBadgeProgressModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitNodeModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitPageModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionCancelResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionPlatform
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductOwner
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubInfo
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.CurrentUserSubscriptionBenefitsQuery
import tv.twitch.gql.DoNoRenewSubscriptionMutation
import tv.twitch.gql.SubscriptionProductsQuery
import tv.twitch.gql.fragment.SubscriptionProductFragment
import tv.twitch.gql.type.DoNotRenewSubscriptionErrorCode
import tv.twitch.gql.type.SubscriptionProductsErrorCode
import tv.twitch.gql.type.SubscriptionPlatform as GqlSubscriptionPlatform

/**
 * Holds no state of its own apart from the four injected collaborators, so repeated or concurrent
 * calls do not affect each other.
 */
class SubscriptionModelParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
    private val emoteModelParser: EmoteModelParser,
    private val offerParser: SubscriptionOfferParser,
    private val emoteModelModifierParser: EmoteModelModifierParser,
){
    /**
     * Throws IllegalStateException when the benefit has no product, and the caller then drops the
     * whole product. After that elvis, benefit.product is smart-cast to non-null, so hasAdFree can
     * be read without a safe call. isGift is false when the gift object is absent.
     */
    private fun parseSubscriptionBenefitModel(benefit: SubscriptionProductFragment.Benefit): SubscriptionBenefitModel {
        return SubscriptionBenefitModel(
            id = benefit.id,
            productId = benefit.product?.id ?: error("Failed to retrieve benefit product id"),
            originId = benefit.originID,
            platform = parsePlatform(benefit.platform),
            endsAt = benefit.endsAt?.let { coreDateUtil.getStandardizeDateString(it) },
            renewsAt = benefit.renewsAt?.let { coreDateUtil.getStandardizeDateString(it) },
            isGift = benefit.gift?.isGift == true,
            isPrime = benefit.purchasedWithPrime,
            isAdFree = benefit.product.hasAdFree,
        )
    }

    /**
     * hasSubscription is only forwarded to the offer parser, and subscriberBadgeProgress is only
     * used to build the progress model.
     */
    private fun parseSubscriptionProductModel(
        product: SubscriptionProductFragment,
        hasSubscription: Boolean,
        subscriberBadgeProgress: List<SubscriptionProductsQuery.SubscriberBadgeProgress>?,
    ): SubscriptionProductModel {
        val tier = SubscriptionProductTier.from(product.tier)
        // The full sorted badge list is kept here because progress matching searches all of it,
        // while the product itself stores only the first four.
        val subscriberBadges = parseSubscriberBadges(product.owner?.broadcastBadges)

        return SubscriptionProductModel(
            id = product.id,
            name = product.name,
            emoteSetId = product.emoteSetID,
            emotes = product.emotes?.filterNotNull()?.mapNotNull(emoteModelParser::parseEmoteModel),
            emoteModifiers = product.emoteModifiers?.map {
                EmoteModifierModel(
                    code = it.code,
                    modifier = emoteModelModifierParser.parseEmoteModifier(it.name),
                )
            },
            tier = tier,
            benefit = product.self?.benefit?.let { parseSubscriptionBenefitModel(it) },
            channelId = product.owner?.id?.toInt() ?: error("Failed to retrieve product owner id"),
            channelDisplayName = product.owner.displayName,
            communityGiftOffers = offerParser.parseCommunityGiftOffers(product),
            offers = offerParser.parseSubscriptionOffers(product, hasSubscription),
            hasAdFree = product.hasAdFree,
            subscriberBadges = subscriberBadges.take(4),
            subscriberBadgeProgress = parseSubscriberBadgeProgressModel(subscriberBadgeProgress, subscriberBadges)
        )
    }

    /**
     * previewDisabled is passed to each product as hasSubscription. It defaults to false.
     */
    fun parseSubscriptionProductsResponse(
        data: SubscriptionProductsQuery.Data,
        previewDisabled: Boolean = false
    ): SubscriptionProductsResponse = with(data) {
        // Tenure falls back to 0 when the user or the user's self data is absent.
        val streakMonths = user?.self?.subscriptionTenure?.months ?: 0
        val subscriptionProductOwner = SubscriptionProductOwner(
            loginName = user?.login,
            displayName = user?.displayName,
            profileUrl = user?.profileImageURL,
        )

        val subscriberBadgeProgress = user?.self?.subscriberBadgeProgress
        val subscriptionProducts = user?.subscriptionProductsResult?.onSubscriptionProductsConnection
        val subscriptionError = user?.subscriptionProductsResult?.onSubscriptionProductsError
        
        // A products connection wins over an error result. If neither is present, for example
        // because user is null, a GENERIC error is returned.
        if (subscriptionProducts != null) {
            val productFragmentList = subscriptionProducts.nodes.map { it.subscriptionProductFragment }
            // Products whose parse throws IllegalStateException are skipped, so the list can be
            // shorter than the nodes list or even empty while the response is still Success.
            val allProducts = productFragmentList.mapNotNull {
                try {
                    parseSubscriptionProductModel(
                        product = it,
                        hasSubscription = previewDisabled,
                        subscriberBadgeProgress = subscriberBadgeProgress
                    )
                } catch (e: IllegalStateException) {
                    null
                }
            }
            // The first product that carries a benefit counts as the current subscription.
            // isSubscribed and isAdFree are both derived from it, so with no benefit they are
            // false.
            val currentBenefit = allProducts.find { product -> product.benefit != null }?.benefit

            SubscriptionProductsResponse.Success(
                owner = subscriptionProductOwner,
                products = allProducts,
                benefit = currentBenefit,
                isSubscribed = currentBenefit != null,
                isAdFree = currentBenefit?.isAdFree ?: false,
                cumulativeTenureMonths = streakMonths,
            )
        } else if (subscriptionError != null) {
            SubscriptionProductsResponse.Error(
                type = when (subscriptionError.code) {
                    // MISSING is the only code mapped to SUBSCRIPTION_NOT_AVAILABLE. Every other
                    // code is reported as GENERIC.
                    SubscriptionProductsErrorCode.MISSING -> SubscriptionErrorType.SUBSCRIPTION_NOT_AVAILABLE
                    SubscriptionProductsErrorCode.ERROR,
                    SubscriptionProductsErrorCode.UNKNOWN,
                    SubscriptionProductsErrorCode.UNKNOWN__ -> SubscriptionErrorType.GENERIC
                }
            )
        } else {
            SubscriptionProductsResponse.Error(SubscriptionErrorType.GENERIC)
        }
    }

    /**
     * Throws IllegalStateException for a null node, a product without a tier, or a product without
     * an owner id, and the page parser then skips that edge. The edge's cursor is copied onto the
     * model unchanged.
     */
    private fun parseSubscriptionBenefitNodeModel(node: CurrentUserSubscriptionBenefitsQuery.Node?, cursor: String): SubscriptionBenefitNodeModel {
        checkNotNull(node) { "CurrentSubscriptionBenefitsQuery.Node must not be null" }
        val product = node.product
        return SubscriptionBenefitNodeModel(
            id = node.id,
            platform = parsePlatform(node.platform),
            giftSubInfo = parseGiftInfo(node.gift),
            endsAt = node.endsAt?.let { coreDateUtil.getStandardizeDateString(it) },
            renewsAt = node.renewsAt?.let { coreDateUtil.getStandardizeDateString(it) },
            purchasedWithPrime = node.purchasedWithPrime,
            tier = product?.tier?.let { SubscriptionProductTier.from(it) } ?: error("SubscriptionProduct must include tier"),
            cursor = cursor,
            channelId = product?.owner?.id ?: error("SubscriptionProduct must include owner channel id"),
            channelDisplayName = product.owner.displayName,
            adFree = product.hasAdFree,
            channelImageUrl = product.owner.profileImageURL,
        )
    }

    /**
     * A null gift yields GiftSubInfo with isGift false and the other fields left at their
     * defaults.
     */
    private fun parseGiftInfo(gift: CurrentUserSubscriptionBenefitsQuery.Gift?): GiftSubInfo {
        return gift?.let {
            GiftSubInfo(
                isGift = it.isGift,
                gifterDisplayName = it.gifter?.displayName,
                giftedDateStr = it.giftDate?.let(coreDateUtil::getStandardizeDateString),
            )
        } ?: GiftSubInfo(isGift = false)
    }

    /**
     * Both page flags fall back to false. benefits is null, not empty, when currentUser,
     * subscriptionBenefits or edges is missing. Null edges are removed, and edges whose node fails
     * to parse are skipped.
     */
    fun parseSubscriptionBenefitPageModel(data: CurrentUserSubscriptionBenefitsQuery.Data): SubscriptionBenefitPageModel {
        val subscriptionBenefits = data.currentUser?.subscriptionBenefits
        return SubscriptionBenefitPageModel(
            hasNextPage = subscriptionBenefits?.pageInfo?.hasNextPage ?: false,
            hasPreviousPage = subscriptionBenefits?.pageInfo?.hasPreviousPage ?: false,
            benefits = subscriptionBenefits?.edges?.filterNotNull()?.mapNotNull { edge ->
                try {
                    parseSubscriptionBenefitNodeModel(edge.node, edge.cursor)
                } catch (e: IllegalStateException) {
                    null
                }
            }
        )
    }

    /**
     * Success is returned only when the payload exists and carries no errorCode. A present
     * errorCode becomes Failure with its raw value, and a missing payload becomes Failure with the
     * UNKNOWN code's raw value.
     */
    fun parseSubscriptionCancelResponse(data: DoNoRenewSubscriptionMutation.Data): SubscriptionCancelResponse {
        return data.doNotRenewSubscription?.let {
            it.errorCode?.let { errorCode ->
                SubscriptionCancelResponse.Failure(description = errorCode.rawValue)
            } ?: SubscriptionCancelResponse.Success
        } ?: SubscriptionCancelResponse.Failure(description = DoNotRenewSubscriptionErrorCode.UNKNOWN.rawValue)
    }

    /**
     * NONE and UNKNOWN__ both become UNKNOWN. Each other value maps to the same-named platform.
     */
    private fun parsePlatform(platform: GqlSubscriptionPlatform): SubscriptionPlatform = when (platform) {
        GqlSubscriptionPlatform.NONE -> SubscriptionPlatform.UNKNOWN
        GqlSubscriptionPlatform.WEB -> SubscriptionPlatform.WEB
        GqlSubscriptionPlatform.IOS -> SubscriptionPlatform.IOS
        GqlSubscriptionPlatform.ANDROID -> SubscriptionPlatform.ANDROID
        GqlSubscriptionPlatform.MOBILE_ALL -> SubscriptionPlatform.MOBILE_ALL
        GqlSubscriptionPlatform.UNKNOWN__ -> SubscriptionPlatform.UNKNOWN
    }

    /**
     * Versions are compared as strings, so "3" does not match "03". Null when no badge matches.
     */
    private fun List<BadgeModel>.getBadgeByVersion(version: String?): BadgeModel? {
        return this.firstOrNull { it.version == version }
    }

    private fun parseBadgeModel(badge: SubscriptionProductFragment.BroadcastBadge): BadgeModel {
        return BadgeModel(
            setId = badge.userBadgeFragment.setID,
            version = badge.userBadgeFragment.version,
            imageUrl = badge.userBadgeFragment.imageUrlQuadruple,
            title = badge.userBadgeFragment.title
        )
    }

    // Subscriber badges with a version below 2000, ordered by version
    private fun parseSubscriberBadges(broadcastBadge: List<SubscriptionProductFragment.BroadcastBadge?>?): List<BadgeModel> {
        // Keeps only badges in the "subscriber" set, and a missing or non-numeric version counts
        // as 0. For example, versions "12", "abc", "3", "2003" and "0" become "abc", "0", "3",
        // "12": "2003" is removed, and "abc" and "0" both sort as 0, with the stable sort keeping
        // their input order. Sorting is numeric, so "12" comes after "3".
        return broadcastBadge?.mapNotNull { badge -> badge }
            ?.filter { it.userBadgeFragment.setID == "subscriber" }
            ?.filter { (it.userBadgeFragment.version?.toIntOrNull() ?: 0) < 2000 }
            ?.sortedBy { it.userBadgeFragment.version?.toIntOrNull() ?: 0 }
            ?.map { parseBadgeModel(it) }
            .orEmpty()
    }

    /**
     * Returns null when the progress list is null or empty, or when its first entry matches no
     * badge. Only the first two entries are read, as the previous and next badge.
     */
    private fun parseSubscriberBadgeProgressModel(
        badgeProgressList: List<SubscriptionProductsQuery.SubscriberBadgeProgress>?,
        subscriberBadges: List<BadgeModel>
    ): SubscriberBadgeProgressModel? {
        return badgeProgressList?.let {
            val previousBadge = it.getOrNull(0) ?: return null
            val nextBadge = it.getOrNull(1)
            // Each progress version must equal, as a string, the version of a badge in the full
            // sorted list (not only the four kept on the product). Otherwise the product is kept
            // without a progress model, or without the next badge.
            val previousBadgeModel = subscriberBadges.getBadgeByVersion(previousBadge.version) ?: return null
            val nextBadgeModel = nextBadge?.let { subscriberBadges.getBadgeByVersion(version = nextBadge.version) }
            // percentCompleted is treated as a fraction and turned into a whole percent. For
            // example, 0.456 becomes 45.6, which rounds to 46. With no next entry, progress is 0.
            // An unmatched next badge still keeps its computed progress.
            val progress = nextBadge?.let { (it.percentCompleted * 100).roundToInt() } ?: 0
            SubscriberBadgeProgressModel(previousBadgeModel, nextBadgeModel, progress)
        }
    }

    companion object
}
