/*
 * Blocks, unblocks and lists blocked users through GraphQL. Each mutation's mapper extracts the
 * target user's id, which ignoreElement then drops, so callers learn only success or error. The
 * list query asks for networkFirst and returns bare ids.
 */
package tv.twitch.android.shared.api.two.blocking

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.blocking.BlockContext
import tv.twitch.android.shared.api.pub.blocking.IBlockingApi
import tv.twitch.gql.BlockUserMutation
import tv.twitch.gql.GetBlockedUsersQuery
import tv.twitch.gql.UnblockUserMutation
import tv.twitch.gql.type.BlockUserInput
import tv.twitch.gql.type.UnblockUserInput

class BlockingApi @Inject constructor(
    private val graphQlService: GraphQlService,
) : IBlockingApi {

    /**
     * The mapped id is discarded, so the Completable completes whenever the Single succeeds and
     * errors only when it errors.
     */
    override fun unblockUser(blockedUserId: String): Completable {
        return graphQlService.singleForMutation(
            UnblockUserMutation(UnblockUserInput(targetUserID = blockedUserId)),
            { data -> data.unblockUser?.targetUser?.id }
        ).ignoreElement()
    }

    /**
     * The mutation acts for the signed-in user, so only the reason and the blocked user's id go in the input.
     */
    override fun blockUser(reason: String?, blockeeUserId: String, ctx: BlockContext): Completable {
        // UNKNOWN has no counterpart in the GraphQL enum and becomes null.
        val sourceContext = when (ctx) {
            BlockContext.WHISPER -> tv.twitch.gql.type.BlockContext.WHISPER
            BlockContext.CHAT -> tv.twitch.gql.type.BlockContext.CHAT
            BlockContext.UNKNOWN -> null
        }
        // A null reason is left out of the input by presentIfNotNull, but the context is always
        // Present, so UNKNOWN sends an explicit null instead of omitting the field.
        return graphQlService.singleForMutation(
            BlockUserMutation(
                BlockUserInput(
                    reason = Optional.presentIfNotNull(reason),
                    sourceContext = Optional.Present(sourceContext),
                    targetUserID = blockeeUserId
                )
            ),
            { data -> data.blockUser?.targetUser?.id }
        ).ignoreElement()
    }

    /**
     * A missing user or block list gives an empty list, not an error.
     */
    override fun getBlockedUsers(): Single<List<String>> {
        return graphQlService.singleForQuery(
            GetBlockedUsersQuery(),
            { data -> data.currentUser?.blockedUsers?.map { it.id } ?: emptyList() },
            networkFirst = true
        )
    }
}
