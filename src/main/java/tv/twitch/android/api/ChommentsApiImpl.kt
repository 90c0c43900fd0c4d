/*
 * Reads and deletes video comments over GraphQL. The public offset-based fetch wraps its offset in
 * Either.Right and delegates to a private overload that can page either by cursor or by content
 * offset. That overload builds the VideoCommentsQuery, and the parser maps the reply into a
 * ChommentResponse. Deletion sends a mutation and keeps only its success or failure.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ChommentModelParser
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.models.chomments.ChommentResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.chomments.pub.ChommentsApi
import tv.twitch.android.util.Either
import tv.twitch.android.util.StringUtils
import tv.twitch.gql.DeleteVideoCommentMutation
import tv.twitch.gql.VideoCommentsQuery

class ChommentsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val chommentModelParser: ChommentModelParser
) : ChommentsApi {

    override fun getChomments(playableId: String, offset: Int): Single<ChommentResponse> {
        return getChomments(playableId, Either.Right(offset))
    }

    /**
     * Left carries a cursor and Right an offset, and exactly one of the two reaches the query. For
     * example, Right(120) gives cursor = null and offset = 120, and the null is still sent as
     * Optional.Present(null).
     */
    private fun getChomments(playableId: String, position: Either<String, Int>): Single<ChommentResponse> {
        // An empty id throws IllegalArgumentException right away, before any Single is built.
        require(playableId.isNotEmpty())
        val (cursor, offset) = when (position) {
            is Either.Left -> position.left to null
            is Either.Right -> null to position.right
        }
        val videoId = StringUtils.removeVodId(playableId)
        val query = VideoCommentsQuery(
            vodId = videoId,
            after = Optional.Present(cursor),
            contentOffsetSeconds = Optional.Present(offset)
        )
        return graphQlService.singleForQuery(
            query = query,
            transformer = chommentModelParser::parseChommentResponse
        )
    }

    override fun deleteChomment(chomment: ChommentModel): Completable {
        require(chomment.id.isNotEmpty())
        return graphQlService.singleForMutation(
            mutation = DeleteVideoCommentMutation(commentID = chomment.id),
            transformer = {}
        ).ignoreElement()
    }
}
