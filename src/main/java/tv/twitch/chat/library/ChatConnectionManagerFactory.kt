/*
 * Builds a ChatConnectionManager around one WebSocketHelperImpl. The same helper is handed to the
 * ChatChannelFactory, so channel JOIN and PART messages travel over the socket the manager uses.
 */
package tv.twitch.chat.library

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.internal.ChatConnectionManagerImpl
import tv.twitch.chat.library.internal.UserRepositoryImpl
import tv.twitch.chat.library.websocket.WebSocketFactory
import tv.twitch.chat.library.websocket.WebSocketHelperImpl

class ChatConnectionManagerFactory {

    /**
     * The dispatcher defaults to Dispatchers.Main and is shared by the socket helper, the channel
     * factory and the manager.
     */
    fun create(
        // one of the [WebSocketFactory]'s, or your own implementation
        socketFactory: WebSocketFactory,
        // optional; nothing is logged when null
        logger: Logger? = null,
        // repository of the user's emote sets
        userEmoteSetsRepository: UserEmoteSetsRepository,
        coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
    ): ChatConnectionManager {
        // Every call opens a new socket to the secure WebSocket host. A null logger becomes
        // Logger.NoOp here and for each collaborator below.
        val webSocketHelper = WebSocketHelperImpl(
            logger ?: Logger.NoOp,
            socketFactory.createWebSocket(ChatHost.WSS.url),
            coroutineDispatcher,
        )
        return ChatConnectionManagerImpl(
            webSocketHelper = webSocketHelper,
            userRepository = UserRepositoryImpl(),
            chatChannelFactory = ChatChannelFactory(
                logger = logger ?: Logger.NoOp,
                webSocketHelper = webSocketHelper,
                coroutineDispatcher = coroutineDispatcher,
            ),
            userEmoteSetsRepository = userEmoteSetsRepository,
            ircReader = IrcReader(logger ?: Logger.NoOp),
            ircWriter = IrcWriter(logger ?: Logger.NoOp),
            logger = logger ?: Logger.NoOp,
            coroutineDispatcher = coroutineDispatcher,
        )
    }
}
