package tv.twitch.android.shared.polls.pub

import tv.twitch.android.models.channel.ChannelInfo

/**
 * A poll as the app shows it. Times are epoch milliseconds; [pollVoter] is the viewer's own votes
 * when the source knows them, and [channel] is filled in once the poll is tied to a channel.
 */
data class PollModel(
    val id: String,
    val title: String,
    val state: PollState,
    val choices: List<PollChoice>,
    val startTimeMS: Long,
    val durationMS: Long,
    val votes: PollVotes,
    val pollVoter: PollVoter?,
    val topBitsContributor: PollTopBitsContributor?,
    val topCommunityPointsContributor: PollTopCommunityPointsContributor?,
    val settings: Settings,
    val channel: ChannelInfo? = null,
) {
    val channelInfo: ChannelInfo?
        get() = channel

    data class Settings(
        val bitsVoteSettings: PollBitsVoteSettings,
        val channelPointsVoteSettings: PollChannelPointsVoteSettings,
    )
}
