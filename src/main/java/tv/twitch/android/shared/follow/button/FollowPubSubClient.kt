/*
 * Subscribes to the logged-in user's follow-events pubsub topic by user id and turns each received
 * model into a channel follow event holding the channel id and a follow flag.
 */
package tv.twitch.android.shared.follow.button

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager

class FollowPubSubClient @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val pubSubController: PubSubController
) {
    fun getFollowPubSubEvents(): Flowable<ChannelFollowPubSubEvent> {
        return pubSubController.subscribeToTopic<FollowEventsPubSubModel>(
            PubSubTopic.FOLLOW_EVENTS.forId(twitchAccountManager.getUserId()), FollowEventsPubSubModel::class.java
        ).map { followModel ->
            ChannelFollowPubSubEvent(
                followModel.channelId,
                followModel.type == "user-followed"
            )
        }
    }

    companion object
}
