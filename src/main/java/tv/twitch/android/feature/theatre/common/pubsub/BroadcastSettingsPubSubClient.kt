/*
 * Subscribes to one channel's broadcast-settings topic through the shared PubSubController and
 * exposes only its stream-info updates as a Flowable.
 */
package tv.twitch.android.feature.theatre.common.pubsub

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.feature.theatre.common.pubsub.model.BroadcastSettingsUpdatePubSubEvent

/**
 * A channel's broadcast settings changes (title and category) as they happen, from its
 * broadcast-settings-update topic.
 */
class BroadcastSettingsPubSubClient @Inject constructor(
    private val pubSubController: PubSubController
) {
    /**
     * The channel ID picks the topic through forId. Events decoded as any other
     * BroadcastSettingsUpdatePubSubEvent subtype are skipped by ofType, so subscribers receive
     * StreamInfoUpdate instances only.
     */
    fun broadcastSettingsUpdates(channelId: String): Flowable<BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate> {
        return pubSubController.subscribeToTopic(
            PubSubTopic.BROADCAST_SETTINGS_UPDATE_EVENTS.forId(channelId),
            BroadcastSettingsUpdatePubSubEvent::class.java
        ).ofType(BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate::class.java)
    }
}
