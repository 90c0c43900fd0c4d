/*
 * Runs the broadcaster's chat panel. While the presenter is active it keeps chat connected for the
 * channel and feeds each received message batch, paired with the follower emotes, into the chat
 * source. Events from the view become states that switch the panel between read-only and message
 * input. The init subscriptions keep isLive and broadcastId up to date from broadcast-state and
 * stream-id events, so that tracking for a sent message reports them. Events for the host (a
 * message sent or copied, the first message received, a close request) go out through
 * observeChatEvents, and attach connects the view delegate to the chat adapter and emote
 * autocomplete.
 */
package tv.twitch.android.broadcast.gamebroadcast.chat

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.CopyToClipboardHelper
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.BroadcastSolutionEvent
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.GameBroadcastingSolution
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.tracker.BroadcastOverlayTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.provider.chat.events.MessagesReceivedEvent
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.chat.ChatDisconnectTiming
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.chat.events.ChatConnectionEvents
import tv.twitch.android.shared.chat.events.PrimaryButtonAction
import tv.twitch.android.shared.chat.messageinput.autocomplete.EmoteAutoCompleteMapProvider
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.util.RandomUtil

class StreamControlsChatPresenter @Inject constructor(
    private val context: Context,
    private val channelInfo: ChannelInfo,
    private val chatSource: LiveChatSource,
    private val chatConnectionController: ChatConnectionController,
    private val chatTracker: ChatTracker,
    private val streamType: StreamType,
    private val copyToClipboardHelper: CopyToClipboardHelper,
    private val emoteAutoCompleteMapProvider: EmoteAutoCompleteMapProvider,
    private val emoteFetcher: EmoteFetcher,
    private val broadcastingPreferences: BroadcastingSharedPreferences,
    private val broadcastOverlayTracker: BroadcastOverlayTracker,
    private val animatedEmotesUrlUtil: AnimatedEmotesUrlUtil,
    gameBroadcastStateConsumer: GameBroadcastStateConsumer,
    gameBroadcastingSolution: GameBroadcastingSolution
) : RxPresenter<StreamControlsChatPresenter.State, StreamControlsChatViewDelegate>() {

    private val chatEventDispatcher = EventDispatcher<Event>()
    /**
     * One random id per presenter instance, passed to every chat-sent tracking call this presenter
     * makes.
     */
    private val playbackSessionId = RandomUtil.generateRandomHexadecimal32Characters()
    private var isLive: Boolean = false
    /**
     * Stays null until a StreamIdReceived event arrives, so messages sent before then are tracked
     * with a null broadcast id.
     */
    private var broadcastId: Long? = null
    /**
     * Kept only so onDestroy can tear down the delegate and drop the reference.
     */
    private var streamControlsChatViewDelegate: StreamControlsChatViewDelegate? = null

    init {
        renderViewOnStateChange()
        asyncSubscribe(chatConnectionController.observeChatConnectionEvents()) {
            onChannelStateChanged(it)
        }
        // withLatestFrom emits only when a message batch arrives, and only once the follower-emote
        // stream has emitted at least once. Batches received before that are dropped, not
        // buffered.
        val messagesWithFollowerEmotes: Flowable<Pair<MessagesReceivedEvent, Set<EmoteModel.WithOwner>>> =
            chatConnectionController.observeMessagesReceived()
                .withLatestFrom(
                    emoteFetcher.getAllFollowerEmotesObservable(),
                    { messagesReceived, followerEmotes -> Pair(messagesReceived, followerEmotes) }
                )
        asyncSubscribe(messagesWithFollowerEmotes) { (messageEvent, followerEmotes) ->
            chatSource.addMessages(
                messageEvent.channelId,
                messageEvent.messages,
                null,
                false,
                followerEmotes = followerEmotes
            )
            // Notify once, the first time a chat message is received in stream controls
            if (!broadcastingPreferences.didReceiveStreamControlsChatMessage) {
                // The flag is written before the event is pushed, so FirstChatMessageReceived
                // fires at most once while this preference stays set, even across presenter
                // instances.
                broadcastingPreferences.didReceiveStreamControlsChatMessage = true
                chatEventDispatcher.pushEvent(Event.FirstChatMessageReceived)
            }
        }
        // Tracks each sent message with whatever isLive and broadcastId hold at that moment,
        // always as the broadcaster.
        directSubscribe(chatSource.sentMessagesFlowable) { messageSentEvent ->
            chatTracker.chatMessageSent(
                channelInfo,
                broadcastId,
                false,
                playbackSessionId,
                false,
                isLive,
                isBroadcaster = true,
                sendAction = messageSentEvent.sendAction
            )
        }
        directSubscribe(
            gameBroadcastStateConsumer.stateObserver(),
            onNext = ::onGameBroadcastStateChanged
        )
        // Only StreamIdReceived events are of interest here. Other broadcasting-solution events
        // are filtered out before onStreamInfoReceived.
        directSubscribe(
            gameBroadcastingSolution.observeBroadcastingEvents()
                .ofType(BroadcastSolutionEvent.StreamIdReceived::class.java),
            onNext = ::onStreamInfoReceived
        )
        // A long press copies the raw message text, then notifies the host and records the action
        // with the overlay tracker.
        directSubscribe(
            chatSource.observeChatItemClickEvents().ofType(ChatItemClickEvent.MessageLongPressEvent::class.java)
        ) { messageLongPress ->
            copyToClipboardHelper.copyTextToClipboard(messageLongPress.rawMessageString)
            chatEventDispatcher.pushEvent(Event.ChatMessageCopied)
            broadcastOverlayTracker.trackCopyChatMessageLongPress()
        }
        emoteFetcher.allowEmoteSetRequests()
    }

    /**
     * ReadOnly is pushed after a send, after a close, and by hideMessageInput. InitialMessageInput
     * comes from showMessageInput. MessageInputState carries the end button action derived from
     * each text change.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object ReadOnly : State()
        object InitialMessageInput : State()
        data class MessageInputState(val endActionButton: PrimaryButtonAction) : State()
    }

    /**
     * Host-facing events emitted on chatEventDispatcher and exposed through observeChatEvents.
     */
    sealed class Event {
        object ChatMessageSent : Event()
        object ChatMessageCopied : Event()
        object FirstChatMessageReceived : Event()
        object ChatCloseRequested : Event()
    }

    override fun onActive() {
        super.onActive()
        // Connecting on activation and disconnecting immediately on deactivation ties the chat
        // connection to the presenter's active lifetime.
        chatConnectionController.setActiveChannel(channelInfo, streamType)
        emoteFetcher.fetchAndSubscribeForLatestEmotes()
    }

    override fun onInactive() {
        super.onInactive()
        // IMMEDIATE timing is used so chat is dropped as soon as the presenter goes inactive.
        chatConnectionController.disconnectWithTiming(
            channelInfo.id,
            ChatDisconnectTiming.IMMEDIATE
        )
    }

    override fun onDestroy() {
        // Emote helpers and the delegate are released before super.onDestroy runs.
        emoteAutoCompleteMapProvider.cleanup()
        emoteFetcher.cleanup()
        streamControlsChatViewDelegate?.onDestroy()
        streamControlsChatViewDelegate = null
        super.onDestroy()
    }

    override fun attach(viewDelegate: StreamControlsChatViewDelegate) {
        super.attach(viewDelegate)
        streamControlsChatViewDelegate = viewDelegate
        viewDelegate.setupAutoComplete(emoteAutoCompleteMapProvider, animatedEmotesUrlUtil)
        viewDelegate.setChatAdapter(chatSource.adapter)
        // The event stream is subscribed twice. One branch passes every event except
        // TextInputChanged unchanged. The other drops a TextInputChanged that compares equal to
        // the one before it, so repeated identical input updates do not push the same state again.
        val viewEventsFlowable: Flowable<StreamControlsChatViewDelegate.Event> =
            Flowable.merge(
                viewDelegate.eventObserver()
                    .filter { it !is StreamControlsChatViewDelegate.Event.TextInputChanged },
                viewDelegate.eventObserver()
                    .ofType(StreamControlsChatViewDelegate.Event.TextInputChanged::class.java)
                    .distinctUntilChanged()
            )
        directSubscribe(
            viewEventsFlowable,
            onNext = this::onViewEvent
        )
    }

    /**
     * Hot stream of host-facing events. Nothing is replayed to late subscribers unless
     * EventDispatcher does so.
     */
    fun observeChatEvents(): Flowable<Event> {
        return chatEventDispatcher.eventObserver()
    }

    fun showMessageInput() {
        pushState(State.InitialMessageInput)
    }

    fun hideMessageInput() {
        pushState(State.ReadOnly)
    }

    internal fun onViewEvent(event: StreamControlsChatViewDelegate.Event) {
        when (event) {
            is StreamControlsChatViewDelegate.Event.MessageSendRequested -> {
                // Sending also closes the input: the host is told a message was sent, and the
                // panel returns to ReadOnly.
                chatSource.sendMessage(event.enteredText, event.sendAction)
                chatEventDispatcher.pushEvent(Event.ChatMessageSent)
                pushState(State.ReadOnly)
            }
            is StreamControlsChatViewDelegate.Event.TextInputChanged -> {
                // For example, typing the first character gives hasInput true and the SEND button.
                // Clearing the field gives NO_ACTION.
                val sendButtonState =
                    if (event.hasInput) PrimaryButtonAction.SEND else PrimaryButtonAction.NO_ACTION
                pushState(State.MessageInputState(sendButtonState))
            }
            StreamControlsChatViewDelegate.Event.ChatCloseClicked -> {
                // Closing from the view is reported to the host and also collapses the input
                // locally.
                chatEventDispatcher.pushEvent(Event.ChatCloseRequested)
                pushState(State.ReadOnly)
            }
        }
    }

    private fun onChannelStateChanged(events: ChatConnectionEvents) {
        // A connecting event picks reconnecting if this channel was connected before and
        // connecting otherwise. Connected and already-connected both show the channel's display
        // name. Any event type not listed yields null and adds nothing.
        val statusString = when (events) {
            is ChatConnectionEvents.ChatConnectingEvent ->
                if (chatConnectionController.hasBeenConnected(events.channelId)) {
                    context.getString(R.string.chat_reconnecting)
                } else {
                    context.getString(R.string.chat_connecting)
                }
            is ChatConnectionEvents.ChatAlreadyConnectedEvent,
            is ChatConnectionEvents.ChatConnectedEvent ->
                context.getString(R.string.chat_connected_user, channelInfo.internationalDisplayName(context))
            is ChatConnectionEvents.ChatDisconnectedEvent ->
                context.getString(R.string.chat_disconnected)
            is ChatConnectionEvents.ChatDisconnectedAfterAuthRefreshEvent ->
                context.getString(R.string.chat_reconnecting)
            else -> null
        }
        // Events for other channels are ignored. Status lines are added as expiring system
        // messages so they do not stay in the chat history.
        if (channelInfo.id == events.channelId && statusString != null) {
            chatSource.addSystemMessage(statusString, isExpiringMessage = true)
        }
    }

    internal fun onGameBroadcastStateChanged(state: GameBroadcastState) {
        // Read by the sent-message tracker; it stays false until the first broadcast state
        // arrives.
        isLive = state.streamingState.isStreaming
    }

    internal fun onStreamInfoReceived(event: BroadcastSolutionEvent.StreamIdReceived) {
        // Overwritten by each StreamIdReceived event, so tracking always uses the most recent
        // stream id.
        broadcastId = event.streamId
    }
}
