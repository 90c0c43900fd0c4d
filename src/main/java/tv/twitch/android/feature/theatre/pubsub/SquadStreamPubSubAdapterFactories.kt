/*
 * Supplies the Gson type adapter factory that parses squad pubsub payloads into the sealed
 * SquadStreamPubSubEvent hierarchy.
 */
package tv.twitch.android.feature.theatre.pubsub

import com.google.gson.TypeAdapterFactory

import javax.inject.Inject

import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.feature.theatre.pubsub.model.SquadStreamPubSubEvent

class SquadStreamPubSubAdapterFactories @Inject constructor() {
    fun getFactories(): Set<TypeAdapterFactory> {
        // The label "squad" maps to SquadUpdate, the only registered subtype.
        return setOf(
            RuntimeTypeAdapterFactory.of(SquadStreamPubSubEvent::class.java)
                .registerSubtype(SquadStreamPubSubEvent.SquadUpdate::class.java, "squad")
        )
    }
}
