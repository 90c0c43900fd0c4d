/*
 * Gson model holding a PubSub event's string metadata map, which may be null.
 */
package tv.twitch.android.shared.leaderboards.repository.pubsub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LeaderboardPubSubEvent(
    @SerializedName("metadata") val metadata: Map<String, String>? = null
)
