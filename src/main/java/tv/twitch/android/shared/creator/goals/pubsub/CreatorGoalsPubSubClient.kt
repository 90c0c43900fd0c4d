/*
 * Streams creator goal events for one channel. It subscribes to the creator goals topic for the
 * given channel ID and asks for each message to be decoded as CreatorGoalPubSubEvent, whose
 * concrete subtype relies on a type adapter such as the one CreatorGoalsTypeAdapterFactory builds.
 */
package tv.twitch.android.shared.creator.goals.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic

class CreatorGoalsPubSubClient @Inject constructor(private val pubSubController: PubSubController) {

    fun creatorGoalsUpdates(channelId: String): Flowable<CreatorGoalPubSubEvent> {
        return pubSubController.subscribeToTopic(
            PubSubTopic.CREATOR_GOALS_EVENTS.forId(channelId),
            CreatorGoalPubSubEvent::class.java
        )
    }

}
