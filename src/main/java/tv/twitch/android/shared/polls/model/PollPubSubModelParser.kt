package tv.twitch.android.shared.polls.model

import java.text.ParseException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.shared.polls.pub.PollModel
import tv.twitch.android.shared.polls.pub.PollPubSubResponse
import tv.twitch.android.util.CoreDateUtil

class PollPubSubModelParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
) {

    /**
     * Throws ParseException when the start time can't be parsed, so callers must handle it.
     */
    @Throws(ParseException::class)
    fun parsePollPubSubResponse(
        pollPubSubResponse: PollPubSubResponse,
    ): PollModel {
        // Poll ID from pub sub response
        val id = pollPubSubResponse.id

        // Title from pub sub response
        val title = pollPubSubResponse.title

        // State from pub sub response
        val state = pollPubSubResponse.state

        // Choices from pub sub response
        val choices = pollPubSubResponse.choices

        // Time from pub sub response
        val startTime = parseStartTime(
            dateString = pollPubSubResponse.startTime,
        )

        // Duration from pub sub response
        val duration = TimeUnit.SECONDS.toMillis(pollPubSubResponse.duration)

        // Votes from pub sub response
        val votes = pollPubSubResponse.votes

        // Contributors from pub sub response
        val topBitsContributor = pollPubSubResponse.topBitsContributor
        val topCommunityPointsContributor = pollPubSubResponse.topCommunityPointsContributor

        // The eighth argument is always null here because this payload supplies no value for it.
        return PollModel(
            id,
            title,
            state,
            choices,
            startTime,
            duration,
            votes,
            null,
            topBitsContributor,
            topCommunityPointsContributor,
            PollModel.Settings(
                pollPubSubResponse.settings.bitsVoteSettings,
                pollPubSubResponse.settings.channelPointsVoteSettings,
            ),
        )
    }

    @Throws(ParseException::class)
    private fun parseStartTime(dateString: String): Long {
        // The start time must match this UTC pattern with a millisecond field and a literal Z.
        val parsedDateTime = coreDateUtil.parseStandardizeDate(
            dateString,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        // Returned as epoch milliseconds.
        return parsedDateTime.time
    }
}
