/*
 * Builds the set of Gson type adapter factories that let polymorphic pub-sub payloads for chat
 * rooms, stream chat and polls be parsed into their concrete subclasses. Each
 * RuntimeTypeAdapterFactory is bound to one base type and picks a registered subclass by matching
 * a label string in the JSON. The set also carries one factory from the injected hype-train
 * provider, so a single call returns all of them.
 */
package tv.twitch.android.api.typeadapterfactory

import com.google.gson.TypeAdapterFactory
import javax.inject.Inject
import tv.twitch.android.adapters.RuntimeTypeAdapterFactory
import tv.twitch.android.models.chat.StreamChatPubSubEvent
import tv.twitch.android.shared.chat.model.ChatRoomPubSubEvent
import tv.twitch.android.shared.hypetrain.data.HypeTrainPubSubTypeAdaptorFactories
import tv.twitch.android.shared.polls.PollPubSubEvent

class ChatPubSubTypeAdapterFactories @Inject constructor(
    private val hypeTrainPubSubTypeAdaptorFactories: HypeTrainPubSubTypeAdaptorFactories,
) {
    /**
     * Builds new factory instances on every call. The stream chat factory uses the one-argument
     * of(), so its label field name is that overload's default rather than the explicit "type"
     * passed to the room and poll factories.
     */
    fun getFactories(): Set<TypeAdapterFactory> = setOf(
        RuntimeTypeAdapterFactory.of(ChatRoomPubSubEvent::class.java, "type")
            .registerSubtype(
                ChatRoomPubSubEvent.UserModerationAction::class.java,
                "user_moderation_action"
            ),
        RuntimeTypeAdapterFactory.of(StreamChatPubSubEvent::class.java)
            .registerSubtype(
                StreamChatPubSubEvent.ChatRestrictionsType::class.java,
                "updated_room"
            )
            .registerSubtype(
                StreamChatPubSubEvent.UpdatedChatChannelPropertyType::class.java,
                "updated_channel_chat_property"
            )
            .registerSubtype(
                StreamChatPubSubEvent.ExtensionMessageReceivedType::class.java,
                "extension_message"
            ),
        RuntimeTypeAdapterFactory.of(PollPubSubEvent::class.java, "type")
            .registerSubtype(PollPubSubEvent.PollCreateEvent::class.java, "POLL_CREATE")
            .registerSubtype(PollPubSubEvent.PollUpdateEvent::class.java, "POLL_UPDATE")
            .registerSubtype(PollPubSubEvent.PollCompleteEvent::class.java, "POLL_COMPLETE")
            .registerSubtype(PollPubSubEvent.PollTerminateEvent::class.java, "POLL_TERMINATE")
            .registerSubtype(PollPubSubEvent.PollArchiveEvent::class.java, "POLL_ARCHIVE")
            .registerSubtype(PollPubSubEvent.PollModerateEvent::class.java, "POLL_MODERATE"),
        hypeTrainPubSubTypeAdaptorFactories.factories
    )
}
