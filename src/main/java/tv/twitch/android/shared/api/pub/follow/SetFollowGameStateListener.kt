package tv.twitch.android.shared.api.pub.follow

import tv.twitch.android.network.retrofit.ErrorResponse

interface SetFollowGameStateListener {
    fun onSuccess(username: String, title: String, newState: Boolean)
    /**
     * onError also receives the attempted newState, unlike the error callback of IsFollowGameListener.
     */
    fun onError(username: String, title: String, newState: Boolean, errorResponse: ErrorResponse)
}
