/*
 * Declares follow operations for channels and games. The channel calls return RxJava Singles,
 * while following, unfollowing and checking a game report through listener callbacks instead of a
 * return value.
 */
package tv.twitch.android.shared.api.pub.follow

import io.reactivex.Single
import tv.twitch.android.models.GameModel
import tv.twitch.android.shared.api.pub.CurrentUserFollowsQueryResponse

/**
 * Interface for follow-related communications.
 */
interface IFollowApi {

    fun getChannelFollowState(channelId: String): Single<FollowModelResponse>
    /**
     * Only limit is required, so a caller can request a page without a cursor, a previous response
     * or a refresh.
     */
    fun getFollowsForCurrentUser(
        limit: Int,
        cursor: String? = null,
        previous: CurrentUserFollowsQueryResponse? = null,
        refresh: Boolean = false
    ): Single<CurrentUserFollowsQueryResponse>

    fun followChannel(channelId: String, enableNotifications: Boolean): Single<FollowUserResponse>
    /**
     * Unlike followChannel, the result is a plain Boolean with no error code.
     */
    fun unfollowChannel(channelId: String): Single<Boolean>
    fun getFollowedAt(userIdStr: String): Single<String>

    fun getFollowedGames(limit: Int): Single<List<GameModel>>
    /**
     * Returns nothing, so the outcome arrives only through followListener, whose error callback
     * also receives the attempted state.
     */
    fun followGame(gameId: String, gameName: String, time: Long, followListener: SetFollowGameStateListener)
    fun unfollowGame(gameId: String, gameName: String, time: Long, followListener: SetFollowGameStateListener)
    fun getIsFollowingGame(gameId: String, gameName: String, followListener: IsFollowGameListener)
}
