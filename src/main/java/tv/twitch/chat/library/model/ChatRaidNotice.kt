/*
 * Immutable value describing a raid announcement and the user who raided.
 */
package tv.twitch.chat.library.model

data class ChatRaidNotice(
    val systemMessage: String,
    val profileImageUrl: String,
    val raidingUserInfo: UserInfo,
    val viewerCount: Int,
)
