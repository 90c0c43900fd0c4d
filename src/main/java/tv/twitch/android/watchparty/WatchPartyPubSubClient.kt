/*
 * Builds the watch party events topic for a channel id and returns the pub-sub controller's
 * Flowable of its messages, read as WatchPartyPubSubEvent. The client keeps no state; each call
 * asks the controller anew.
 */
package tv.twitch.android.watchparty

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic

/**
 * A channel's watch party pub-sub events (the session's state changes).
 */
class WatchPartyPubSubClient @Inject constructor(
    private val pubSubController: PubSubController
) {

    fun watchPartyEvents(channelId: Int): Flowable<WatchPartyPubSubEvent> {
        return pubSubController.subscribeToTopic(
            PubSubTopic.PV_WATCH_PARTY_EVENTS.forId(channelId), WatchPartyPubSubEvent::class.java
        )
    }
}
