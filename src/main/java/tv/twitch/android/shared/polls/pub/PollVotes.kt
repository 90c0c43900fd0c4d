/*
 * Total vote count of a poll, read from the JSON key total.
 */
package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PollVotes(@SerializedName("total") val total: Int)
