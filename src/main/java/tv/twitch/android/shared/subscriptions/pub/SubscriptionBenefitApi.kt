/*
 * Pages are asked for by a nullable cursor, with both a first count and a page size, and are
 * limited to one benefit platform.
 */
package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Single
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitPageModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitPlatform

/**
 * The logged-in user's subscription benefits, a page at a time.
 */
interface SubscriptionBenefitApi {

    /**
     * Each call returns one SubscriptionBenefitPageModel.
     */
    fun getSubscriptionBenefitPage(
        platform: SubscriptionBenefitPlatform,
        cursor: String?,
        first: Int,
        pageSize: Int
    ): Single<SubscriptionBenefitPageModel>
}
