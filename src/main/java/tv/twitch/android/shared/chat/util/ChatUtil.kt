package tv.twitch.android.shared.chat.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import javax.inject.Inject
import tv.twitch.chat.ChatMessageInfo
import tv.twitch.chat.ChatUserInfo

/**
 * Reads a chat user's role and a message's sender.
 */
class ChatUtil @Inject constructor() {

    /**
     * Sets a line of the app's own (not a user's message) apart: the whole text in italics.
     */
    fun markupSystemMessage(message: Spannable) {
        message.setSpan(StyleSpan(Typeface.ITALIC), 0, message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun isBroadcaster(userInfo: ChatUserInfo?): Boolean = userInfo?.userMode?.broadcaster == true

    /**
     * The broadcaster counts as a moderator of their own channel.
     */
    fun isMod(userInfo: ChatUserInfo?): Boolean = userInfo?.userMode?.moderator == true || isBroadcaster(userInfo)

    fun isMessageFromCurrentUser(messageInfo: ChatMessageInfo?, username: String?): Boolean =
        username != null && messageInfo?.userName.equals(username, ignoreCase = true)
}
