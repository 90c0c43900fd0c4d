/*
 * Three fixed error codes for following a user, one of them UNKNOWN.
 */
package tv.twitch.android.models

enum class FollowUserErrorCode {
    FORBIDDEN,
    TOO_MANY_FOLLOWS,
    UNKNOWN
}
