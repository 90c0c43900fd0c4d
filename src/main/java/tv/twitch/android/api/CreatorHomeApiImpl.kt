/*
 * Fetches a channel's offline banner over GraphQL: the channel id goes into an OfflineBannerQuery,
 * GraphQlService runs it as a Single, and CreatorHomeParser turns the response into an
 * OfflineBannerResponse.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.CreatorHomeParser
import tv.twitch.android.feature.creator.main.pub.CreatorHomeApi
import tv.twitch.android.models.OfflineBannerResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.gql.OfflineBannerQuery

class CreatorHomeApiImpl @Inject constructor(
    private val creatorHomeParser: CreatorHomeParser,
    private val gqlService: GraphQlService
) : CreatorHomeApi {

    override fun getOfflineBannerUrlForUser(channelId: String): Single<OfflineBannerResponse> {
        // The id is wrapped in Optional.Present, so the query variable is always sent instead of
        // being left absent.
        val query = OfflineBannerQuery(Optional.Present(channelId))
        return gqlService.singleForQuery(query, { response ->
            creatorHomeParser.parseOfflineBannerUrl(response)
        })
    }
}
