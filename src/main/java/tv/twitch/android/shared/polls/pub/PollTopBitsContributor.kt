/*
 * Top bits contributor of a poll, read by Gson from bits_contributed and display_name.
 */
package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PollTopBitsContributor(
    @SerializedName("bits_contributed") val amountContributed: Int,
    @SerializedName("display_name") val displayName: String,
)
