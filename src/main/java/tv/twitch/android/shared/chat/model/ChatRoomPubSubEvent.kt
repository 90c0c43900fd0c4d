/*
 * Models a chat room pubsub message for Gson, with its payload under the "data" key. BAN and UNBAN
 * are action strings.
 */
package tv.twitch.android.shared.chat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class ChatRoomPubSubEvent {

    companion object {
        val BAN = "ban"
        val UNBAN = "unban"
    }

    @Keep
    data class UserModerationAction(
        @SerializedName("data")
        val container: UserModerationContainer,
    ) : ChatRoomPubSubEvent()
}
