package tv.twitch.android.shared.api.pub.follow

import tv.twitch.android.network.retrofit.ErrorResponse

interface SetFollowGameStateListener {
    fun onSuccess(gameId: String, gameName: String, isFollowing: Boolean)
    /**
     * onError also receives isFollowing, unlike the error callback of IsFollowGameListener.
     */
    fun onError(gameId: String, gameName: String, isFollowing: Boolean, errorResponse: ErrorResponse)
}
