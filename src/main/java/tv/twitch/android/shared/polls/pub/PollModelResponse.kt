package tv.twitch.android.shared.polls.pub

/**
 * A channel's current poll, or NoPoll when the channel has none to show.
 */
sealed class PollModelResponse {
    data class Success(val pollModel: PollModel) : PollModelResponse()

    object NoPoll : PollModelResponse()
}
