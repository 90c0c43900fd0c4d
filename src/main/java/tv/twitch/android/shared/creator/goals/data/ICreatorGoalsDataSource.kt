/*
 * Common source of a channel's sub-goal pub-sub events, implemented by a live source and a debug
 * fake.
 */
package tv.twitch.android.shared.creator.goals.data

import io.reactivex.Flowable
import tv.twitch.android.shared.creator.goals.pubsub.CreatorGoalPubSubEvent

interface ICreatorGoalsDataSource {

    fun creatorSubscriptionGoalsPubSubEventObserver(channelId: Int): Flowable<CreatorGoalPubSubEvent>
}
