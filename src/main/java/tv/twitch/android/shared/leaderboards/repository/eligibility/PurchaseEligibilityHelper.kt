/*
 * Works out, for one channel, whether the user can gift subscriptions and buy Bits, and emits both
 * answers as one ChannelPurchaseEligibility. When the Google Play subscription purchaser is
 * available, the gift check uses the channel's fetched subscription products. That check is zipped
 * with the Bits purchase check, so the result waits for both and fails if either fails. Otherwise
 * both flags are false and nothing is fetched.
 */
package tv.twitch.android.shared.leaderboards.repository.eligibility

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.shared.bits.billing.BitsIAPManager
import tv.twitch.android.shared.subscriptions.pub.IGooglePlaySubscriptionPurchaser
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityUtil
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionProductFetcher

class PurchaseEligibilityHelper @Inject constructor(
    private val googlePlaySubscriptionPurchaser: IGooglePlaySubscriptionPurchaser,
    private val subscriptionProductFetcher: ISubscriptionProductFetcher,
    private val subscriptionEligibilityUtil: ISubscriptionEligibilityUtil,
    private val bitsIAPManager: BitsIAPManager
) {
    fun checkChannelPurchaseEligibility(channelId: Int): Single<ChannelPurchaseEligibility> {
        // isAvailable is read when this method runs, not when the Single is subscribed, so the
        // branch is fixed at call time.
        return if (googlePlaySubscriptionPurchaser.isAvailable()) {
            subscriptionProductFetcher.fetchSubscriptionProducts(channelId)
                .map { subscriptionsResponse ->
                    subscriptionEligibilityUtil.isChannelEligibleForCommunityGiftPurchase(
                        subscriptionsResponse
                    )
                }
                .zipWith(
                    bitsIAPManager.isPurchasingAvailable(true),
                    { canGiftSubs, canBuyBits ->
                        ChannelPurchaseEligibility(
                            canGiftSubs,
                            canBuyBits
                        )
                    }
                )
        } else {
            Single.just(
                ChannelPurchaseEligibility(
                    canGiftSubs = false,
                    canPurchaseBits = false
                )
            )
        }
    }
}
