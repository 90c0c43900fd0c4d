package tv.twitch.android.shared.api.pub.follow

import tv.twitch.android.network.retrofit.ErrorResponse

/**
 * Both callbacks echo gameId and gameName, so one listener can serve several queries.
 */
interface IsFollowGameListener {
    fun onSuccess(gameId: String, gameName: String, isFollowing: Boolean)
    fun onError(gameId: String, gameName: String, errorResponse: ErrorResponse)
}
