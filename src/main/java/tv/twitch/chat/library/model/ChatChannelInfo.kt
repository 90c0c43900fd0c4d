/*
 * Holds a channel's name, broadcaster language and local user restriction, all nullable and
 * defaulting to null.
 */
package tv.twitch.chat.library.model

data class ChatChannelInfo(
    val name: String? = null,
    val broadcasterLanguage: String? = null,
    val localUserRestriction: ChatRestrictionReason? = null,
)
