package tv.twitch.android.shared.subscriptions.models.web

import com.google.gson.annotations.SerializedName

/**
 * A channel's subscription product as the web checkout describes it: the base product's id and
 * name, its emotes, and the further plans (the first plan is the base product itself).
 */
data class ChannelInfoModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("emoticons") val emoticons: List<SubEmoticon>? = null,
    @SerializedName("plans") val plans: List<SubscriptionTier>? = null
) {
    /**
     * The base product's emotes that are switched on.
     */
    val filteredEmotes: List<SubEmoticon>
        get() = emoticons.orEmpty().filter { it.isActive }

    val filteredEmotesIds: List<String>
        get() = filteredEmotes.map { it.id }
}
