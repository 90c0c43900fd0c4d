/*
 * Loads a watch-party owner's party model and a playback token through GraphQL on GraphQlService,
 * each as an RxJava Single. The user object from each response is passed to the matching
 * UserWatchPartyModelParser method. Both queries take the owner's numeric id as its decimal
 * string, for example 42 becomes "42".
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.UserWatchPartyModelParser
import tv.twitch.android.models.watchparties.UserWatchPartyModel
import tv.twitch.android.models.watchparties.WatchPartyPlaybackResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.watchparty.UserWatchPartyApi
import tv.twitch.gql.UserByIdWatchPartyQuery
import tv.twitch.gql.WatchPartyPlaybackTokenQuery

class UserWatchPartyApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val userWatchPartyModelParser: UserWatchPartyModelParser
) : UserWatchPartyApi {

    override fun getUserWatchParty(ownerId: Int): Single<UserWatchPartyModel> {
        return graphQlService.singleForQuery(
            query = UserByIdWatchPartyQuery(Optional.Present(ownerId.toString())),
            transformer = { userByIdWatchPartyResponse ->
                userByIdWatchPartyResponse.user?.let { userWatchPartyModelParser.parseUserWatchPartyModel(it) }
            },
            true
        )
    }

    override fun getPlaybackToken(ownerId: Int, accessToken: String): Single<WatchPartyPlaybackResponse> {
        // The owner id and access token are both wrapped as Present, so neither is dropped from
        // the query. With no user in the response, parsePlaybackResponse is skipped and the
        // transformer returns null.
        return graphQlService.singleForQuery(
            query = WatchPartyPlaybackTokenQuery(
                Optional.Present(ownerId.toString()),
                Optional.Present(accessToken)
            ),
            transformer = { watchPartyPlaybackTokenResponse ->
                watchPartyPlaybackTokenResponse.user?.let { userWatchPartyModelParser.parsePlaybackResponse(it) }
            }
        )
    }
}
