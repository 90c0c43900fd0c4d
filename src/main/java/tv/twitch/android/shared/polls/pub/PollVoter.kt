/*
 * Vote count for one voter, nested in JSON as votes.total, one object deep.
 */
package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PollVoter(
    @SerializedName("votes") val votes: Votes,
) {
    @Keep
    data class Votes(
        @SerializedName("total") val total: Int,
    )
}
