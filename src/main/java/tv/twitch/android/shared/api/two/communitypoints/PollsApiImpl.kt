/*
 * Implements the polls API over GraphQL with two vote mutations and two queries, all sent through
 * GraphQlService and mapped by PollModelParser. One vote mutation names a poll and a choice id and
 * can carry Bits and channel points. The other names a channel and a choice index. A vote's
 * outcome is read only from the mutation's error code. That code reaches parseVoteResponse as null
 * when the payload or its error is missing. The two queries fetch the channel's viewable poll and
 * its channel points poll settings, and both ask for a network-first result.
 */
package tv.twitch.android.shared.api.two.communitypoints

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.VoteInPollsResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.polls.pub.PollCommunityPointsModel
import tv.twitch.android.shared.polls.pub.PollModelResponse
import tv.twitch.android.shared.polls.pub.PollsApi
import tv.twitch.gql.AndroidPollsMutation
import tv.twitch.gql.PollsCommunityPointsVoteQuery
import tv.twitch.gql.PollsVoteMutation
import tv.twitch.gql.ViewablePollQuery
import tv.twitch.gql.type.PollVoteTokensInput
import tv.twitch.gql.type.VoteInPollByChoiceIndexInput
import tv.twitch.gql.type.VoteInPollInput

/**
 * Polls over GraphQL. A vote goes by choice id (from the poll view, with Bits or channel points)
 * or by choice index (from the chat command). The parameters are named in the order the callers
 * pass them.
 */
class PollsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val pollModelParser: PollModelParser
) : PollsApi {

    /**
     * Bits and channel points go along only when at least one of them is given; the other then
     * counts as 0.
     */
    override fun voteInPoll(
        choiceId: String,
        pollId: String,
        userId: String,
        voteId: String,
        bits: Int?,
        points: Int?,
    ): Single<VoteInPollsResponse> {
        // Example: bits = 10 and points = null send tokens of 10 Bits and 0 channel points. When
        // both are null, tokens stay Absent, so the field is left out of the input rather than
        // sent as null.
        val tokens = if (bits != null || points != null) {
            Optional.Present(PollVoteTokensInput(bits = bits ?: 0, channelPoints = points ?: 0))
        } else {
            Optional.Absent
        }
        return graphQlService.singleForMutation(
            PollsVoteMutation(
                VoteInPollInput(
                    choiceID = choiceId,
                    pollID = pollId,
                    tokens = tokens,
                    userID = userId,
                    voteID = voteId
                )
            ),
            { pollModelParser.parseVoteResponse(it.voteInPoll?.error?.code) }
        )
    }

    /**
     * This input carries a channel id and a choice index instead of a poll id and a choice id. The
     * result goes through the same error-code parsing as the vote by id.
     */
    override fun voteInPoll(
        channelId: String,
        userId: String,
        choiceIndex: Int,
        voteId: String,
    ): Single<VoteInPollsResponse> =
        graphQlService.singleForMutation(
            AndroidPollsMutation(
                VoteInPollByChoiceIndexInput(
                    channelID = channelId,
                    choiceIndex = choiceIndex,
                    userID = userId,
                    voteID = voteId
                )
            ),
            { pollModelParser.parseVoteResponse(it.voteInPollByChoiceIndex?.error?.code) }
        )

    /**
     * networkFirst is set so the poll state comes from the network rather than from an earlier
     * cached answer.
     */
    override fun getPollModel(channelId: String): Single<PollModelResponse> =
        graphQlService.singleForQuery(
            ViewablePollQuery(channelId),
            pollModelParser::parsePollModelResponse,
            networkFirst = true
        )

    /**
     * The numeric channel id goes to the query as its decimal string, so 12345 becomes "12345".
     */
    override fun getChannelCommunityPointsSettingsForPolls(channelId: Int): Single<PollCommunityPointsModel> =
        graphQlService.singleForQuery(
            PollsCommunityPointsVoteQuery(channelId.toString()),
            pollModelParser::parseCommunityPointsModel,
            networkFirst = true
        )
}
