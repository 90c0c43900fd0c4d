/*
 * Top channel points contributor of a poll, read from channel_points_contributed and display_name.
 */
package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PollTopCommunityPointsContributor(
    @SerializedName("channel_points_contributed") val amountContributed: Int,
    @SerializedName("display_name") val displayName: String,
)
