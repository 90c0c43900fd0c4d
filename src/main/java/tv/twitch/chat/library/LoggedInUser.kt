/*
 * Immutable identity and optional OAuth token for the signed-in chat user.
 */
package tv.twitch.chat.library

data class LoggedInUser(
    val userId: Int,
    val displayName: String,
    val username: String,
    val oauthToken: String?
)
