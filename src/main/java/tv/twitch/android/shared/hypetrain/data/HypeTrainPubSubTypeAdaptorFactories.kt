package tv.twitch.android.shared.hypetrain.data

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.shared.hypetrain.model.HypeTrainPubSubEvent

/**
 * Place event subscriptions here. At Gson parse time, it will parse the type and instantiate the correct overriding data class of
 * HypeTrainPubSubEvent. The event string here is the expected event string from the PubSub message.
 */
class HypeTrainPubSubTypeAdaptorFactories @Inject constructor() {
    /**
     * Gson reads each message's "type" field and builds the subclass registered under that label.
     * A label must match the PubSub event string exactly, or that event cannot be mapped to its
     * class.
     */
    val factories: TypeAdapterFactory = RuntimeTypeAdapterFactory.of(HypeTrainPubSubEvent::class.java, "type")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainCoolDownExpiration::class.java, "hype-train-cooldown-expiration")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainConductorUpdate::class.java, "hype-train-conductor-update")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainEnd::class.java, "hype-train-end")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainLevelUp::class.java, "hype-train-level-up")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainProgress::class.java, "hype-train-progression")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainRewards::class.java, "hype-train-rewards")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainStart::class.java, "hype-train-start")
            .registerSubtype(HypeTrainPubSubEvent.HypeTrainApproaching::class.java, "hype-train-approaching")

    companion object
}
