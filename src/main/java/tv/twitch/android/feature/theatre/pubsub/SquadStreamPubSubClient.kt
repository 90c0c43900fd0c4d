/*
 * Turns squad pubsub traffic into typed streams: one per channel reporting whether it belongs to a
 * squad, and one per squad reporting updates or its end. Both subscribe through PubSubController,
 * decode into SquadStreamPubSubEvent and keep only SquadUpdate events before mapping.
 */
package tv.twitch.android.feature.theatre.pubsub

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.feature.theatre.pubsub.model.ChannelSquadMembership
import tv.twitch.android.feature.theatre.pubsub.model.SquadLifecycle
import tv.twitch.android.feature.theatre.pubsub.model.SquadStatus
import tv.twitch.android.feature.theatre.pubsub.model.SquadStreamPubSubEvent

class SquadStreamPubSubClient @Inject constructor(
    private val pubSubController: PubSubController
) {

    fun channelSquadMemberShipUpdates(targetChannelId: String): Flowable<ChannelSquadMembership> {
        val topic = PubSubTopic.CHANNEL_SQUAD_UPDATES.forId(targetChannelId)
        return pubSubController.subscribeToTopic(topic, SquadStreamPubSubEvent::class.java)
            .ofType(SquadStreamPubSubEvent.SquadUpdate::class.java)
            .map {
                // A null squad maps to the None membership, so every SquadUpdate yields exactly
                // one emission.
                it.squad?.let { squadInfo ->
                    ChannelSquadMembership.Squad(squadInfo)
                } ?: ChannelSquadMembership.none()
            }
    }

    fun squadLifecycleUpdates(targetSquadId: String): Flowable<SquadLifecycle> {
        val topic = PubSubTopic.SQUAD_UPDATES.forId(targetSquadId)
        return pubSubController.subscribeToTopic(topic, SquadStreamPubSubEvent::class.java)
            .ofType(SquadStreamPubSubEvent.SquadUpdate::class.java)
            .switchMapMaybe {
                // A null squad gives an empty Maybe and nothing is emitted; any status other than
                // Ended, including Pending, Live and Unknown, becomes Updated, while Ended carries
                // only the requested squad id.
                it.squad?.let { squadInfo ->
                    Maybe.just(
                        when (squadInfo.status) {
                            SquadStatus.Ended -> SquadLifecycle.Ended(targetSquadId)
                            else -> SquadLifecycle.Updated(squadInfo)
                        }
                    )
                } ?: Maybe.empty()
            }
    }
}
