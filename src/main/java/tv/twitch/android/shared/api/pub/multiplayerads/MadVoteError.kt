/*
 * Exception whose message is the name of the given vote error code.
 */
package tv.twitch.android.shared.api.pub.multiplayerads

class MadVoteError(errorCode: VoteInAdPollErrorCode) : IllegalStateException(errorCode.toString())
