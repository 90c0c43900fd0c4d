/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.model

data class ChatUserInfo(
    val userName: String = "",
    val displayName: String? = null,
    val userMode: ChatUserMode = ChatUserMode(),
    val nameColorARGB: UInt? = null,
    val userId: Int? = null
)
