/*
 * Gson-mapped payload of a poll update. Each SerializedName ties a property to a JSON key, so
 * Kotlin names such as state, duration or topCommunityPointsContributor differ from their wire
 * keys. The nested types come from sibling classes in this package, and startTime stays an
 * unparsed string.
 */
package tv.twitch.android.shared.polls.pub

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinkers from removing the class and its fields, which Gson fills by reflection.
 */
@Keep
data class PollPubSubResponse(
    @SerializedName("poll_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val state: PollState,
    @SerializedName("choices") val choices: List<PollChoice>,
    @SerializedName("started_at") val startTime: String,
    @SerializedName("duration_seconds") val duration: Long,
    @SerializedName("votes") val votes: PollVotes,
    @SerializedName("top_bits_contributor") val topBitsContributor: PollTopBitsContributor,
    @SerializedName("top_channel_points_contributor") val topCommunityPointsContributor: PollTopCommunityPointsContributor,
    @SerializedName("settings") val settings: Settings,
) {

    /**
     * Groups the bits and channel-points vote settings found under the "settings" key.
     */
    @Keep
    data class Settings(
        @SerializedName("bits_votes") val bitsVoteSettings: PollBitsVoteSettings,
        @SerializedName("channel_points_votes") val channelPointsVoteSettings: PollChannelPointsVoteSettings,
    )
}
