/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.model

data class UserInfo(
    val userId: Int,
    val createdTimestamp: Int?,
    val userName: String,
    val displayName: String,
    val bio: String? = null,
    val logoImageUrl: String? = null
)
