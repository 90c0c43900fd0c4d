/*
 * Streams activity feed items for the current channel by subscribing to the V2 pub-sub topic and
 * converting each decoded event with the parser.
 */
package tv.twitch.android.shared.activityfeed.data

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel

class ActivityFeedV2ItemProviderImpl @Inject constructor(
    private val pubSubController: PubSubController,
    private val channelInfo: ChannelInfo,
    private val activityFeedV2PubsubEventParser: ActivityFeedV2PubsubEventParser
) : ActivityFeedItemProvider {
    /**
     * The topic id repeats the channel id around a dot, so id "123" gives "123.123". Each event
     * maps to exactly one item. If the parser throws, the Flowable terminates with that error.
     */
    override fun eventObserver(): Flowable<ActivityFeedItemModel> {
        return pubSubController
            .subscribeToTopic(
                PubSubTopic.ACTIVITY_FEED_V2.forId("${channelInfo.id}.${channelInfo.id}"),
                ActivityFeedV2PubSubEvent::class.java
            )
            .map { activityFeedV2PubsubEventParser.parseActivityFeedItemModel(it) }
    }
}
