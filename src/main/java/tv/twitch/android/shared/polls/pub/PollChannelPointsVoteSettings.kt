package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Whether extra votes can be bought with channel points in this poll, and the points one vote
 * costs.
 */
@Keep
data class PollChannelPointsVoteSettings(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("cost") val cost: Int,
)
