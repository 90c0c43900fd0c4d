/*
 * Converts poll data into the polls models. It maps the viewable poll with its choices, totals,
 * voter, top contributors and vote settings, the viewer's points state for voting, and vote error
 * codes. Every method shares one CoreDateUtil for parsing start times and otherwise keeps no
 * state. Absent optional parts fall back to NoPoll, null, false or 0.
 */
package tv.twitch.android.shared.api.two.communitypoints

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.models.VoteInPollError
import tv.twitch.android.models.VoteInPollsResponse
import tv.twitch.android.shared.polls.pub.PollBitsVoteSettings
import tv.twitch.android.shared.polls.pub.PollChannelPointsVoteSettings
import tv.twitch.android.shared.polls.pub.PollChoice
import tv.twitch.android.shared.polls.pub.PollCommunityPointsModel
import tv.twitch.android.shared.polls.pub.PollModel
import tv.twitch.android.shared.polls.pub.PollModelResponse
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.shared.polls.pub.PollTopBitsContributor
import tv.twitch.android.shared.polls.pub.PollTopCommunityPointsContributor
import tv.twitch.android.shared.polls.pub.PollVoter
import tv.twitch.android.shared.polls.pub.PollVotes
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.PollsCommunityPointsVoteQuery
import tv.twitch.gql.ViewablePollQuery
import tv.twitch.gql.type.PollStatus
import tv.twitch.gql.type.VoteInPollErrorCode

/**
 * Turns the poll queries' and vote mutations' payloads into the polls part's models.
 */
class PollModelParser @Inject constructor() {

    /**
     * Created once per parser instance and reused for every start time.
     */
    private val coreDateUtil = CoreDateUtil()

    /**
     * NoPoll when the channel shows no poll. The start time is an ISO 8601 UTC date-time, the
     * duration whole seconds.
     */
    fun parsePollModelResponse(data: ViewablePollQuery.Data): PollModelResponse {
        // A missing user and a missing poll both give NoPoll.
        val poll = data.user?.viewablePoll ?: return PollModelResponse.NoPoll
        // The start time becomes epoch milliseconds through Date.time, and seconds become
        // milliseconds, so 90 seconds give 90000. pollVoter is null when self or voter is absent.
        return PollModelResponse.Success(
            PollModel(
                id = poll.id,
                title = poll.title,
                state = parsePollState(poll.status),
                choices = poll.choices.map { PollChoice(it.id, it.title, PollVotes(it.votes.total)) },
                startTimeMS = coreDateUtil.parseISO8601FormatDateString(poll.startedAt).time,
                durationMS = TimeUnit.SECONDS.toMillis(poll.durationSeconds.toLong()),
                votes = PollVotes(poll.votes.total),
                pollVoter = poll.self?.voter?.let { PollVoter(PollVoter.Votes(it.votes.total)) },
                topBitsContributor = poll.topBitsContributor?.let { contributor ->
                    contributor.user?.let { PollTopBitsContributor(contributor.bitsAmount, it.displayName) }
                },
                topCommunityPointsContributor = poll.topCommunityPointsContributor?.let { contributor ->
                    contributor.user?.let {
                        // A contributor without a user gives null, so the field is null even when
                        // an amount exists.
                        PollTopCommunityPointsContributor(contributor.communityPointsAmount, it.displayName)
                    }
                },
                settings = PollModel.Settings(
                    PollBitsVoteSettings(poll.settings.bitsVotes.isEnabled, poll.settings.bitsVotes.cost),
                    PollChannelPointsVoteSettings(
                        poll.settings.communityPointsVotes.isEnabled,
                        poll.settings.communityPointsVotes.cost
                    )
                )
            )
        )
    }

    /**
     * Null when the channel is missing, which fails the request. Without a balance (e.g. logged
     * out) the balance is 0.
     */
    fun parseCommunityPointsModel(data: PollsCommunityPointsVoteQuery.Data): PollCommunityPointsModel? {
        val channel = data.user?.channel ?: return null
        // Missing points settings make enabled false.
        return PollCommunityPointsModel(
            enabled = channel.communityPointsSettings?.isEnabled ?: false,
            balance = channel.self?.communityPoints?.balance ?: 0
        )
    }

    /**
     * A vote without an error code succeeded.
     */
    fun parseVoteResponse(errorCode: VoteInPollErrorCode?): VoteInPollsResponse =
        when (errorCode) {
            null -> VoteInPollsResponse.Success
            // Several server codes collapse into each public error; for example, POLL_NOT_FOUND
            // and POLL_NOT_ACTIVE both give NO_POLL.
            VoteInPollErrorCode.POLL_NOT_FOUND,
            VoteInPollErrorCode.POLL_NOT_ACTIVE -> VoteInPollsResponse.Error(VoteInPollError.NO_POLL)
            VoteInPollErrorCode.VOTE_ID_CONFLICT,
            VoteInPollErrorCode.MULTI_CHOICE_VOTE_FORBIDDEN -> VoteInPollsResponse.Error(VoteInPollError.ALREADY_VOTED)
            // Any code not listed, including Apollo's UNKNOWN__ for unrecognised values, falls
            // through to UNKNOWN.
            VoteInPollErrorCode.INVALID_CHOICE_ID,
            VoteInPollErrorCode.INVALID_CHOICE_INDEX -> VoteInPollsResponse.Error(VoteInPollError.INVALID_CHOICE)
            else -> VoteInPollsResponse.Error(VoteInPollError.UNKNOWN)
        }

    /**
     * The when has no else branch, so adding a new PollStatus value stops this from compiling
     * until that value is mapped.
     */
    private fun parsePollState(status: PollStatus): PollState =
        when (status) {
            PollStatus.ACTIVE -> PollState.Active
            PollStatus.COMPLETED -> PollState.Completed
            PollStatus.TERMINATED -> PollState.Terminated
            PollStatus.ARCHIVED -> PollState.Archived
            PollStatus.MODERATED -> PollState.Moderated
            // The schema's UNKNOWN and Apollo's UNKNOWN__ both map to Unknown.
            PollStatus.UNKNOWN, PollStatus.UNKNOWN__ -> PollState.Unknown
        }
}
