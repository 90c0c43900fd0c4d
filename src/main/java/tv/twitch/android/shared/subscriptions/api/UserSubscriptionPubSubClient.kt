/*
 * Builds the topic name from the account's user id and lets PubSubController subscribe to it and
 * decode each message as a UserSubscriptionPubSubEvent.
 */
package tv.twitch.android.shared.subscriptions.api

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.subscriptions.pub.api.IUserSubscriptionPubSubClient
import tv.twitch.android.shared.subscriptions.pub.models.UserSubscriptionPubSubEvent

/**
 * Subscribe events of the logged-in user from the user-subscribe-events topic.
 */
class UserSubscriptionPubSubClient @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val pubSubController: PubSubController
) : IUserSubscriptionPubSubClient {

    /**
     * The user id is read once, when this method runs, so a Flowable taken before the account
     * changes stays on the earlier user's topic.
     */
    override fun getUserSubscriptionEvents(): Flowable<UserSubscriptionPubSubEvent> =
        pubSubController.subscribeToTopic(
            PubSubTopic.USER_SUBSCRIBE_EVENTS.forId(twitchAccountManager.getUserId()),
            UserSubscriptionPubSubEvent::class.java
        )
}
