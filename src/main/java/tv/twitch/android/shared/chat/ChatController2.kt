/*
 * Tracks per-channel chat connection state and relays chat library events to app subscribers. Each
 * event from the connection manager first updates the channelConnections map (only state changes
 * matter there), and is then pushed through the event dispatcher if toEvent maps it to a
 * ChatChannelEvent. Callers register named components with connect and remove them with
 * disconnect. A library disconnect is requested only when no component remains and the channel is
 * Connected, and connect is ignored while that disconnect is pending. sendMessage works only while
 * the channel is recorded as Connected.
 */
package tv.twitch.android.shared.chat

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlowable

import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.models.UserModel
import tv.twitch.android.sdk.ChannelState
import tv.twitch.android.util.Logger
import tv.twitch.chat.library.ChannelEvent
import tv.twitch.chat.library.ChatConnectionManager
import tv.twitch.chat.library.ChatEvent
import tv.twitch.chat.library.LoggedInUser
import tv.twitch.chat.library.model.ChatLiveMessage
import tv.twitch.chat.library.model.ChannelState as LibraryChannelState

@Singleton
class ChatController2 @Inject constructor(
    private val chatConnectionManager: ChatConnectionManager,
    @Named(NamedCoroutineDispatchers.ChatEventDispatcher) chatEventDispatcher: CoroutineDispatcher
) {

    /**
     * The chat event flow is collected in this scope's context, so event handling runs on the
     * injected chat event dispatcher rather than on a caller's thread.
     */
    private val coroutineScope = CoroutineScope(chatEventDispatcher)

    private val eventDispatcher = EventDispatcher<ChatChannelEvent>()
    /**
     * Obtained once at construction and returned to every caller of observeChannelEvents.
     */
    private val channelEventsDispatcher = eventDispatcher.eventObserver()

    /**
     * Per-channel records keyed by channel id. ChatConnection is immutable, so entries are
     * replaced with copies. Nothing here removes an entry, so a channel that was once connected
     * keeps a Disconnected record.
     */
    private val channelConnections = ConcurrentHashMap<Int, ChatConnection>()
    /**
     * Names of the components holding each channel open. A channel is disconnected only once its
     * set is empty.
     */
    private val connectionComponents = ConcurrentHashMap<Int, MutableSet<String>>()

    /**
     * The subscription starts during construction, so coroutineScope, eventDispatcher and the
     * connection maps must be declared above this line.
     */
    private val chatEventsDisposable = subscribeToChatEvents()

    /**
     * handleEvent runs before the event is pushed. A subscriber that calls getChannelState when it
     * receives a ChannelStateChanged event therefore sees the updated state.
     */
    private fun subscribeToChatEvents(): Disposable {
        return chatConnectionManager.observeChatEvents()
            .asFlowable(coroutineScope.coroutineContext)
            .subscribe{ event ->
                handleEvent(event)
                toEvent(event)?.also { eventDispatcher.pushEvent(it) }
            }
    }

    /**
     * Maps the app user model onto the library's LoggedInUser and passes the token through
     * unchanged.
     */
    fun logIn(userModel: UserModel, oauthToken: String) {
        val loggedInUser = LoggedInUser(
            userId = userModel.id,
            displayName = userModel.displayName,
            username = userModel.name,
            oauthToken = oauthToken
        )
        chatConnectionManager.logIn(loggedInUser)
    }

    fun connect(channelId: Int, channelName: String, connectionComponent: String) {
        // Non-positive ids are rejected. While a disconnect is still pending, the call is dropped
        // entirely and the component is not registered.
        if (channelId <= 0 || getDisconnectOutstanding(channelId)) {
            return
        }

        // Register connection component
        addConnectionComponent(channelId, connectionComponent)


        // Update the state
        val connection = channelConnections[channelId]
        // Only a missing or Disconnected channel triggers a library connect. If the channel is
        // Connecting, Connected or Disconnecting, the component is just registered and shares the
        // existing connection. The new record starts with disconnectOutstanding false.
        if (connection == null || connection.state == ChannelState.Disconnected) {
            (channelId to ChatConnection(
                channelId,
                ChannelState.Connecting
            )).also { channelConnections.put(it.first, it.second) }

            chatConnectionManager.connect(channelId, channelName)
        }
    }

    fun disconnect(channelId: Int, connectionComponent: String) {
        // Deregister component and don't disconnect from chat if other components remain
        val remainingComponents = tryRemoveConnectionComponent(channelId, connectionComponent)
        // A component that was never registered also yields 0, so it can still trigger the
        // disconnect below.
        if (remainingComponents > 0) {
            return
        }

        // Update state
        val connection = channelConnections[channelId]
        // A channel that is still Connecting or Disconnecting is left alone. The outstanding flag
        // is set before the library call, so connect requests made in the meantime are refused
        // until a Disconnected event clears the flag.
        if (connection != null && connection.state == ChannelState.Connected) {
            channelConnections.computeIfPresent(channelId) { _, current -> current.copy(disconnectOutstanding = true) }
            chatConnectionManager.disconnect(channelId)
        }
    }

    /**
     * Returns how many components still hold the channel after this one is removed; a channel with
     * no set counts as 0. Example: with {"a","b"}, removing "a" returns 1 and disconnect stops
     * early. An emptied set stays in the map.
     */
    private fun tryRemoveConnectionComponent(channelId: Int, connectionComponent: String): Int {
        connectionComponents[channelId]?.apply {
            remove(connectionComponent)
            return size
        }

        return 0
    }


    fun observeChannelEvents(): Flowable<ChatChannelEvent> {
        return channelEventsDispatcher
    }

    fun getChannelState(channelId: Int): ChannelState {
        // Channels with no record report Disconnected.
        return channelConnections[channelId]?.state ?: ChannelState.Disconnected
    }

    fun getDisconnectOutstanding(channelId: Int): Boolean {
        return channelConnections[channelId]?.disconnectOutstanding ?: false
    }

    /**
     * Only state-change events alter the local records; other event types are only forwarded by
     * toEvent.
     */
    private fun handleEvent(event: ChatEvent) {
        when (val channelEvent = event.event) {
            is ChannelEvent.ChatChannelStateChanged -> {
                handleChannelStateChanged(
                    channelId = event.channelId,
                    stateChange = channelEvent
                )
            }
            else -> {}
        }
    }

    private fun handleChannelStateChanged(
        channelId: Int,
        stateChange: ChannelEvent.ChatChannelStateChanged
    ) {
        // Maps each library channel state to the app ChannelState of the same name.
        val newState = when (stateChange.state) {
            LibraryChannelState.Connecting -> ChannelState.Connecting
            LibraryChannelState.Connected -> ChannelState.Connected
            LibraryChannelState.Disconnecting -> ChannelState.Disconnecting
            LibraryChannelState.Disconnected -> ChannelState.Disconnected
        }

        // Reaching Disconnected clears the pending-disconnect flag, which lets connect work for
        // the channel again. The flag is written first, and setChannelState then copies the
        // cleared record.
        if (newState == ChannelState.Disconnected) {
            channelConnections[channelId]?.also{
                channelConnections.put(channelId, it.copy(disconnectOutstanding = false))
            }
        }

        setChannelState(channelId, newState)
    }

    /**
     * Updates for channels with no record are dropped, so events for channels never passed to
     * connect leave the map untouched.
     */
    private fun setChannelState(channelId: Int, state: ChannelState) {
        channelConnections[channelId]?.also {
            channelConnections.put(channelId, it.copy(state = state))
        } ?: return
    }

    /**
     * Translates library channel events one-to-one into app events and attaches the channel id.
     * Subscription, first-time-chatter and user-clear events also carry the user id. The
     * state-change event carries the library's own state and error, not the mapped ChannelState.
     * Unlisted event types yield null and are not pushed.
     */
    private fun toEvent(event: ChatEvent): ChatChannelEvent? {
        return when (val channelEvent = event.event) {
            is ChannelEvent.ChatChannelStateChanged -> {
                ChatChannelEvent.ChannelStateChanged(
                    channelId = event.channelId,
                    state = channelEvent.state,
                    errorCode = channelEvent.error
                )
            }
            is ChannelEvent.ChatChannelInfoChanged -> {
                ChatChannelEvent.ChannelInfoChanged(
                    channelId = event.channelId,
                    channelInfo = channelEvent.channelInfo
                )
            }
            is ChannelEvent.ChatChannelRestrictionsChanged -> {
                ChatChannelEvent.ChannelRestrictionsChanged(
                    channelId = event.channelId,
                    restrictions = channelEvent.restrictions
                )
            }
            is ChannelEvent.ChatChannelLocalUserChanged -> {
                ChatChannelEvent.ChannelLocalUserChanged(
                    channelId = event.channelId,
                    userInfo = channelEvent.userInfo
                )
            }
            is ChannelEvent.ChatChannelMessagesReceived -> {
                ChatChannelEvent.ChannelMessagesReceived(
                    channelId = event.channelId,
                    messageList = channelEvent.messageList.map { internationalizeChatMessage(it) }
                )
            }
            is ChannelEvent.ChatChannelSubscriptionNoticeReceived -> {
                ChatChannelEvent.ChannelSubscriptionNoticeReceived(
                    channelId = event.channelId,
                    userId = event.userId,
                    chatSubscriptionNotice = channelEvent.notice
                )
            }
            is ChannelEvent.ChatChannelFirstTimeChatterNoticeReceived -> {
                ChatChannelEvent.ChannelFirstTimeChatterNoticeReceived(
                    channelId = event.channelId,
                    userId = event.userId,
                    chatFirstTimeChatterNotice = channelEvent.notice
                )
            }
            is ChannelEvent.ChatChannelRaidNoticeReceived -> {
                ChatChannelEvent.ChannelRaidNoticeReceived(
                    channelId = event.channelId,
                    chatRaidNotice = channelEvent.notice
                )
            }
            is ChannelEvent.ChatChannelUnraidNoticeReceived -> {
                ChatChannelEvent.ChannelUnraidNoticeReceived(
                    channelId = event.channelId,
                    chatUnraidNotice = channelEvent.notice
                )
            }
            is ChannelEvent.ChatChannelGenericNoticeReceived -> {
                ChatChannelEvent.ChannelGenericNoticeReceived(
                    channelId = event.channelId,
                    chatGenericMessageNotice = channelEvent.notice
                )
            }
            is ChannelEvent.ChatChannelMessagesCleared -> {
                ChatChannelEvent.ChannelMessagesCleared(channelId = event.channelId)
            }
            is ChannelEvent.ChatChannelUserMessagesCleared -> {
                ChatChannelEvent.ChannelUserMessagesCleared(
                    channelId = event.channelId,
                    userId = event.userId
                )
            }
            is ChannelEvent.ChatChannelMessageDeleted -> {
                // A library message deletion is delivered as ChannelMessageCleared.
                ChatChannelEvent.ChannelMessageCleared(
                    channelId = event.channelId,
                    messageId = channelEvent.messageId
                )
            }
            is ChannelEvent.ChatChannelHostTargetChanged -> {
                ChatChannelEvent.ChannelHostTargetChanged(
                    channelId = event.channelId,
                    targetChannelName = channelEvent.targetChannelName,
                    numViewers = channelEvent.numViewers
                )
            }
            is ChannelEvent.ChatChannelNoticeReceived -> {
                ChatChannelEvent.ChannelNoticeReceived(
                    channelId = event.channelId,
                    noticeId = channelEvent.noticeId,
                    params = channelEvent.params
                )
            }
            else -> null
        }
    }

    /**
     * Rebuilds the message through nested data-class copies. Only the sender's display name
     * changes, to the formatted name built from the display name and login. It reads the
     * application-wide context.
     */
    private fun internationalizeChatMessage(message: ChatLiveMessage): ChatLiveMessage {
        val internationalizedDisplayName = DisplayNameFormatter.internationalizedDisplayName(
            context = ApplicationContext.instance.context,
            displayName = message.messageInfo.userInfo.displayName,
            login = message.messageInfo.userInfo.userName
        )

        val internationalizedUserInfo = message.messageInfo.userInfo.copy(
            displayName = internationalizedDisplayName
        )

        val internationalizedMessageInfo = message.messageInfo.copy(
            userInfo = internationalizedUserInfo
        )

        return message.copy(
            messageInfo = internationalizedMessageInfo
        )
    }

    /**
     * Unknown channels also fail this check. A true result means the message was handed to the
     * library, not that it was delivered.
     */
    fun sendMessage(channelId: Int, message: String): Boolean {
        val connectionState = channelConnections[channelId]?.state

        if (connectionState != ChannelState.Connected) {
            Logger.w("Tried sending message, but not in channel $channelId")
            return false
        }

        chatConnectionManager.sendMessage(channelId, message)
        return true
    }

    private fun addConnectionComponent(channelId: Int, connectionComponent: String) {
        // The set is created on first use. Adding a name already present changes nothing, so
        // repeated connects by one component count once and one disconnect removes it.
        val components = connectionComponents.getOrPut(channelId) { mutableSetOf<String>() }
        components.add(connectionComponent)
    }

    /**
     * Immutable per-channel record; every change goes through copy followed by a put on
     * channelConnections.
     */
    private data class ChatConnection(
        val channelId: Int,
        val state: ChannelState = ChannelState.Disconnected,
        val disconnectOutstanding: Boolean = false
    )
}
