package tv.twitch.android.shared.chat.chatsource

import tv.twitch.chat.ChatLiveMessage

/**
 * Hears the chat list's binder: which channel the list shows, and the messages it has just added.
 */
interface IMessageListAdapterBinderListener {
    /**
     * A batch built for another channel than the shown one is dropped.
     */
    fun isCurrentlyShowingChannel(channelId: Int): Boolean

    fun onChatMessagesSent(messages: List<ChatLiveMessage>)
}
