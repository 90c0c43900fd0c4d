/*
 * Models chat pub/sub events as a sealed family, where each subclass wraps one Gson-mapped
 * payload. The shared type string is not a constructor parameter and is filled in apart from the
 * payload.
 */
package tv.twitch.android.models.chat

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
sealed class StreamChatPubSubEvent {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var type: String

    @Keep
    data class UpdatedChatChannelPropertyType(
        @SerializedName("is_rituals_enabled")
        val isRitualsEnabled: Boolean
    ) : StreamChatPubSubEvent()

    /**
     * This class and ExtensionMessageReceivedType both read JSON key data, but into different
     * container types.
     */
    @Keep
    data class ChatRestrictionsType(
        @SerializedName("data")
        val roomContainer: ChatRoomContainer
    ) : StreamChatPubSubEvent()

    @Keep
    data class ExtensionMessageReceivedType(
        @SerializedName("data")
        val data: ExtensionMessageReceivedContainer
    ) : StreamChatPubSubEvent()
}
