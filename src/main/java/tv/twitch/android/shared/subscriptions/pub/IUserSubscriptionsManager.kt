package tv.twitch.android.shared.subscriptions.pub

import io.reactivex.Flowable
import io.reactivex.Single
import tv.twitch.android.models.subscriptions.SubscriptionStatusModel

/**
 * The logged-in user's subscription status per channel.
 */
interface IUserSubscriptionsManager {

    fun isSubscribed(channelId: Int, forceRefresh: Boolean = false): Single<Boolean>

    fun getSubscriptionStatus(channelId: Int, forceRefresh: Boolean = false): Single<SubscriptionStatusModel>

    /**
     * Status changes pushed while the manager is active (e.g. from pubsub).
     */
    fun observeSubscriptionStatusChanges(): Flowable<SubscriptionStatusModel>

    /**
     * Drops every cached status of the user who logs out.
     */
    fun logout()
}
