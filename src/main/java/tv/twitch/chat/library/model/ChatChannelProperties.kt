/*
 * Groups user info, channel info, restrictions and a badge string; every property is a var, so
 * holders can replace any part in place.
 */
package tv.twitch.chat.library.model

data class ChatChannelProperties(
    var userInfo: ChatUserInfo = ChatUserInfo(),
    var channelInfo: ChatChannelInfo = ChatChannelInfo(),
    var restrictions: ChatChannelRestrictions = ChatChannelRestrictions(),
    var userBadges: String = "",
)
