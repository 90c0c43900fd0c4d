/*
 * Loads pages of short-form videos for a following feed and a recommended feed. Both public
 * methods call one private builder that differs only by ShortVideoFeedType. The parser turns each
 * reply into a ClipfinityVideoResponse.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ClipfinityVideoParser
import tv.twitch.android.models.clipfinity.ClipfinityVideoResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.clipfinity.ClipfinityApi
import tv.twitch.gql.ShortFormVideosQuery
import tv.twitch.gql.type.ShortVideoFeedType

class ClipfinityApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val clipfinityVideoParser: ClipfinityVideoParser
) : ClipfinityApi {

    override fun getVideosForFollowingFlow(first: Int, after: String?): Single<ClipfinityVideoResponse> {
        return getShortFormVideos(
            type = ShortVideoFeedType.FOLLOWING,
            first = first,
            after = after
        )
    }

    override fun getVideosForRecommendedFlow(first: Int, after: String?): Single<ClipfinityVideoResponse> {
        return getShortFormVideos(
            type = ShortVideoFeedType.RECOMMENDED,
            first = first,
            after = after
        )
    }

    private fun getShortFormVideos(
        type: ShortVideoFeedType,
        first: Int,
        after: String?
    ): Single<ClipfinityVideoResponse> {
        // first is sent as the page limit. A null after becomes Optional.Absent, so the cursor is
        // left out and the feed starts from its beginning. A non-null after continues from that
        // cursor.
        return graphQlService.singleForQuery(
            query = ShortFormVideosQuery(
                type = type,
                limit = first,
                cursor = Optional.presentIfNotNull(after)
            ),
            transformer = clipfinityVideoParser::parseShortFormVideoResponse
        )
    }
}
