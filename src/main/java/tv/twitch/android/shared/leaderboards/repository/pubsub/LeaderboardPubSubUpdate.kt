/*
 * Gson model of one leaderboard PubSub message: the "top" entries, the entry the event concerns,
 * and the event with its metadata.
 */
package tv.twitch.android.shared.leaderboards.repository.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LeaderboardPubSubUpdate(
    @SerializedName("top") val currentRanking: List<LeaderboardPubSubEntry>,
    @SerializedName("entry_context") val entryContext: LeaderboardPubSubEntryContext,
    @SerializedName("event") val event: LeaderboardPubSubEvent
)
