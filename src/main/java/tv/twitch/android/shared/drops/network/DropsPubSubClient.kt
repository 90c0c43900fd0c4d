package tv.twitch.android.shared.drops.network

import io.reactivex.Flowable
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.drops.model.DropInstanceAvailable
import tv.twitch.android.shared.drops.model.DropsClaimPubSubResponse
import javax.inject.Inject

/**
 * Subscribes to the appropriate PubSub topics for drops
 */
class DropsPubSubClient @Inject constructor(
    private val pubSubController: PubSubController,
    private val twitchAccountManager: TwitchAccountManager,
) {
    /**
     * @returns a [Flowable] to subscribe to drop events for a specific channel
     */
    fun subscribeToChannel(channelId: Int): Flowable<DropInstanceAvailable> {
        // The topic is keyed by the channel id, and each payload is parsed into
        // DropInstanceAvailable.
        return pubSubController.subscribeToTopic(
            PubSubTopic.CHANNEL_DROP_EVENTS.forId(channelId),
            DropInstanceAvailable::class.java
        )
    }

    /**
     * @returns a [Flowable] to subscribe to claim events for the user,
     *  or an empty [Flowable] when no user is logged in
     */
    fun subscribeToUser(): Flowable<DropsClaimPubSubResponse> {
        // Checking login first means a user topic is never built without a user. Logged-out
        // callers get a stream that completes at once without emitting.
        return if (twitchAccountManager.isLoggedIn) {
            pubSubController.subscribeToTopic(
                PubSubTopic.USER_DROP_EVENTS.forId(twitchAccountManager.userId),
                DropsClaimPubSubResponse::class.java
            )
        } else {
            Flowable.empty()
        }
    }
}
