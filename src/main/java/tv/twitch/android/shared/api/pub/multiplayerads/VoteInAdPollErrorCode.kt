/*
 * Lists failure codes for an ad poll vote; each constant's name can become a MadVoteError message.
 */
package tv.twitch.android.shared.api.pub.multiplayerads

enum class VoteInAdPollErrorCode {
    POLL_NOT_FOUND,
    POLL_NOT_ACTIVE,
    VOTE_ID_CONFLICT,
    MAX_VOTE_LIMIT_ERROR,
    MULTI_CHOICE_VOTE_FORBIDDEN,
    INVALID_CHOICE_ID,
    UNKNOWN,
    GQL_UNKNOWN_ENUM
}
