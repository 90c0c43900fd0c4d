package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Whether extra votes can be bought with Bits in this poll, and the Bits one vote costs.
 */
@Keep
data class PollBitsVoteSettings(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("cost") val cost: Int,
)
