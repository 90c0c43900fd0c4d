/*
 * Builds the Gson factory that turns a pubsub message into the matching StreamUpdatePubSubEvent
 * subclass, chosen by a label string in the message.
 */
package tv.twitch.android.shared.stream.pubsub

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.shared.stream.pubsub.model.StreamUpdatePubSubEvent

class StreamUpdateTypeAdapterFactory @Inject constructor() {

    fun getFactories(): Set<TypeAdapterFactory> {
        // Each label maps to exactly one subtype. For example, a message labeled "viewcount" is
        // read as StreamViewerCountChangedEvent, with its viewers field parsed into viewerCount.
        return setOf(RuntimeTypeAdapterFactory.of(StreamUpdatePubSubEvent::class.java)
            .registerSubtype(StreamUpdatePubSubEvent.StreamUpEvent::class.java, "stream-up")
            .registerSubtype(StreamUpdatePubSubEvent.StreamDownEvent::class.java, "stream-down")
            .registerSubtype(StreamUpdatePubSubEvent.StreamReceivedWatchPartyUpdateEvent::class.java, "watchparty-vod")
            .registerSubtype(StreamUpdatePubSubEvent.StreamViewerCountChangedEvent::class.java, "viewcount")
        )
    }

}
