/*
 * Builds the Gson adapter factories that turn celebration event JSON into concrete event classes.
 */
package tv.twitch.android.shared.celebrations.typeadapterfactory

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.shared.celebrations.model.CelebrationEvent

class CelebrationsTypeAdapterFactories @Inject constructor() {
    fun getFactories(): Set<TypeAdapterFactory> {
        // The "type" field picks the subtype, and only "celebration-initiated" is registered,
        // mapping to CelebrationInitializedEvent.
        return setOf(
            RuntimeTypeAdapterFactory.of(CelebrationEvent::class.java, "type")
                .registerSubtype(CelebrationEvent.CelebrationInitializedEvent::class.java, "celebration-initiated")
        )
    }
}
