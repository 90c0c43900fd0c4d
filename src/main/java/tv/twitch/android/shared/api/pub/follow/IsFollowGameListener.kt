package tv.twitch.android.shared.api.pub.follow

import tv.twitch.android.network.retrofit.ErrorResponse

/**
 * Both callbacks echo the username and game title, so one listener can serve several queries.
 */
interface IsFollowGameListener {
    fun onSuccess(username: String, title: String, isFollowing: Boolean)
    fun onError(username: String, title: String, errorResponse: ErrorResponse)
}
