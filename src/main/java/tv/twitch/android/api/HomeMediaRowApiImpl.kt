/*
 * Fetches channel recommendations for the home media row, along with the current user's viewed
 * videos, in one GraphQL query. Each call sends a fixed count, a new random UUID, the media row
 * location string and an android client context. The transformer parses streams and VODs with the
 * injected parsers and drops any entry that fails to parse.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.api.parsers.StreamModelParser
import tv.twitch.android.core.apollo.schema.CoreVodModelParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.RecommendedStreamsLocation
import tv.twitch.android.shared.api.pub.homemediarow.ChannelRecsResponseModel
import tv.twitch.android.shared.api.pub.homemediarow.HomeMediaRowApi
import tv.twitch.android.shared.api.pub.homemediarow.RecommendedStream
import tv.twitch.gql.TabletHomeRowChannelRecsQuery
import tv.twitch.gql.type.RecommendationsContext

class HomeMediaRowApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val vodModelParser: CoreVodModelParser,
    private val streamModelParser: StreamModelParser
) : HomeMediaRowApi {

    companion object {
        /**
         * Passed as the query's id argument.
         */
        private const val BROWSE_COUNT = 10
    }

    override fun getChannelRecommendations(): Single<ChannelRecsResponseModel> {

        val recsId = Optional.Present(BROWSE_COUNT)
        // A new UUID is made on every call, so no two requests share one.
        val recsUuid = UUID.randomUUID().toString()
        val location = RecommendedStreamsLocation.ANDROID_MEDIA_ROW.locationString
        val context = RecommendationsContext(clientApp = Optional.Present("android"))

        return graphQlService.singleForQuery(
            query = TabletHomeRowChannelRecsQuery(
                id = recsId,
                uuid = recsUuid,
                location = location,
                context = context
            ),
            transformer = { response ->

                val streams = response.recommendedStreams?.edges?.mapNotNull { edge ->
                    val streamModel = streamModelParser.parseStreamModel(edge.node?.streamModelFragment)
                    streamModel?.let {
                        // Each parsed stream keeps the tracking ID of its edge; an edge whose
                        // stream fails to parse is dropped with its ID.
                        RecommendedStream(it, edge.trackingID)
                    }
                } ?: emptyList()

                val vods = response.currentUser?.viewedVideos?.edges?.mapNotNull {
                    // Null edges and unparseable VODs are skipped, and a missing current user
                    // gives an empty VOD list.
                    vodModelParser.parseVodModel(it?.node?.vodModelFragment)
                } ?: emptyList()

                ChannelRecsResponseModel(streams, vods)
            },
            true,
            false,
            true
        )
    }
}
