package tv.twitch.android.shared.leaderboards.repository.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One ranking entry of a leaderboard pubsub update: the user's id (a string, as the pubsub sends
 * it), rank and score.
 */
@Keep
class LeaderboardPubSubEntry(
    @SerializedName("id") val userId: String,
    @SerializedName("rank") val rank: Int,
    @SerializedName("score") val score: Int
)
