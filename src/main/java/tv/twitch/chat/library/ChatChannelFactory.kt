/*
 * Creates ChatChannelImpl instances that share this factory's logger, WebSocket helper and
 * coroutine dispatcher, so channels differ only in id, name and logged-in user.
 */
package tv.twitch.chat.library

import kotlinx.coroutines.CoroutineDispatcher

import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.websocket.WebSocketHelper

class ChatChannelFactory(private val logger: Logger, private val webSocketHelper: WebSocketHelper, private val coroutineDispatcher: CoroutineDispatcher) {
    fun create(user: LoggedInUser, channelId: Int, channelName: String): ChatChannel =
        ChatChannelImpl(channelId, channelName, user, logger, webSocketHelper, coroutineDispatcher)
}
