package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One option of a poll with the votes it has so far.
 */
@Keep
data class PollChoice(
    @SerializedName("choice_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("votes") val votes: PollVotes,
)
