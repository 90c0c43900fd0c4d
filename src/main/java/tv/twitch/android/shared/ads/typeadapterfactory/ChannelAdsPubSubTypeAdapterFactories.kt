/*
 * Supplies Gson type adapter factories that turn channel ads pubsub JSON into
 * ChannelAdsPubSubEvent subtypes, picked by a type label.
 */
package tv.twitch.android.shared.ads.typeadapterfactory

import com.google.gson.TypeAdapterFactory
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.models.ads.ChannelAdsPubSubEvent
import javax.inject.Inject

class ChannelAdsPubSubTypeAdapterFactories @Inject constructor() {
    /**
     * This is a getter, so each read builds a fresh set and factory; "midroll_request" is the only
     * label mapped.
     */
    val factories: Set<TypeAdapterFactory>
        get() = setOf(
            RuntimeTypeAdapterFactory
                .of(ChannelAdsPubSubEvent::class.java)
                .registerSubtype(ChannelAdsPubSubEvent.MidrollRequestType::class.java, "midroll_request")
        )
}
