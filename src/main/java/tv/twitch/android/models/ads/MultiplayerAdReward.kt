/*
 * Holds a multiplayer ad reward read from JSON: the reward type, the current total and the total
 * for the next vote.
 */
package tv.twitch.android.models.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MultiplayerAdReward(
    @SerializedName("type")
    val type: RewardType,
    @SerializedName("current_total")
    val currentTotal: Int,
    @SerializedName("next_vote_total")
    val nextVoteTotal: Int
)
