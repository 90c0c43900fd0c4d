/*
 * Loads a channel's subscription product info plus the signed-in user's promotions for its tiers,
 * and looks up a product's checkout URL. fetchProductInfoAndPromos chains the product-info request
 * into a promotions request via fetchPromotion, then matches ids to promotions with
 * getPromotionForProductId.
 */
package tv.twitch.android.shared.subscriptions.web

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.UrlUtils
import tv.twitch.android.shared.subscriptions.api.LegacyAmazonSubscriptionApi
import tv.twitch.android.shared.subscriptions.models.gifts.PromotionModel
import tv.twitch.android.shared.subscriptions.models.web.ChannelInfoModel
import tv.twitch.android.shared.subscriptions.models.web.SubscriptionTier

class SubInfoFetcher @Inject constructor(
    private val mApi: LegacyAmazonSubscriptionApi,
    private val mAccountManager: TwitchAccountManager
) {
    /**
     * otherTiersWithPromo stays null when the channel has no plans; with plans it is a list, which
     * is empty when there is only one plan.
     */
    data class InfoAndPromo(
        val channelInfoModel: ChannelInfoModel,
        val baseTierPromo: PromotionModel,
        val otherTiersWithPromo: List<TierWithPromo>? = null
    )

    data class TierWithPromo(val tier: SubscriptionTier, val promo: PromotionModel)

    fun fetchProductInfoAndPromos(channelName: String): Single<InfoAndPromo> {
        return mApi.getChannelProductInfo(channelName).flatMap { channelInfo ->
            val plans = channelInfo.plans
            when {
                // Promotions are requested for every plan id, but the base-tier promo is looked up
                // by the channel's own id, so the response must contain that key. Tiers after the
                // first each get their own promo.
                plans != null && !plans.isEmpty() -> {
                    fetchPromotion(plans.map { it.id }).map { promotionMap ->
                        InfoAndPromo(
                            channelInfoModel = channelInfo,
                            baseTierPromo = getPromotionForProductId(promotionMap, channelInfo.id),
                            otherTiersWithPromo = plans.subList(1, plans.size).map { tier ->
                                TierWithPromo(tier, getPromotionForProductId(promotionMap, tier.id))
                            }
                        )
                    }
                }
                else -> {
                    // With no plans, only the channel id is sent and otherTiersWithPromo is left
                    // null.
                    fetchPromotion(listOf(channelInfo.id)).map { promotionMap ->
                        InfoAndPromo(
                            channelInfoModel = channelInfo,
                            baseTierPromo = getPromotionForProductId(promotionMap, channelInfo.id)
                        )
                    }
                }
            }
        }
    }

    private fun getPromotionForProductId(promotionMap: Map<String, PromotionModel>, productId: Int): PromotionModel {
        // A missing key throws here, and because this runs inside map, the whole Single fails with
        // that exception.
        return promotionMap[productId.toString()] ?: throw IllegalArgumentException("Promotion not found for product id: $productId")
    }

    private fun fetchPromotion(productIds: List<Int>): Single<Map<String, PromotionModel>> {
        // Ids [12, 34] become "[12,34]" before URL encoding, and an empty list becomes "[]".
        val encodedProductIds = UrlUtils.encodeString(
            productIds.joinToString(
                prefix = "[",
                postfix = "]",
                separator = ","
            )
        )
        return mApi.getPromotions(mAccountManager.userId, encodedProductIds)
    }

    fun fetchCheckoutUrl(productName: String): Single<String> {
        return mApi.getPurchaseInfo(productName, mAccountManager.userId).map { purchaseInfo -> purchaseInfo.purchaseUrl }
    }
}
