/*
 * Tracks per-channel chat connections that share one IRC websocket and republishes what happens on
 * them as ChatEvent values on a shared flow. A connect request records the channel as
 * CONNECT_REQUESTED. If the socket isn't up, it opens the socket and starts collectors for socket
 * state and IRC events, and once the state becomes CONNECTED every waiting channel is told to
 * connect. Incoming IRC events are matched to connections by channel name, decoded by the
 * IrcReader, and turned into state changes plus emitted events. When no connection is left in any
 * state but DISCONNECTED on a connected socket, a timer closes the socket. All collectors run in
 * fresh scopes on coroutineDispatcher and update the shared connection map and job fields.
 */
package tv.twitch.chat.library.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tv.twitch.chat.library.ChannelEvent
import tv.twitch.chat.library.ChatChannel
import tv.twitch.chat.library.ChatChannelFactory
import tv.twitch.chat.library.ChatConnectionManager
import tv.twitch.chat.library.ChatEvent
import tv.twitch.chat.library.IrcEvent
import tv.twitch.chat.library.IrcEventComponents
import tv.twitch.chat.library.IrcReader
import tv.twitch.chat.library.IrcWriter
import tv.twitch.chat.library.LoggedInUser
import tv.twitch.chat.library.UserEmoteSetsRepository
import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.irc.IrcSendMessage
import tv.twitch.chat.library.model.ChannelState
import tv.twitch.chat.library.model.EmoteSet
import tv.twitch.chat.library.model.IrcCommand
import tv.twitch.chat.library.util.MCLTimer
import tv.twitch.chat.library.util.TimerFactory
import tv.twitch.chat.library.util.platformTimerFactory
import tv.twitch.chat.library.websocket.WebSocketHelper
import tv.twitch.chat.library.websocket.WebSocketState

