/*
 * Declares reactive fetches of a chat user and of their chat status within a channel.
 */
package tv.twitch.android.provider.chat

import io.reactivex.Single
import tv.twitch.android.models.ChatStatusModel
import tv.twitch.android.models.social.ChatUser

interface ChatUserApi {

    /**
     * The channel id is an Int here but a String in both status lookups.
     */
    fun getChatUser(chatId: String, channelId: Int, forceRefresh: Boolean): Single<ChatUser>
    fun getChatStatus(chatId: String, channelId: String): Single<ChatStatusModel>
    fun getChatUserStatus(channelId: String, displayName: String): Single<ChatUser>
}
