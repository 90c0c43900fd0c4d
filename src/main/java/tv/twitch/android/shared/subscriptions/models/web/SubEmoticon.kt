package tv.twitch.android.shared.subscriptions.models.web

import com.google.gson.annotations.SerializedName

/**
 * One subscriber emote of a channel's product: its id (the emote image is fetched by it), its
 * text code and whether the channel has it switched on.
 */
data class SubEmoticon(
    @SerializedName("id") val id: String,
    @SerializedName("regex") val regex: String? = null,
    @SerializedName("state") val state: String? = null
) {
    /**
     * An emote with no state is taken as active; only the ones the channel turned off are hidden.
     */
    val isActive: Boolean
        get() = state == null || state == STATE_ACTIVE

    companion object {
        const val STATE_ACTIVE = "active"
    }
}
