/*
 * Drives an IRC session over a WebSocket and tracks its connection state. Construction starts a
 * coroutine that collects raw socket messages, splits them into lines and parses each line with
 * IrcReader. It reacts to welcome and PING itself, then republishes every parsed event. connect
 * moves from DISCONNECTED to CONNECTING, opens the socket and sends CAP, PASS and NICK. The state
 * becomes CONNECTED only when the welcome reply arrives through that collector, and each real
 * state change is also pushed to a shared flow.
 */
package tv.twitch.chat.library.websocket

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import tv.twitch.chat.library.IrcEventComponents
import tv.twitch.chat.library.IrcReader
import tv.twitch.chat.library.IrcWriter
import tv.twitch.chat.library.LoggedInUser
import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.internal.IrcCapabilities
import tv.twitch.chat.library.internal.IrcCapability
import tv.twitch.chat.library.irc.IrcSendMessage
import tv.twitch.chat.library.model.IrcCommand

class WebSocketHelperImpl(
        private val logger: Logger = Logger.NoOp,
        private val webSocket: WebSocket,
        private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
        internal val ircReader: IrcReader = IrcReader(logger),
        private val ircWriter: IrcWriter = IrcWriter(logger)
) : WebSocketHelper {

    /**
     * Both flows are built with no replay or buffer. emit suspends until every current subscriber
     * takes the value, and a value emitted with no subscribers is dropped, so late observers miss
     * earlier events and states.
     */
    internal val ircEventDispatcher: MutableSharedFlow<IrcEventComponents> = MutableSharedFlow()
    private val webSocketStateDispatcher: MutableSharedFlow<tv.twitch.chat.library.websocket.WebSocketState> = MutableSharedFlow()
    /**
     * Written both by connect and disconnect callers and by the collector coroutine. It starts as
     * DISCONNECTED so that the first connect is allowed.
     */
    private var currentState = WebSocketState.DISCONNECTED

    private val ircCapabilities = IrcCapabilities(
            "REQ",
            listOf(
                    IrcCapability.Tags,
                    IrcCapability.Commands
            )
    )

    /**
     * Collection begins as soon as the object exists, before any connect call.
     */
    init {
        listenForSocketMessages()
    }

    override val webSocketState: tv.twitch.chat.library.websocket.WebSocketState
        get() = currentState

    private fun setWebSocketState(newState: tv.twitch.chat.library.websocket.WebSocketState) {
        // Repeated states are ignored, so observers see only real transitions; e.g. disconnecting
        // while already DISCONNECTED emits nothing.
        if (newState != currentState) {
            currentState = newState
            pushWebSocketStateChange(newState)
        }
    }

    private fun pushWebSocketStateChange(state: tv.twitch.chat.library.websocket.WebSocketState) {
        // Emitting from a new coroutine keeps this non-suspending setter from waiting on slow
        // subscribers. Each change launches its own coroutine.
        CoroutineScope(coroutineDispatcher).launch {
            webSocketStateDispatcher.emit(state)
        }
    }

    private fun listenForSocketMessages() {
        CoroutineScope(coroutineDispatcher).launch {
            // One socket message may hold several IRC lines. E.g. "PING :a\r\nPING :b\r\n" is
            // trimmed and split on newline into two lines, and each line is trimmed again to drop
            // its carriage return. Lines that IrcReader returns null for are skipped.
            webSocket.observeSocketMessages().collect { message ->
                message.trim()
                        .split("\n")
                        .map {
                            it.trim()
                        }.forEach { lineIn ->
                            ircReader.split(lineIn)?.let { components ->
                                handleIrcEvent(components)
                                // Each event is handled before it is emitted, so a subscriber that
                                // sees the welcome event already reads CONNECTED from
                                // webSocketState.
                                ircEventDispatcher.emit(components)
                            }
                        }
            }
        }
    }

    override fun connect(user: LoggedInUser) {
        // Early exit if we're already connected, or are connecting
        if (currentState != WebSocketState.DISCONNECTED) { return }

        // The state is set before the blocking connect call, so a repeat connect made in the
        // meantime returns early.
        setWebSocketState(WebSocketState.CONNECTING)

        val result = webSocket.connect()
        // On success the state stays CONNECTING. Only the server's welcome reply, handled in
        // handleIrcEvent, moves it to CONNECTED.
        when (result) {
            ConnectResponseType.ConnectError,
            ConnectResponseType.Timeout -> {
                logger.e("Error initiating chat connection: ${result.name}")
                // Returning to DISCONNECTED lets connect be called again.
                setWebSocketState(WebSocketState.DISCONNECTED)
            }
            ConnectResponseType.Success -> authenticateUserOnIrc(user)
        }
    }

    private fun authenticateUserOnIrc(user: LoggedInUser) {
        // Builds a colon followed by each capability's value, joined with spaces; e.g. values A
        // and B give ":A B".
        val capabilitiesString = ":${ircCapabilities.capabilities.joinToString(separator = " ", transform =  {it.value }) }"
        // A userId of 0 sends the literal password "listen" with no token; any other id sends the
        // user's OAuth token.
        val auth = if (user.userId == 0) "listen" else "oauth:${user.oauthToken}"
        val username = user.username

        // The lines go in the order CAP REQ, PASS, NICK. Each result is checked right after its
        // send, and a failed or timed-out send calls disconnect.
        val capSent = webSocket.send("CAP REQ $capabilitiesString")
        handleSendResult(capSent)
        val passSent = webSocket.send("PASS $auth")
        handleSendResult(passSent)
        val nickSent = webSocket.send("NICK $username")
        handleSendResult(nickSent)
    }

    private fun handleSendResult(result: SendResponseType) {
        when(result) {
            SendResponseType.Success -> { /* no-op */ }
            SendResponseType.SendError,
            SendResponseType.Timeout -> {
                logger.e("An error occurred during IRC auth flow: ${result.name}")
                disconnect()
            }
        }
    }

    override fun disconnect() {
        // The socket's disconnect result is not checked; the state becomes DISCONNECTED whatever
        // the outcome.
        webSocket.disconnect()
        setWebSocketState(WebSocketState.DISCONNECTED)
    }

    override fun send(message: IrcSendMessage) {
        // When IrcWriter yields null for the message, nothing is sent. The send result is not
        // checked.
        ircWriter.processOutput(message)?.let {
            webSocket.send(it.message)
        }
    }

    override fun observeIrcEvents(): Flow<IrcEventComponents> {
        // Returns a read-only view of the shared flow, so callers cannot emit into it.
        return ircEventDispatcher.asSharedFlow()
    }

    override fun observeStateChanges(): Flow<tv.twitch.chat.library.websocket.WebSocketState> {
        return webSocketStateDispatcher.asSharedFlow()
    }

    internal fun handleIrcEvent(components: IrcEventComponents) {
        // Only welcome and PING trigger any action here; the collector forwards every command,
        // including these, to observers.
        when(components.command) {
            IrcCommand.RPL_WELCOME -> {
                handleWelcome()
            }
            IrcCommand.PING -> {
                handlePing()
            }
            else -> {
                // no-op
            }
        }
    }

    private fun handleWelcome() {
        setWebSocketState(WebSocketState.CONNECTED)
    }

    private fun handlePing() {
        logger.d("Received a PING, sending a PONG")
        sendPong()
    }

    private fun sendPong() {
        // Fixed PONG reply, sent from the collector's coroutine; its result is not checked.
        webSocket.send("PONG :tmi.twitch.tv")
    }

    companion object
}
