/*
 * Creates a video bookmark through a GraphQL mutation and passes the result to
 * CreateVideoBookmarkResponseParser, which turns it into a CreateVideoBookmarkResponse.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.CreateVideoBookmarkResponseParser
import tv.twitch.android.models.CreateVideoBookmarkResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi
import tv.twitch.android.shared.api.pub.IVideoBookmarkApi.BookmarkMedium
import tv.twitch.gql.CreateVideoBookmarkMutation
import tv.twitch.gql.type.CreateVideoBookmarkInput

class VideoBookmarkApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val createVideoBookmarkResponseParser: CreateVideoBookmarkResponseParser,
) : IVideoBookmarkApi {
    override fun createBookmark(
        channelId: String,
        videoId: String?,
        description: String?,
        medium: BookmarkMedium
    ): Single<CreateVideoBookmarkResponse> {
        val mutation = CreateVideoBookmarkMutation(
            input = CreateVideoBookmarkInput(
                broadcastID = Optional.presentIfNotNull(videoId),
                channelID = Optional.Present(channelId),
                description = Optional.presentIfNotNull(description),
                medium = medium.value,
                platform = "android"
            )
        )

        return graphQlService.singleForMutation(
            mutation,
            createVideoBookmarkResponseParser::parseCreateVideoBookmarkResponse
        )
    }
}
