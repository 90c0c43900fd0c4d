/*
 * Supplies a Gson factory that reads the "type" field of a pub-sub message and picks the create,
 * update or complete poll event class. The field values it matches are POLL_CREATE, POLL_UPDATE
 * and POLL_COMPLETE.
 */
package tv.twitch.android.feature.mads.models.pubsub

import com.google.gson.TypeAdapterFactory

import javax.inject.Inject

import tv.twitch.android.adapters.RuntimeTypeAdapterFactory

class MultiplayerAdsPubSubTypeAdapterFactory @Inject constructor() {

    fun getFactories(): Set<TypeAdapterFactory> {
        return setOf(
            RuntimeTypeAdapterFactory
                .of(MultiplayerAdsPubSubEvent::class.java, "type")
                .registerSubtype(MultiplayerAdsPubSubEvent.PollCreateEvent::class.java, "POLL_CREATE")
                .registerSubtype(MultiplayerAdsPubSubEvent.PollUpdateEvent::class.java, "POLL_UPDATE")
                .registerSubtype(MultiplayerAdsPubSubEvent.PollCompleteEvent::class.java, "POLL_COMPLETE")
        )
    }
}
