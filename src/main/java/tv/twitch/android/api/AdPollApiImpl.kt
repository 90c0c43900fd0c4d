/*
 * Casts a vote in a multiplayer ad poll through a GraphQL mutation and reports only success or
 * failure as a Completable. Each call attaches a freshly generated vote id. If the response
 * carries an error code, that code is translated from the generated GraphQL enum to the shared
 * public enum and thrown as MadVoteError.
 */
package tv.twitch.android.api

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.multiplayerads.AdPollApi
import tv.twitch.android.shared.api.pub.multiplayerads.MadVoteError
import tv.twitch.gql.VoteInAdPollMutation
import tv.twitch.gql.type.VoteInAdPollErrorCode
import tv.twitch.gql.type.VoteInAdPollInput

class AdPollApiImpl @Inject constructor(
    private val graphQlService: GraphQlService
) : AdPollApi {

    override fun voteInMultiplayerAdPoll(
        choiceId: String,
        pollId: String,
        userId: String
    ): Completable {
        // A new id is made on every invocation, so repeating the call never resends an earlier id.
        val voteId = UUID.randomUUID().toString()
        // The transformer's Unit result is discarded by ignoreElement, leaving callers with only
        // completion or an error.
        return graphQlService.singleForMutation(
            VoteInAdPollMutation(
                input = VoteInAdPollInput(
                    choiceID = choiceId,
                    pollID = pollId,
                    userID = userId,
                    voteID = voteId
                )
            ),
            transformer = {
                val code = it.voteInAdPoll?.error?.code
                if (code != null) {
                    // Only a non-null error code throws. A null voteInAdPoll payload or a null
                    // error is treated as a completed vote.
                    throw MadVoteError(code.fromGql())
                }
            }
        ).ignoreElement()
    }

    /**
     * Maps each generated code to the public code of the same name. Apollo's UNKNOWN__ case, used
     * for server values the client does not recognise, becomes GQL_UNKNOWN_ENUM so it stays
     * distinct from the server's own UNKNOWN. This when has no else branch, so any newly generated
     * case must be mapped before the code compiles.
     */
    private fun VoteInAdPollErrorCode.fromGql() = when (this) {
        VoteInAdPollErrorCode.POLL_NOT_FOUND -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.POLL_NOT_FOUND
        VoteInAdPollErrorCode.POLL_NOT_ACTIVE -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.POLL_NOT_ACTIVE
        VoteInAdPollErrorCode.VOTE_ID_CONFLICT -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.VOTE_ID_CONFLICT
        VoteInAdPollErrorCode.MAX_VOTE_LIMIT_ERROR -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.MAX_VOTE_LIMIT_ERROR
        VoteInAdPollErrorCode.MULTI_CHOICE_VOTE_FORBIDDEN -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.MULTI_CHOICE_VOTE_FORBIDDEN
        VoteInAdPollErrorCode.INVALID_CHOICE_ID -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.INVALID_CHOICE_ID
        VoteInAdPollErrorCode.UNKNOWN -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.UNKNOWN
        VoteInAdPollErrorCode.UNKNOWN__ -> tv.twitch.android.shared.api.pub.multiplayerads.VoteInAdPollErrorCode.GQL_UNKNOWN_ENUM
    }
}
