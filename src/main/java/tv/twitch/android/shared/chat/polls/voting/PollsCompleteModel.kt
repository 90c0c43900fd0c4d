/*
 * Holds one finished-poll choice with its votes, the poll total and its place.
 */
package tv.twitch.android.shared.chat.polls.voting

data class PollsCompleteModel(
    val title: String,
    val voteCount: Int,
    val totalVotes: Int,
    val place: Int
) {
    val isWinner: Boolean
        get() = place == 1 && voteCount > 0
}
