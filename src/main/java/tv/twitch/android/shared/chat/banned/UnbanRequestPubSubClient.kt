/*
 * Gives a stream of unban-request updates for the signed-in user in one channel, built from a
 * PubSub topic subscription. Signed-out users get a stream that ends at once.
 */
package tv.twitch.android.shared.chat.banned

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubResourceTopic
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.unbanrequests.UnbanRequestUpdatedResponse

class UnbanRequestPubSubClient @Inject constructor(
    private val pubSubController: PubSubController,
    private val twitchAccountManager: TwitchAccountManager
) {
    fun subscribeToUserForChannel(channelId: String): Flowable<UnbanRequestUpdatedResponse> =
        if (twitchAccountManager.isLoggedIn) {
            pubSubController.subscribeToTopic(
                PubSubResourceTopic(
                    PubSubTopic.USER_UNBAN_REQUESTS,
                    "${twitchAccountManager.userId}.$channelId"
                ),
                UnbanRequestUpdatedResponse::class.java
            )
        } else {
            // Completes at once with no items and never contacts PubSub.
            Flowable.empty()
        }
}
