/*
 * Holds timed-out, banned and moderator chat flags, each defaulting to false.
 */
package tv.twitch.android.models

data class ChatStatusModel(
    val isTimedOut: Boolean = false,
    val isBanned: Boolean = false,
    val isModerator: Boolean = false
)
