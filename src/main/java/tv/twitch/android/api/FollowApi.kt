/*
 * Wraps follow-related GraphQL queries and mutations for channels and games behind IFollowApi.
 * Each method builds a generated query or mutation from its arguments and hands it to
 * GraphQlService together with a lambda that turns the response data into an app model. Channel
 * and list methods return RxJava Singles, while the game follow check and game follow changes
 * report through caller-supplied listeners. No state is kept between calls beyond the injected
 * service and parsers.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.CurrentUserFollowsQueryResponseParser
import tv.twitch.android.api.parsers.GameModelParser
import tv.twitch.android.models.GameModel
import tv.twitch.android.network.KrakenApi
import tv.twitch.android.network.graphql.GraphQlCallback
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.network.retrofit.ErrorResponse
import tv.twitch.android.shared.api.pub.CurrentUserFollowsQueryResponse
import tv.twitch.android.shared.api.pub.follow.FollowModelResponse
import tv.twitch.android.shared.api.pub.follow.FollowUserResponse
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.api.pub.follow.IsFollowGameListener
import tv.twitch.android.shared.api.pub.follow.SetFollowGameStateListener
import tv.twitch.gql.CurrentUserFollowsQuery
import tv.twitch.gql.FollowGameMutation
import tv.twitch.gql.FollowUserMutation
import tv.twitch.gql.FollowedGamesQuery
import tv.twitch.gql.FollowedUserAtQuery
import tv.twitch.gql.IsFollowingGameQuery
import tv.twitch.gql.IsFollowingUserQuery
import tv.twitch.gql.UnfollowGameMutation
import tv.twitch.gql.UnfollowUserMutation

class FollowApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val currentUserFollowsQueryResponseParser: CurrentUserFollowsQueryResponseParser,
    private val gameModelParser: GameModelParser,
    private val followResponseParser: FollowResponseParser
) : IFollowApi {
    /**
     * Builds the response from three values read from nested nullable fields. The first records
     * whether the follower notification setting is present at all. The second is that setting's
     * value, with absence read as false. The third is true only when canFollow is exactly true, so
     * a missing user or self gives false.
     */
    override fun getChannelFollowState(channelName: String): Single<FollowModelResponse> {
        return graphQlService.singleForQuery(
            IsFollowingUserQuery(login = channelName),
            { data ->
                val notifications =
                    data.user?.self?.follower?.notificationSettings?.isEnabled != null
                val notificationsEnabled =
                    data.user?.self?.follower?.notificationSettings?.isEnabled
                        ?: false
                val isFollowing = data.user?.self?.canFollow == true
                FollowModelResponse(notifications, notificationsEnabled, isFollowing)
            }
        )
    }

    /**
     * The request asks to disable notifications when the caller does not want them; for example,
     * wantsNotifications = true sends disableNotifications = false.
     */
    override fun followChannel(targetId: String, wantsNotifications: Boolean): Single<FollowUserResponse> {
        return graphQlService.singleForMutation(
            FollowUserMutation(targetId, disableNotifications = !wantsNotifications),
            { data: FollowUserMutation.Data ->
                val notificationsDisabled =
                    data.followUser?.follow?.disableNotifications ?: true
                // A reported error takes precedence over any follow data in the same response, so
                // the caller gets Error with the code mapped through FollowResponseParser.
                data.followUser?.error?.let { error ->
                    return@singleForMutation FollowUserResponse.Error(
                        errorCode = followResponseParser.mapFollowUserError(error.code)
                    )
                }
                // When no follow object comes back, notificationsDisabled falls back to true and
                // the result is Success(false).
                FollowUserResponse.Success(!notificationsDisabled)
            }
        )
    }

    /**
     * The result is the returned follow's disableNotifications flag, or false when the payload or
     * follow is absent.
     */
    override fun unfollowChannel(targetId: String): Single<Boolean> {
        return graphQlService.singleForMutation(
            UnfollowUserMutation(targetId = targetId),
            { data: UnfollowUserMutation.Data ->
                data.unfollowUser?.follow?.disableNotifications ?: false
            }
        )
    }

    /**
     * Reports through the listener rather than a Single, and passes username and game back
     * unchanged so the listener can match each reply to its request.
     */
    override fun getIsFollowingGame(username: String, game: String, callback: IsFollowGameListener) {
        // The parsing lambda yields true only when followedAt is present and not blank, so a null
        // or empty value reads as not following.
        graphQlService.query(
            IsFollowingGameQuery(game),
            object : GraphQlCallback<Boolean> {
                override fun onRequestSucceeded(result: Boolean) {
                    callback.onSuccess(username = username, title = game, isFollowing = result)
                }

                override fun onRequestFailed() {
                    // Every failure is reported as UnknownError, because onRequestFailed receives
                    // no details about the failed request.
                    val errorResponse = ErrorResponse.create(KrakenApi.ErrorType.UnknownError)
                    callback.onError(username = username, title = game, errorResponse = errorResponse)
                }
            },
            { data: IsFollowingGameQuery.Data ->
                data.game?.self?.follow?.followedAt.isNullOrBlank().not()
            }
        )
    }

    /**
     * The game id is sent to the mutation as a decimal string. On success the title is the name
     * from the parsed returned game; on failure it falls back to the gameName argument. newState
     * is true on both paths.
     */
    override fun followGame(username: String, gameName: String, gameId: Long, callback: SetFollowGameStateListener) {
        graphQlService.mutate(
            FollowGameMutation(gameId = gameId.toString()),
            object : GraphQlCallback<GameModel> {
                override fun onRequestSucceeded(followedGame: GameModel) {
                    callback.onSuccess(username = username, title = followedGame.name, newState = true)
                }

                override fun onRequestFailed() {
                    val errorResponse = ErrorResponse.create(KrakenApi.ErrorType.UnknownError)
                    callback.onError(username = username, title = gameName, newState = true, errorResponse = errorResponse)
                }
            },
            { data: FollowGameMutation.Data ->
                gameModelParser.parseGameModel(data.followGame?.game?.gameModelFragment)
            }
        )
    }

    /**
     * Mirrors followGame using UnfollowGameMutation, whose id argument is spelled gameID, and
     * reports newState as false on both paths.
     */
    override fun unfollowGame(username: String, gameName: String, gameId: Long, callback: SetFollowGameStateListener) {
        graphQlService.mutate(
            UnfollowGameMutation(gameID = gameId.toString()),
            object : GraphQlCallback<GameModel> {
                override fun onRequestSucceeded(unfollowedGame: GameModel) {
                    callback.onSuccess(username = username, title = unfollowedGame.name, newState = false)
                }

                override fun onRequestFailed() {
                    val errorResponse = ErrorResponse.create(KrakenApi.ErrorType.UnknownError)
                    callback.onError(username = username, title = gameName, newState = false, errorResponse = errorResponse)
                }
            },
            { data: UnfollowGameMutation.Data ->
                gameModelParser.parseGameModel(
                    data.unfollowGame?.game?.gameModelFragment
                )
            }
        )
    }

    override fun getFollowsForCurrentUser(
        limit: Int,
        cursor: String?,
        currentResponse: CurrentUserFollowsQueryResponse?,
        showOnlineChannels: Boolean
    ): Single<CurrentUserFollowsQueryResponse> {
        // limit is always sent, while a null cursor leaves after absent so the first page is
        // requested. The earlier response is handed to the parser as previousModel together with
        // showOnlineChannels.
        return graphQlService
            .singleForQuery(
                CurrentUserFollowsQuery(
                    limit = Optional.Present(limit),
                    after = Optional.presentIfNotNull(cursor)
                ),
                { data ->
                    currentUserFollowsQueryResponseParser
                        .parseCurrentUserFollowsQueryResponse(
                            data = data,
                            previousModel = currentResponse,
                            showOnlineChannels = showOnlineChannels
                        )
                },
                true
            )
    }

    override fun getFollowedGames(limit: Int): Single<List<GameModel>> {
        // The parser is passed as a method reference and receives the whole response data.
        return graphQlService
            .singleForQuery(
                FollowedGamesQuery(first = Optional.Present(limit)),
                gameModelParser::parseGameModel,
                true
            )
    }

    /**
     * Maps to the follower's followedAt, which is null when the user, self or follower entry is
     * missing.
     */
    override fun getFollowedAt(channelName: String): Single<String> {
        return graphQlService
            .singleForQuery(
                FollowedUserAtQuery(login = Optional.Present(channelName)),
                { data: FollowedUserAtQuery.Data -> data.user?.self?.follower?.followedAt },
                true
            )
    }
}
