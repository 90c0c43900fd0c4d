/*
 * Models a follow outcome as a sealed type, so a when over it is exhaustive: Success carries the
 * notification setting, and Error carries a FollowUserErrorCode.
 */
package tv.twitch.android.shared.api.pub.follow

import tv.twitch.android.models.FollowUserErrorCode

sealed class FollowUserResponse {
    data class Success(val notificationsEnabled: Boolean) : FollowUserResponse()
    data class Error(val errorCode: FollowUserErrorCode) : FollowUserResponse()
}
