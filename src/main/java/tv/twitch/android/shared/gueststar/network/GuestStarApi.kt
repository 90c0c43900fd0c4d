/*
 * Runs the guest star session GraphQL query for one channel and maps the returned data through the
 * session parser into a single parsed response.
 */
package tv.twitch.android.shared.gueststar.network

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.gql.GuestStarSessionQuery
import tv.twitch.gql.type.GuestStarSessionOptions

class GuestStarApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val guestStarSessionParser: GuestStarSessionParser
) {
    /**
     * isRestrictedUser defaults to false and is passed straight through as a query argument.
     */
    fun getGuestStarSession(
        channelId: String,
        isRestrictedUser: Boolean = false
    ): Single<GuestStarSessionResponse> = graphQlService.singleForQuery(
        GuestStarSessionQuery(
            GuestStarSessionOptions(
                Optional.presentIfNotNull(channelId)
            ),
            isRestrictedUser
        ),
        guestStarSessionParser::parseGuestStarSessionResponse
    )
}
