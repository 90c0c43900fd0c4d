/*
 * Combines a chat user with a chat status model into one resulting ChatUser.
 */
package tv.twitch.android.provider.chat

import tv.twitch.android.models.ChatStatusModel
import tv.twitch.android.models.social.ChatUser

interface ChatUserParser {

    fun parseChatUser(chatUser: ChatUser, chatStatus: ChatStatusModel): ChatUser
}
