package tv.twitch.android.shared.subscriptions.models.web

import com.google.gson.annotations.SerializedName

/**
 * A further subscription plan of a channel (a higher tier): its product id and name, the title
 * the channel gave it, and the emotes it unlocks.
 */
data class SubscriptionTier(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("custom_name") val customName: String,
    @SerializedName("emoticons") val emoticons: List<SubEmoticon>? = null
) {
    /**
     * The tier's emotes that are switched on.
     */
    val filteredEmotes: List<SubEmoticon>
        get() = emoticons.orEmpty().filter { it.isActive }

    val filteredEmoteIds: List<String>
        get() = filteredEmotes.map { it.id }
}