internal class ChatConnectionManagerImpl(
    private val webSocketHelper: WebSocketHelper,
    private val userRepository: UserRepository,
    private val chatChannelFactory: ChatChannelFactory,
    private val userEmoteSetsRepository: UserEmoteSetsRepository,
    private val ircReader: IrcReader,
    private val ircWriter: IrcWriter,
    private val logger: Logger = Logger.NoOp,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val timerFactory: TimerFactory = platformTimerFactory
) : ChatConnectionManager {
    /**
     * The initializer assigns the backing field directly, so the custom setter doesn't run for the
     * anonymous user and no emote set collection starts until logIn sets a different user.
     */
    private var loggedInUser: LoggedInUser = userRepository.getAnonymousUser()
        private set(value) {
            logger.d("Setting active user: " + value.userId)
            // Logging in again as an equal user changes nothing. For a different user, channels
            // are disconnected (and reported so) while the old user is still the active one, the
            // socket logged in as that user is closed and the channels built for that user are
            // dropped, so the next connect logs in and builds its channel as the new user. The new
            // value is stored last.
            if (field != value) {
                disconnectFromAll()
                disconnectFromIrc()
                chatConnections.values.toList().forEach { handlePart(it) }
                chatConnections.clear()
                listenForEmoteSetsUpdates(value.userId)
                field = value
            }
        }

    /**
     * Latest emote sets for the active user, written by the collector in listenForEmoteSetsUpdates
     * and read when building outgoing messages; stays empty until that collector first emits.
     */
    private var userEmoteSets: List<EmoteSet> = emptyList()

    /**
     * Keyed by channel id. Entries are replaced, not mutated, on each state change, so a
     * ChatConnection a caller still holds may carry an outdated state. Entries are only removed
     * when the active user changes.
     */
    private val chatConnections = mutableMapOf<Int, ChatConnection>()
    /**
     * Created with no replay or buffer, so emit suspends until every current subscriber takes the
     * event, and an event emitted while nobody collects is dropped.
     */
    private val eventDispatcher: MutableSharedFlow<ChatEvent> = MutableSharedFlow()

    /**
     * Built on first use. Its callback closes the socket, so connectInternal and tryConnectToIrc
     * cancel it to keep a pending close from hitting a socket that is needed again.
     */
    private val disconnectTimer: MCLTimer by lazy { timerFactory.getTimer("DisconnectTimer")}

    /**
     * Handles for the long-running collectors; each is cancelled before being replaced, so
     * repeated starts don't stack collectors of the same kind.
     */
    private var userEmoteSetsJob: Job? = null
    private var webSocketStateUpdates: Job? = null
    private var ircEventUpdates: Job? = null

    override fun logIn(user: LoggedInUser) {
        loggedInUser = user
    }

    override fun connect(channelId: Int, channelName: String?) {
        // A null name is ignored: no connection is created and no state changes.
        if (channelName == null) {
            return
        }

        // Reuses the entry for this id if one exists, even if it was created with another name;
        // the channel info listener is restarted so one listener runs per connection.
        val connection = addChatConnection(channelId, channelName)
        connection.eventListenerJob?.cancel()
        connection.eventListenerJob = listenForChannelUpdates(connection.chatChannel)

        setConnectionState(channelId, ConnectionState.CONNECT_REQUESTED)
        // Every connect on a socket that isn't CONNECTED calls tryConnectToIrc again, which
        // restarts both socket collectors; the channel then waits in CONNECT_REQUESTED until
        // retryConnections sees the CONNECTED state.
        if (webSocketHelper.webSocketState != WebSocketState.CONNECTED) {
            tryConnectToIrc(loggedInUser)
            return
        }

        connectInternal(connection)
    }

    /**
     * Moves a channel to CONNECTING and asks it to connect; CONNECTED is only set once a Join for
     * it arrives. Cancelling the timer keeps a scheduled socket close from dropping this channel.
     */
    private fun connectInternal(connection: ChatConnection) {
        disconnectTimer.cancel()

        setConnectionState(connection.chatChannel.channelId, ConnectionState.CONNECTING)
        connection.chatChannel.connect()
    }

    private fun addChatConnection(channelId: Int, channelName: String): ChatConnection {
        val existingConnection = chatConnections[channelId]
        if (existingConnection != null) {
            return existingConnection
        }

        // The channel is built for whichever user is active now, which is why the user setter
        // clears the map on a user change.
        val newChatChannel = chatChannelFactory.create(loggedInUser, channelId, channelName)
        val newConnection = ChatConnection(newChatChannel, ConnectionState.DISCONNECTED)
        chatConnections[channelId] = newConnection
        return newConnection
    }

    private fun setConnectionState(channelId: Int, connectionState: ConnectionState) {
        // Unknown ids are ignored.
        val existingConnection = chatConnections[channelId] ?: return
        // copy() does not carry the listener job, so hand it over to the new instance
        chatConnections[channelId] = existingConnection.copy(connectionState = connectionState).also {
            it.eventListenerJob = existingConnection.eventListenerJob
        }
    }

    override fun disconnect(channelId: Int) {
        // While the socket isn't CONNECTED, only a channel still waiting in CONNECT_REQUESTED is
        // dropped to DISCONNECTED, with no event emitted; channels in other states are left as
        // they are.
        if (webSocketHelper.webSocketState != WebSocketState.CONNECTED) {
            val pending = chatConnections[channelId]
            if (pending?.connectionState == ConnectionState.CONNECT_REQUESTED) {
                markConnectionDisconnected(pending)
            }
            return
        }

        val connection = chatConnections[channelId]
        if (connection == null) {
            logger.d("No chat connections found for the specified channel: $channelId")
            return
        }

        setConnectionState(connection.chatChannel.channelId, ConnectionState.DISCONNECTING)
        connection.chatChannel.disconnect()

        // Here the timer never starts, because this channel was just set to DISCONNECTING;
        // handlePart tries again once the Part comes back and the channel is DISCONNECTED.
        tryStartIrcDisconnectTimer()
    }

    private fun disconnectFromAll() {
        chatConnections.values.forEach { connection ->
            setConnectionState(connection.chatChannel.channelId, ConnectionState.DISCONNECTING)
            connection.chatChannel.disconnect()
        }
        tryStartIrcDisconnectTimer()
    }

    /**
     * Schedules the socket close only when the socket is CONNECTED and no connection is in a state
     * other than DISCONNECTED; an empty map also qualifies. Example: channel 1 DISCONNECTED and
     * channel 2 CONNECTING keeps the socket open, and once channel 2 parts, the timer starts.
     */
    private fun tryStartIrcDisconnectTimer() {
        if (webSocketHelper.webSocketState != WebSocketState.CONNECTED) {
            return
        }

        if (chatConnections.isNotEmpty()
            && chatConnections.values
                .any { connection -> connection.connectionState != ConnectionState.DISCONNECTED }) {
            return
        }

        disconnectTimer.start(0, 10000) {
            disconnectFromIrc()
        }
    }

    override fun observeChatEvents(): Flow<ChatEvent> {
        // Read-only view of the shared flow; subscribers receive only events emitted after they
        // start collecting.
        return eventDispatcher.asSharedFlow()
    }

    override fun sendMessage(channelId: Int, message: String) {
        // Only the presence of an entry is checked, not its connection state.
        val connection = chatConnections[channelId]
        if (connection == null) {
            logger.e("Attempting to send an IRC message without an active connection")
            return
        }

        val sendMessageChannel = with(connection.chatChannel) {
            IrcSendMessage.Channel(
                userId = loggedInUser.userId,
                username = loggedInUser.username,
                channel = connection.chatChannel.channelName,
                content = message,
                userEmoteSets = userEmoteSets,
                badgesTag = connection.chatChannel.chatChannelProperties.userBadges,
                chatUserInfo = connection.chatChannel.chatChannelProperties.userInfo
            )
        }

        // When the writer returns simulated input, that input is decoded and handled locally as if
        // it came from the server, ahead of the socket send. If splitting it yields null, the
        // method returns and nothing is sent over the socket.
        val simulatedInput = ircWriter.processOutput(sendMessageChannel)?.simulatedInput
        if (simulatedInput != null) {
            val components = ircReader.split(simulatedInput) ?: return
            handleIrcEvent(
                ircReader.processInput(
                    components,
                    loggedInUser,
                    connection.chatChannel.chatChannelProperties
                ),
                connection
            )
        }

        webSocketHelper.send(sendMessageChannel)
    }

    private fun observeWebSocketState(): Job {
        return CoroutineScope(coroutineDispatcher).launch {
            webSocketHelper.observeStateChanges().collect {
                // Avoid collecting more work once cancel() has been called
                ensureActive()
                handleWebSocketStateChange(it)
            }
        }
    }

    /**
     * Runs only for events arriving while the socket isn't CONNECTED. A NOTICE counts as a login
     * failure only when its content equals a listed text exactly. On a match, each channel still
     * in CONNECT_REQUESTED is dropped to DISCONNECTED with an INVALID_LOGIN event, and the socket
     * is closed, which also cancels the collector calling this.
     */
    private fun tryHandleInvalidAuthNotice(components: IrcEventComponents) {
        if (components.command != IrcCommand.NOTICE
            || IRC_NOTICE_INVALID_CREDENTIALS.contains(components.content).not()
        ) {
            return
        }
        logger.e("Chat authentication error: ${components.content}")
        chatConnections.entries.forEach { (_,value) ->
            if (value.connectionState != ConnectionState.CONNECT_REQUESTED) {
                return@forEach
            }

            markConnectionDisconnected(value)
            pushChatEvent(
                ChatEvent(
                    loggedInUser.userId,
                    value.chatChannel.channelId,
                    ChannelEvent.ChatChannelStateChanged(
                        ChannelState.Disconnected,
                        ChannelEvent.ChatChannelStateChanged.Error.INVALID_LOGIN
                    )
                )
            )
        }
        disconnectFromIrc()
    }

    private fun handleWebSocketStateChange(state: WebSocketState) {
        if (state == WebSocketState.CONNECTED) {
            // Connect any channels that are still waiting for a connection
            retryConnections()
        }
    }

    private fun retryConnections() {
        // Channels in other states are left alone, so a channel already CONNECTING or CONNECTED
        // isn't asked to connect twice.
        chatConnections.values.forEach { connection ->
            if (connection.connectionState == ConnectionState.CONNECT_REQUESTED) {
                connectInternal(connection)
            }
        }
    }

    private fun listenForIrcEvents(): Job {
        return CoroutineScope(coroutineDispatcher).launch {
            webSocketHelper.observeIrcEvents().collect {
                // Avoid collecting more work once cancel() has been called
                coroutineContext.ensureActive()

                // Before CONNECTED, events are only checked for an auth failure; after it, events
                // without a channel are dropped and the rest go to every connection whose channel
                // name matches.
                if (webSocketHelper.webSocketState != WebSocketState.CONNECTED) {
                    tryHandleInvalidAuthNotice(it)
                } else {
                    val channel = it.channel ?: return@collect
                    forEachConnection(channel) { connection ->
                        processEventForChannelConnection(it, connection)
                    }
                }
            }
        }
    }

    /**
     * Only channel info changes are forwarded, and the user id comes from the update event itself
     * rather than loggedInUser. Collection stops when markConnectionDisconnected or a later
     * connect cancels the job.
     */
    private fun listenForChannelUpdates(channel: ChatChannel): Job {
        return CoroutineScope(coroutineDispatcher).launch {
            channel.observeUpdateEvents().collect {
                // Avoid collecting more work once cancel() has been called
                coroutineContext.ensureActive()

                if (it is ChatChannel.UpdateEvent.ChannelInfoChanged) {
                    eventDispatcher.emit(
                        ChatEvent(
                            it.userId,
                            it.channelId,
                            ChannelEvent.ChatChannelInfoChanged(it.channelInfo)
                        )
                    )
                }
            }
        }
    }

    private fun processEventForChannelConnection(
        components: IrcEventComponents,
        connection: ChatConnection,
    ) {
        val eventChatChannelProperties = connection.chatChannel.chatChannelProperties
        handleIrcEvent(
            ircReader.processInput(components, loggedInUser, eventChatChannelProperties),
            connection
        )
    }

    /**
     * Join and Part act on the connection the event was routed to, while Chat is dispatched again
     * by the event's own channel name in handleChatEvent; all other event types are ignored.
     */
    private fun handleIrcEvent(ircEvent: IrcEvent, connection: ChatConnection) {
        when (ircEvent) {
            is IrcEvent.Join -> handleJoin(connection)
            is IrcEvent.Part -> handlePart(connection)
            is IrcEvent.Chat -> handleChatEvent(ircEvent)
            is IrcEvent.Mode, is IrcEvent.NamReply -> Unit // No effect
            is IrcEvent.Unknown -> {}
            else -> Unit
        }
    }

    /**
     * Each previous collector is cancelled before a new one is launched, so repeated calls don't
     * leave duplicate collectors running.
     */
    private fun tryConnectToIrc(user: LoggedInUser) {
        disconnectTimer.cancel()

        ircEventUpdates?.cancel()
        ircEventUpdates = listenForIrcEvents()
        webSocketStateUpdates?.cancel()
        webSocketStateUpdates = observeWebSocketState()
        webSocketHelper.connect(user)
    }

    /**
     * After this, no IRC events or socket state changes are handled until tryConnectToIrc starts
     * new collectors; connection states are not touched here.
     */
    private fun disconnectFromIrc() {
        logger.d("Disconnecting from IRC")

        webSocketHelper.disconnect()
        ircEventUpdates?.cancel()
        webSocketStateUpdates?.cancel()
    }

    private fun handleJoin(connection: ChatConnection) {
        setConnectionState(connection.chatChannel.channelId, ConnectionState.CONNECTED)

        pushChatEvent(
            ChatEvent(
                loggedInUser.userId,
                connection.chatChannel.channelId,
                ChannelEvent.ChatChannelStateChanged(ChannelState.Connected)
            )
        )
    }

    /**
     * Cancels the channel's info listener and reports Disconnected. If this was the last channel
     * not yet DISCONNECTED on a connected socket, it also schedules the socket close.
     */
    private fun handlePart(connection: ChatConnection) {
        markConnectionDisconnected(connection)

        pushChatEvent(
            ChatEvent(
                loggedInUser.userId,
                connection.chatChannel.channelId,
                ChannelEvent.ChatChannelStateChanged(ChannelState.Disconnected)
            )
        )
        tryStartIrcDisconnectTimer()
    }

    private fun handleChatEvent(chat: IrcEvent.Chat) {
        // Every connection with the event's channel name gets the update and its own ChatEvent.
        forEachConnection(chat.channelName, action = { connection ->
            connection.chatChannel.update(chat.event, chat.badgesTagInfo)
            pushChatEvent(
                ChatEvent(
                    loggedInUser.userId,
                    connection.chatChannel.channelId,
                    chat.event
                )
            )

        })
    }

    private fun pushChatEvent(event: ChatEvent) {
        // emit is a suspend call, so each event goes out from its own coroutine, letting
        // non-suspending callers return at once.
        CoroutineScope(coroutineDispatcher).launch {
            eventDispatcher.emit(event)
        }
    }

    private fun listenForEmoteSetsUpdates(userId: Int?) {
        // Any previous collection is stopped first; a null id starts none, and userEmoteSets keeps
        // its last value.
        userEmoteSetsJob?.cancel()
        if (userId == null) {
            return
        }

        userEmoteSetsJob = CoroutineScope(coroutineDispatcher).launch {
            userEmoteSetsRepository.observeEmoteSets(userId).collect {
                // Avoid collecting more work once cancel() has been called
                coroutineContext.ensureActive()
                userEmoteSets = it
            }
        }
    }

    private fun forEachConnection(channelName: String, action: (ChatConnection) -> Unit) {
        // Matching is by channel name, so several ids sharing one name would all receive the
        // action.
        chatConnections
            .asSequence()
            .filter { (_, connection) -> connection.chatChannel.channelName == channelName}
            .forEach {
                action(it.value)
            }
    }

    /**
     * Sets DISCONNECTED and cancels the info listener; the same Job object is referenced by the
     * replaced map entry, so cancelling it here stops it for both.
     */
    private fun markConnectionDisconnected(connection: ChatConnection) {
        setConnectionState(connection.chatChannel.channelId, ConnectionState.DISCONNECTED)

        connection.eventListenerJob?.cancel()
        connection.eventListenerJob = null
    }

    private data class ChatConnection(
        val chatChannel: ChatChannel,
        val connectionState: ConnectionState,
    ) {
        /**
         * Declared in the body, so it is left out of copy, equals, hashCode and toString;
         * setConnectionState carries it over by hand.
         */
        var eventListenerJob: Job? = null
    }

    /**
     * Lifecycle as driven here: CONNECT_REQUESTED on connect, CONNECTING once the socket is up,
     * CONNECTED on Join, DISCONNECTING on a leave request, and DISCONNECTED on Part, auth failure
     * or a cancelled pending request.
     */
    private enum class ConnectionState {
        CONNECT_REQUESTED,
        CONNECTING,
        CONNECTED,
        DISCONNECT_REQUESTED,
        DISCONNECTING,
        DISCONNECTED
    }

    companion object {
        /**
         * Notice texts that mark a failed login, compared by exact equality against the NOTICE
         * content.
         */
        private val IRC_NOTICE_INVALID_CREDENTIALS = listOf(
            "Improperly formatted auth",
            "Login unsuccessful",
            "Error logging in",
            "Login authentication failed"
        )
    }
}
