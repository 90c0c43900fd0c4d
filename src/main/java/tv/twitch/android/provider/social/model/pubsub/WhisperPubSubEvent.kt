/*
 * Maps a whisper pubsub JSON payload onto nested Gson models. The event carries a type string and
 * a data object holding ids, numeric sender id, send timestamp, body and a tags block with sender
 * details, emotes and badges. SerializedName fixes each JSON key, so a property such as senderId
 * can differ from its key.
 */
package tv.twitch.android.provider.social.model.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhisperPubSubEvent(
    @SerializedName("type")
    val type: String,
    @SerializedName("data_object")
    val dataObject: DataObject
) {
    @Keep
    data class DataObject(
        @SerializedName("message_id")
        val messageId: String,
        @SerializedName("thread_id")
        val threadId: String,
        @SerializedName("tags")
        val tags: Tags,
        @SerializedName("from_id")
        val senderId: Int,
        @SerializedName("sent_ts")
        val sentTimeStamp: Int,
        @SerializedName("body")
        val body: String
    ) {
        /**
         * In Tags, only senderColor is nullable, and generated equality compares the emote and
         * badge arrays by reference.
         */
        @Keep
        data class Tags(
            @SerializedName("login")
            val senderLogin: String,
            @SerializedName("display_name")
            val senderDisplayName: String,
            @SerializedName("color")
            val senderColor: String?,
            @SerializedName("emotes")
            val emotes: Array<Emote>,
            @SerializedName("badges")
            val badges: Array<Badge>
        ) {
            @Keep
            data class Emote(
                @SerializedName("emote_id")
                val id: String,
                @SerializedName("start")
                val start: Int,
                @SerializedName("end")
                val end: Int,
            )

            @Keep
            data class Badge(
                @SerializedName("id") val id: String,
                @SerializedName("version") val version: String,
            )
        }
    }
}
