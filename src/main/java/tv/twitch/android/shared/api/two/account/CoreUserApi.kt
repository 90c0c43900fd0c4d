/*
 * Implements the core user lookups by running GraphQL queries through the shared service and
 * converting results with the user parsers. Each call builds a query, supplies a mapper from
 * response data to a model, and returns a Single; most mappers throw a Throwable when expected
 * data is absent.
 */
package tv.twitch.android.shared.api.two.account

import com.apollographql.apollo3.api.Optional

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.core.apollo.schema.CoreUserModelParser
import tv.twitch.android.models.LoggedInUserInfoModel
import tv.twitch.android.models.UserModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.gql.LoggedInUserQuery
import tv.twitch.gql.UserIdQuery
import tv.twitch.gql.UserbyLoginQuery
import tv.twitch.gql.UsersByIdsQuery

/**
 * Fetches user data through GraphQL queries.
 */
class CoreUserApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val userModelParser: CoreUserModelParser,
    private val loggedInUserInfoModelParser: LoggedInUserInfoModelParser
) : ICoreUserApi {

    override fun getLoggedInUser(): Single<LoggedInUserInfoModel> = graphQlService.singleForQuery(
        LoggedInUserQuery(),
        {
            // Needs both the current user fragment and the account fragment; a null currentUser
            // throws "no user found.".
            it.currentUser?.let { currentUser ->
                loggedInUserInfoModelParser.fromCurrentUserModelFragment(
                    currentUser.currentUserModelFragment,
                    currentUser.userAccountModelFragment
                )
            } ?: throw Throwable("no user found.")
        },
        true
    )

    override fun getUser(username: String): Single<UserModel> = graphQlService.singleForQuery(
        UserbyLoginQuery(Optional.Present(username)),
        {
            // A missing user or user fragment throws "no user found".
            it.user?.userModelFragment?.let { userModelFragment ->
                userModelParser.fromUserModelFragment(userModelFragment)
            } ?: throw Throwable("no user found")
        },
        true
    )

    /**
     * useCache is passed through to the service; unlike the other calls, this mapper returns the
     * id, possibly null, without throwing.
     */
    override fun getUserId(login: String, useCache: Boolean): Single<String> = graphQlService.singleForQuery(
        UserIdQuery(Optional.Present(login)),
        {
            it.user?.id
        },
        false,
        useCache
    )

    /**
     * Keeps the response order; one null entry throws for the whole list, e.g. a null second user
     * gives "no user found at index 1", and a null list names all requested ids.
     */
    override fun getUsersByIds(userIds: List<String>): Single<List<UserModel>> = graphQlService.singleForQuery(
        UsersByIdsQuery(Optional.Present(userIds)),
        { response ->
            response.users?.mapIndexed { i, user ->
                user?.userModelFragment?.let { userModelFragment ->
                    userModelParser.fromUserModelFragment(userModelFragment)
                } ?: throw Throwable("no user found at index $i")
            } ?: throw Throwable("no users with $userIds ids found")
        }
    )
}
