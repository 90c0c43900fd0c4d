/*
 * Exposes a channel's stream pubsub feed as a Flowable of typed StreamUpdatePubSubEvent values,
 * and derives a viewer-count Flowable from that same feed.
 */
package tv.twitch.android.shared.stream.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.shared.stream.pubsub.model.StreamUpdatePubSubEvent

class StreamUpdatePubSubClient @Inject constructor(
    private val pubSubController: PubSubController
) {

    fun streamUpdates(channelId: String): Flowable<StreamUpdatePubSubEvent> {
        val topic = PubSubTopic.VIDEO_PLAYBACK_BY_ID.forId(channelId)
        return pubSubController.subscribeToTopic(topic, StreamUpdatePubSubEvent::class.java)
    }

    /**
     * Filters out every other subtype, so a stream-up or stream-down message emits nothing here.
     */
    fun streamViewerCountUpdates(channelId: String): Flowable<Int> {
        return streamUpdates(channelId)
            .ofType(StreamUpdatePubSubEvent.StreamViewerCountChangedEvent::class.java)
            .map { it.viewerCount }
    }

}
