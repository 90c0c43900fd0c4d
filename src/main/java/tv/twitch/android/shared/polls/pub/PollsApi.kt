/*
 * Declares Rx Single calls for casting poll votes and for loading a channel's poll and its channel
 * points settings. Each call emits one response or an error.
 */
package tv.twitch.android.shared.polls.pub

import io.reactivex.Single
import tv.twitch.android.models.VoteInPollsResponse

interface PollsApi {
    /**
     * Bits and points are both nullable, so a vote can carry either, both or neither.
     */
    fun voteInPoll(
        channelId: String,
        pollId: String,
        choiceId: String,
        uniqueId: String,
        bits: Int?,
        points: Int?,
    ): Single<VoteInPollsResponse>

    /**
     * Overload without a channel ID that takes a plain vote count.
     */
    fun voteInPoll(
        pollId: String,
        choiceId: String,
        votes: Int,
        uniqueId: String,
    ): Single<VoteInPollsResponse>

    fun getPollModel(
        channelId: String,
    ): Single<PollModelResponse>

    /**
     * Takes the channel ID as Int, unlike the String IDs above.
     */
    fun getChannelCommunityPointsSettingsForPolls(
        channelId: Int,
    ): Single<PollCommunityPointsModel>
}
