/*
 * Gson model wrapping a single leaderboard PubSub entry under the "entry" key.
 */
package tv.twitch.android.shared.leaderboards.repository.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LeaderboardPubSubEntryContext(
    @SerializedName("entry") val entry: LeaderboardPubSubEntry
)
