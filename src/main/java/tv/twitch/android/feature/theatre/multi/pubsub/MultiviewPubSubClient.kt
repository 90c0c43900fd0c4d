/*
 * Streams chanlet updates for one channel by subscribing to its multiview pub-sub topic and
 * passing each deserialized event through the chanlet parser.
 */
package tv.twitch.android.feature.theatre.multi.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.feature.theatre.multi.ChanletModel

class MultiviewPubSubClient @Inject constructor(
    private val chanletModelParser: ChanletModelParser,
    private val pubSubController: PubSubController
) {
    /**
     * Emits one ChanletModel per received event, in arrival order; an exception thrown by the
     * parser ends the stream with that error.
     */
    fun eventObserver(channelId: String): Flowable<ChanletModel> {
        return pubSubController.subscribeToTopic<MultiviewPubsubEvent>(
            PubSubTopic.MULTIVIEW.forId(channelId),
            MultiviewPubsubEvent::class.java
        ).map { pubsubEvent: MultiviewPubsubEvent -> chanletModelParser.parseChanletUpdate(pubsubEvent) }
    }
}
