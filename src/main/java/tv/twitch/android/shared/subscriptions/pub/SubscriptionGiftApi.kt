/*
 * Channel ids are Strings here, except for the community gifting products, which take an Int.
 * Every call returns one RxJava Single.
 */
package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Single
import tv.twitch.android.shared.subscriptions.pub.models.gifts.CommunityGiftSubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubInfo
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubSettings
import tv.twitch.android.shared.subscriptions.pub.models.gifts.StandardGiftSubscriptionResponse

/**
 * Gift subscriptions: the offers to gift one viewer or the community, cancelling a gift, and the
 * user's gift settings.
 */
interface SubscriptionGiftApi {

    /**
     * The recipient is named by login. The sealed response carries either the gift product with
     * the recipient and channel details, or an error reason.
     */
    fun getStandardGiftOffers(channelId: String, recipientLogin: String): Single<StandardGiftSubscriptionResponse>

    /**
     * Gives one entry per product, with its tier, its emote count and whether community gifts are
     * allowed.
     */
    fun getSubProductsForCommunityGifting(channelId: Int): Single<List<CommunityGiftSubscriptionProductModel>>

    /**
     * Cancels by origin id and product id and answers with the gift info.
     */
    fun cancelGiftSubscription(originId: String, productId: String): Single<GiftSubInfo>

    fun getUserGiftSubSettings(): Single<GiftSubSettings>

    /**
     * Both flags are sent together, and the saved settings come back.
     */
    fun updateUserGiftSubSettings(disableNotifications: Boolean, disableSharing: Boolean): Single<GiftSubSettings>
}
