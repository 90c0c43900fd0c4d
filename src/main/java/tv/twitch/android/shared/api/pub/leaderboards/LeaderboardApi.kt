/*
 * Declares asynchronous fetches of a channel's leaderboards, either alone or together with its
 * leaderboard settings, each delivered as a single RxJava result.
 */
package tv.twitch.android.shared.api.pub.leaderboards

import io.reactivex.Single

import tv.twitch.android.models.leaderboard.ChannelLeaderboards

interface LeaderboardApi {
    fun fetchChannelLeaderboards(
        channelId: String
    ): Single<ChannelLeaderboards>

    fun fetchChannelLeaderboardsAndSettings(
        channelId: String
    ): Single<ChannelLeaderboardsAndSettings>
}
