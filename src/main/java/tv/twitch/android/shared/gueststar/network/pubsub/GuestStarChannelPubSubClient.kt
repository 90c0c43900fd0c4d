/*
 * Subscribes to guest-star channel events by turning a channel id into a guest-star channel topic
 * and asking the shared pubsub controller for a stream parsed as GuestStarChannelPubSubEvent.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic

class GuestStarChannelPubSubClient @Inject constructor(
    private val pubsubController: PubSubController
) : IGuestStarChannelPubSubClient {
    /**
     * The sealed base class is passed, so which subclass is built depends on how that base type is
     * deserialized, such as by the factories in GuestStarTypeAdapterFactories.
     */
    override fun guestStarSessionChannelUpdatesObserver(channelId: String): Flowable<GuestStarChannelPubSubEvent> =
        pubsubController.subscribeToTopic(
            PubSubTopic.GUEST_STAR_CHANNEL.forId(channelId),
            GuestStarChannelPubSubEvent::class.java
        )
}
