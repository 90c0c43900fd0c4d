/*
 * Result of a poll vote: a singleton success, or an error carrying its cause.
 */
package tv.twitch.android.models

sealed class VoteInPollsResponse {
    object Success : VoteInPollsResponse()
    data class Error(
        val errorCode: VoteInPollError
    ) : VoteInPollsResponse()
}
