/*
 * Builds the Gson factory set that picks a GuestStarChannelPubSubEvent subclass from a label,
 * mapping "slot-settings-changed", "slot-assignments-changed" and "call-ended" to their classes.
 */
package tv.twitch.android.shared.gueststar.network.pubsub

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory

class GuestStarTypeAdapterFactories @Inject constructor() {

    /**
     * A getter, so each read builds a new set and factory; a label outside these three has no
     * registered subtype.
     */
    val channelPubsubFactories: Set<TypeAdapterFactory>
        get() = setOf(
            RuntimeTypeAdapterFactory.of(GuestStarChannelPubSubEvent::class.java)
                .registerSubtype(
                    GuestStarChannelPubSubEvent.SlotSettingsChanged::class.java,
                    "slot-settings-changed"
                )
                .registerSubtype(
                    GuestStarChannelPubSubEvent.SlotAssignmentsChanged::class.java,
                    "slot-assignments-changed"
                )
                .registerSubtype(
                    GuestStarChannelPubSubEvent.CallEnded::class.java,
                    "call-ended"
                )
        )
}
