package tv.twitch.android.shared.polls.model

/**
 * Represents a vote on a poll.
 * This is used to uniquely identify each submitted choice.
 */
data class PollVoteChoice(
    val pollId: String,
    private val choiceId: String
)
