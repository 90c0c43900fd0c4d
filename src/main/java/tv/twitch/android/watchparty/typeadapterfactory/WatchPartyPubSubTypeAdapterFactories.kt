/*
 * Builds the Gson adapter factories that turn watch party pub-sub JSON into WatchPartyPubSubEvent
 * subtypes, chosen by the JSON "type" field.
 */
package tv.twitch.android.watchparty.typeadapterfactory

import com.google.gson.TypeAdapterFactory

import javax.inject.Inject

import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.watchparty.WatchPartyPubSubEvent

class WatchPartyPubSubTypeAdapterFactories @Inject constructor() {
    /**
     * Each read of this getter builds a new set and factory. Only the state-change label is
     * registered, so StateChange is the only subtype mapped.
     */
    val factories: Set<TypeAdapterFactory> get() {
        return setOf(
            RuntimeTypeAdapterFactory.of(WatchPartyPubSubEvent::class.java, "type")
                .registerSubtype(WatchPartyPubSubEvent.StateChange::class.java, "pv-watch-party-events-state-change")
        )
    }
}
