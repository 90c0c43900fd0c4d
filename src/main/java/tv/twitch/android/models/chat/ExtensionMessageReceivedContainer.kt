/*
 * Maps a received extension chat message from JSON using Gson, where each SerializedName key links
 * a JSON field to a property. The sender, with its badges, and the content are nested objects
 * inside the container. Keep protects these classes from being stripped or renamed by code
 * shrinking, so Gson's reflection still finds them.
 */
package tv.twitch.android.models.chat

import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

@Keep
data class ExtensionMessageReceivedContainer(
    @SerializedName("id")
    val messageId: String,
    @SerializedName("sent_at")
    val sentAtTimeStamp: String,
    @SerializedName("content")
    val content: ExtensionMessageContent,
    @SerializedName("sender")
    val sender: ExtensionMessageSender
) {

    @Keep
    data class ExtensionMessageSender(
        @SerializedName("extension_client_id")
        val clientId : String,
        @SerializedName("extension_version")
        val version : String,
        @SerializedName("display_name")
        val displayName : String,
        @SerializedName("chat_color")
        val chatColorString : String,
        @SerializedName("badges")
        val badges: Array<ExtensionMessageSender.Badge>
    ) {
        @Keep
        data class Badge(
            @SerializedName("id")
            val id : String,
            @SerializedName("version")
            val version : String
        )
    }

    @Keep
    data class ExtensionMessageContent(
        @SerializedName("fragments")
        val fragmentsJsonArray : JsonArray
    )
}
