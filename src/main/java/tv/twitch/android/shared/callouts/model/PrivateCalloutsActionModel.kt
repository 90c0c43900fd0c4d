package tv.twitch.android.shared.callouts.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One button of a private callout as pubsub sends it, with the chat tray it opens and the text it
 * puts in the chat input.
 */
@Keep
data class PrivateCalloutsActionModel(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("modal_id") val modalId: String?,
    @SerializedName("body") val body: String,
    @SerializedName("post_action_content") val postActionContent: String?,
    @SerializedName("chat_input_tray_title") val chatInputTrayTitle: String,
    @SerializedName("chat_input_tray_body") val chatInputTrayBody: String,
    @SerializedName("url") val url: String?
)
