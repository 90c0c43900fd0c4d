package tv.twitch.android.shared.subscriptions.pub.api

import io.reactivex.Flowable
import tv.twitch.android.shared.subscriptions.pub.models.UserSubscriptionPubSubEvent

/**
 * The logged-in user's subscribe events, pushed when they subscribe to a channel.
 */
interface IUserSubscriptionPubSubClient {
    fun getUserSubscriptionEvents(): Flowable<UserSubscriptionPubSubEvent>
}
