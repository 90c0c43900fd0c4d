package tv.twitch.chat.library

import kotlinx.coroutines.flow.Flow

/**
 * Maintains the chat connection and provides [ChatEvent]s to the observers.
 * Use [ChatConnectionManagerFactory] to create an instance of it.
 */
interface ChatConnectionManager {

    /**
     * Connects the chat with given [channelId] and [channelName]
     */
    fun connect(channelId: Int, channelName: String?)

    /**
     * Disconnects the chat from given [channelId]
     */
    fun disconnect(channelId: Int)

    /**
     * Logs in the given [user]
     */
    fun logIn(user: LoggedInUser)

    /**
     * @return a [Flow] that you can use to observe chat events.
     */
    fun observeChatEvents(): Flow<ChatEvent>

    /**
     * Sends a IRC [message] to the passed in [channelId].
     */
    fun sendMessage(channelId: Int, message: String)
}
