/*
 * Gives Gson a runtime-type adapter factory for BroadcastSettingsUpdatePubSubEvent that maps the
 * label "broadcast_settings_update" to StreamInfoUpdate, so a pubsub payload carrying that label
 * is read as that subtype.
 */
package tv.twitch.android.feature.theatre.common.pubsub

import com.google.gson.TypeAdapterFactory

import javax.inject.Inject

import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.feature.theatre.common.pubsub.model.BroadcastSettingsUpdatePubSubEvent

class BroadcastSettingsTypeAdapterFactory @Inject constructor() {
    fun getFactories(): Set<TypeAdapterFactory> = setOf(
        RuntimeTypeAdapterFactory.of(BroadcastSettingsUpdatePubSubEvent::class.java)
            .registerSubtype(BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate::class.java, "broadcast_settings_update")
    )
}
