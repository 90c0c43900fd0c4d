/*
 * Groups stream figures, each nullable when absent, with the session start kept as a String.
 */
package tv.twitch.android.models.dashboard

data class StreamStatisticsModel (
    val followersCount: Int?,
    val viewersCount: Int?,
    val sessionStartedTimestamp: String?
)
