/*
 * Holds one choice in a multiplayer ad poll, with Gson mapping each snake_case JSON key onto its
 * field.
 */
package tv.twitch.android.models.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps this class and its fields through shrinking, since Gson fills them by reflection.
 */
@Keep
data class MultiplayerAdPollChoice(
    @SerializedName("choice_id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("total_votes")
    val totalVotes: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("total_voters")
    val totalVoters: Int
)
