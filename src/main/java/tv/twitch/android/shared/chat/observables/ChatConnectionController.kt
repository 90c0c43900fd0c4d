/*
 * Joins one active channel's chat at a time and publishes what that chat reports as Rx streams of
 * the app's chat events. setActiveChannel announces the channel, swaps the room pubsub
 * subscription, and connects through whichever backend useChatLibrary selects at that moment. Both
 * backends end in the same IChannelListener callbacks: library events are first converted in
 * onChatLibraryEvent. Those callbacks feed the subjects and processors read by the observe
 * methods. Channel ids that have connected, the last known restrictions per channel, and pending
 * delayed disconnects are kept per channel. A delayed disconnect is cancelled if the same channel
 * is made active again before the timer fires.
 */
package tv.twitch.android.shared.chat.observables

import android.content.Context

import dagger.Lazy

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.ErrorCode
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.StreamChatPubSubEvent
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.provider.chat.IChatConnectionController
import tv.twitch.android.provider.chat.events.ChatNoticeEvent
import tv.twitch.android.provider.chat.events.MessagesReceivedEvent
import tv.twitch.android.provider.chat.model.ChannelNotice
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.sdk.ChannelState
import tv.twitch.android.sdk.ChatController
import tv.twitch.android.sdk.SDKServicesController
import tv.twitch.android.shared.analytics.availbility.Availability
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.badges.ChatBadgeProvider
import tv.twitch.android.shared.chat.ChannelNoticeLocalizer
import tv.twitch.android.shared.chat.ChatChannelEvent
import tv.twitch.android.shared.chat.ChatController2
import tv.twitch.android.shared.chat.ChatDisconnectTiming
import tv.twitch.android.shared.chat.ChatMessagePendingDeletionManager
import tv.twitch.android.shared.chat.events.ChannelRestrictionsChangedEvent
import tv.twitch.android.shared.chat.events.ChannelSetEvent
import tv.twitch.android.shared.chat.events.ChatChannelPropertyEvents
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.events.ChatConnectionEvents
import tv.twitch.android.shared.chat.events.ChatGenericNoticeEventParser
import tv.twitch.android.shared.chat.events.ChatHostingEvents
import tv.twitch.android.shared.chat.parser.ExtensionMessageParser
import tv.twitch.android.shared.chat.tracking.ChannelNoticeTracker
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.chat.util.toSdkModel
import tv.twitch.chat.ChatChannelInfo
import tv.twitch.chat.ChatChannelRestrictions
import tv.twitch.chat.ChatFirstTimeChatterNotice
import tv.twitch.chat.ChatGenericMessageNotice
import tv.twitch.chat.ChatLiveMessage
import tv.twitch.chat.ChatRaidNotice
import tv.twitch.chat.ChatSubscriptionNotice
import tv.twitch.chat.ChatUnraidNotice
import tv.twitch.chat.ChatUserInfo

/**
 * Joins the active channel's chat and turns what the channel reports into the app's chat events.
 * With the KMP_CHAT flag on, chat goes through the mobile chat library (ChatController2, whose
 * events are turned into the SDK's models); otherwise through the SDK's chat controller, which
 * reports to this object as its channel listener. One per screen's graph, so every presenter of
 * that screen sees the channel it joins.
 */
@FragmentScope
class ChatConnectionController @Inject constructor(
    private val context: Context,
    private val accountManager: TwitchAccountManager,
    private val chatController: ChatController,
    private val chatController2: Lazy<ChatController2>,
    private val sdkServicesController: SDKServicesController,
    private val chatTracker: ChatTracker,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val chatDisconnectTimer: Single<Long>,
    private val genericNoticeEventParser: ChatGenericNoticeEventParser,
    private val channelNoticeLocalizer: ChannelNoticeLocalizer,
    private val chatBadgeProvider: ChatBadgeProvider,
    private val channelNoticeTracker: ChannelNoticeTracker,
    private val chatMessagePendingDeletionManager: ChatMessagePendingDeletionManager,
    private val pubSubController: PubSubController,
    private val extensionMessageParser: ExtensionMessageParser,
    private val availabilityTracker: AvailabilityTracker,
    private val experimentHelper: ExperimentHelper
) : IChatConnectionController, ChatController.IChannelListener {

    /**
     * A behavior subject, so a subscriber that arrives after the channel was set still receives
     * the last ChannelSetEvent at once.
     */
    private val broadcasterInfoSubject = BehaviorSubject.create<ChannelSetEvent>()
    /**
     * Publish subjects and processors replay nothing, so subscribers only see events that arrive
     * after they subscribe.
     */
    private val connectionEventsSubject = PublishSubject.create<ChatConnectionEvents>()
    private val channelUpdatesSubject = PublishSubject.create<ChatChannelUpdateEvents>()
    private val channelPropertySubject = PublishSubject.create<ChatChannelPropertyEvents>()
    private val hostEventsSubject = PublishSubject.create<ChatHostingEvents>()
    private val restrictionsSubject = PublishSubject.create<ChannelRestrictionsChangedEvent>()
    private val messagesProcessor = PublishProcessor.create<MessagesReceivedEvent>()
    private val noticeProcessor = PublishProcessor.create<ChatNoticeEvent>()

    /**
     * Ids of channels that have reached Connected at least once. Nothing here removes an id, so a
     * channel that is left and joined again counts as already connected.
     */
    private val connectedChannelIds = mutableSetOf<Int>()
    /**
     * The last restrictions seen for each channel. They are never cleared here, so on a rejoin the
     * new restrictions are compared against the old ones instead of being sent as an init event.
     */
    private val channelRestrictions = ConcurrentHashMap<Int, ChatChannelRestrictions>()
    /**
     * Holds at most one pending delayed disconnect per channel. Every writer removes and disposes
     * the old entry before adding a new one.
     */
    private val pendingDisconnects = ConcurrentHashMap<Int, Disposable>()
    private val disposables = CompositeDisposable()
    /**
     * Created on the first library connect and then reused for later channels, so library events
     * are never subscribed to twice.
     */
    private var chatLibraryEventsDisposable: Disposable? = null
    /**
     * Only one room pubsub subscription exists at a time, and it belongs to the most recently
     * activated channel.
     */
    private var pubSubDisposable: Disposable? = null
    private var activeChannel: ChannelInfo? = null

    /**
     * This flag is read again on every access. Connect, send and disconnect therefore reach the
     * same backend only if the experiment gives the same answer each time.
     */
    private val useChatLibrary: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.KMP_CHAT)

    override fun observeMessagesReceived(): Flowable<MessagesReceivedEvent> = messagesProcessor

    override fun observeNoticeEvents(): Flowable<ChatNoticeEvent> = noticeProcessor

    /**
     * Drops a ChannelSetEvent that equals the one before it, so setting the same channel and
     * stream type twice is announced once.
     */
    fun observeBroadcasterInfo(): Observable<ChannelSetEvent> = broadcasterInfoSubject.distinctUntilChanged()

    fun observeChatConnectionEvents(): Observable<ChatConnectionEvents> = connectionEventsSubject

    fun observeChannelUpdates(): Observable<ChatChannelUpdateEvents> = channelUpdatesSubject

    fun observeChannelPropertyEvents(): Observable<ChatChannelPropertyEvents> = channelPropertySubject

    fun observeHostEvents(): Observable<ChatHostingEvents> = hostEventsSubject

    /**
     * The channel's restriction changes, starting with its current restrictions when known.
     */
    fun observeChannelRestrictions(channelId: Int): Observable<ChannelRestrictionsChangedEvent> {
        // For example, if restrictions are cached for channel 5, a subscriber gets
        // ChatRestrictionInitEvent for 5 first, then later changes for channel 5 only. With
        // nothing cached, it gets only the later changes.
        val current = channelRestrictions[channelId]
            ?.let { Observable.just<ChannelRestrictionsChangedEvent>(ChannelRestrictionsChangedEvent.ChatRestrictionInitEvent(channelId, it)) }
            ?: Observable.empty()
        return current.concatWith(restrictionsSubject.filter { it.channelId == channelId })
    }

    /**
     * Uses the same lock as the Connected branch that adds to the set.
     */
    fun hasBeenConnected(channelId: Int): Boolean = synchronized(connectedChannelIds) { channelId in connectedChannelIds }

    /**
     * Makes the channel the active one (observers of broadcaster info hear it) and joins its chat.
     */
    fun setActiveChannel(channelInfo: ChannelInfo, streamType: StreamType?) {
        // Cancels a delayed disconnect that is still pending for this channel, so a quick return
        // to it does not drop the chat shortly after joining.
        pendingDisconnects.remove(channelInfo.id)?.dispose()
        activeChannel = channelInfo
        broadcasterInfoSubject.onNext(ChannelSetEvent(channelInfo, streamType))
        subscribeToChatRoomPubSub(channelInfo.id)
        // Badge fetch errors are swallowed, so a failure there does not stop the join.
        disposables.add(chatBadgeProvider.fetchGlobalBadges().onErrorComplete().subscribe())
        // This runs before the connect below, so it is true only for a channel that connected
        // earlier.
        chatTracker.chatRoomJoin(channelInfo, hasBeenConnected(channelInfo.id))
        chatTracker.startChatConnect(channelInfo.id, channelInfo.name)
        if (useChatLibrary) {
            val controller = chatController2.get()
            if (chatLibraryEventsDisposable == null) {
                // Errors from the library's event stream are ignored.
                chatLibraryEventsDisposable = controller.observeChannelEvents().subscribe(::onChatLibraryEvent, {})
            }
            // Logs in only when there is a token and the user is logged in; otherwise the connect
            // goes ahead without a login.
            accountManager.authToken?.takeIf { accountManager.isLoggedIn }?.let { controller.logIn(accountManager.userModel, it) }
            controller.connect(channelInfo.id, channelInfo.name, screenName)
        } else {
            // The SDK reports back to this object through its IChannelListener methods below.
            chatController.connect(channelInfo.id, this)
        }
    }

    /**
     * Leaves the channel's chat now, or after the chat disconnect timer (dropped if the channel is
     * made active again meanwhile).
     */
    fun disconnectWithTiming(channelId: Int, timing: ChatDisconnectTiming) {
        // Any earlier pending disconnect is dropped first. For example, DELAYED followed by
        // IMMEDIATE cancels the timer and disconnects at once.
        pendingDisconnects.remove(channelId)?.dispose()
        when (timing) {
            ChatDisconnectTiming.IMMEDIATE -> disconnect(channelId)
            // When the timer succeeds, the callback removes its own entry and then disconnects. An
            // error from the timer is ignored.
            ChatDisconnectTiming.DELAYED -> pendingDisconnects[channelId] = chatDisconnectTimer.subscribe({
                pendingDisconnects.remove(channelId)
                disconnect(channelId)
            }, {})
        }
    }

    /**
     * Sends [message] to the chat of [channelId]; false when it could not be sent (the channel's
     * chat is not joined).
     */
    fun sendMessage(channelId: Int, message: String): Boolean {
        // The library returns a Boolean directly, while the SDK returns an ErrorCode that
        // succeeded() turns into one.
        return if (useChatLibrary) {
            chatController2.get().sendMessage(channelId, message)
        } else {
            chatController.sendMessage(channelId, message).succeeded()
        }
    }

    private fun disconnect(channelId: Int) {
        // Room pubsub is stopped only when the channel being left is the active one. Leaving any
        // other channel keeps the active channel's pubsub running.
        if (activeChannel?.id == channelId) {
            pubSubDisposable?.dispose()
        }
        if (useChatLibrary) {
            chatController2.get().disconnect(channelId, screenName)
        } else {
            chatController.disconnect(channelId)
        }
    }

    private fun subscribeToChatRoomPubSub(channelId: Int) {
        // The previous room subscription is disposed before the new one is made, so events from
        // the old room stop.
        pubSubDisposable?.dispose()
        pubSubDisposable = pubSubController.subscribeToTopic(PubSubTopic.STREAM_CHAT_ROOM.forId(channelId), StreamChatPubSubEvent::class.java)
            .subscribe({ event ->
                when (event) {
                    is StreamChatPubSubEvent.UpdatedChatChannelPropertyType ->
                        channelPropertySubject.onNext(ChatChannelPropertyEvents.RitualsEnabledEvent(channelId, event.isRitualsEnabled))
                    is StreamChatPubSubEvent.ExtensionMessageReceivedType ->
                        channelPropertySubject.onNext(ChatChannelPropertyEvents.ExtensionMessageReceivedEvent(channelId, extensionMessageParser.parseExtensionMessage(event)))
                    is StreamChatPubSubEvent.ChatRestrictionsType -> Unit
                }
            }, {})
    }

    /**
     * Converts each library event into the SDK's models and calls the same listener method the SDK
     * would call, so everything downstream works the same for both backends.
     */
    private fun onChatLibraryEvent(event: ChatChannelEvent) {
        when (event) {
            is ChatChannelEvent.ChannelStateChanged -> {
                onChannelStateChanged(event.channelId, event.state.toSdkModel(), event.errorCode.toSdkErrorCode())
                // The library reports a room's modes only where they differ from its defaults (none on), so a
                // joined room's first restrictions are those defaults until its ROOMSTATE changes them.
                if (event.state == tv.twitch.chat.library.model.ChannelState.Connected && !channelRestrictions.containsKey(event.channelId)) {
                    onChannelRestrictionsChanged(event.channelId, tv.twitch.chat.library.model.ChatChannelRestrictions().toSdkModel())
                }
            }
            is ChatChannelEvent.ChannelInfoChanged -> onChannelInfoChanged(event.channelId, event.channelInfo.toSdkModel())
            is ChatChannelEvent.ChannelLocalUserChanged -> onChannelLocalUserChanged(event.channelId, event.userInfo.toSdkModel())
            is ChatChannelEvent.ChannelMessagesReceived -> onChannelMessageReceived(event.channelId, event.messageList.map { it.toSdkModel() }.toTypedArray())
            is ChatChannelEvent.ChannelUserMessagesCleared -> onChannelUserMessagesCleared(event.channelId, event.userId)
            is ChatChannelEvent.ChannelMessagesCleared -> onChannelMessagesCleared(event.channelId)
            is ChatChannelEvent.ChannelMessageCleared -> event.messageId?.let { onChannelMessageCleared(event.channelId, it) }
            is ChatChannelEvent.ChannelHostTargetChanged -> onChannelHostTargetChanged(event.channelId, event.targetChannelName, 0)
            is ChatChannelEvent.ChannelNoticeReceived -> event.noticeId?.let { onChannelNoticeReceived(event.channelId, it, event.params) }
            is ChatChannelEvent.ChannelRaidNoticeReceived -> onChannelRaidNoticeReceived(event.channelId, event.chatRaidNotice.toSdkModel())
            is ChatChannelEvent.ChannelUnraidNoticeReceived -> onChannelUnraidNoticeReceived(event.channelId, event.chatUnraidNotice.toSdkModel())
            is ChatChannelEvent.ChannelGenericNoticeReceived -> event.chatGenericMessageNotice.toSdkModel()?.let { onChannelGenericNoticeReceived(event.channelId, it) }
            is ChatChannelEvent.ChannelFirstTimeChatterNoticeReceived -> onChannelFirstTimeChatterNoticeReceived(event.channelId, event.userId, event.chatFirstTimeChatterNotice.toSdkModel())
            is ChatChannelEvent.ChannelSubscriptionNoticeReceived -> onChannelSubscriptionNoticeReceived(event.channelId, event.userId, event.chatSubscriptionNotice.toSdkModel())
            is ChatChannelEvent.ChannelRestrictionsChanged -> onChannelRestrictionsChanged(event.channelId, event.restrictions.toSdkModel())
        }
    }

    /**
     * A missing error becomes TTV_EC_SUCCESS, so a library Disconnected with no error is not
     * counted as a failure at the check for error.failed().
     */
    private fun tv.twitch.chat.library.ChannelEvent.ChatChannelStateChanged.Error?.toSdkErrorCode(): ErrorCode =
        this?.toSdkModel() ?: tv.twitch.CoreErrorCode.TTV_EC_SUCCESS

    override fun onChannelStateChanged(channelId: Int, status: ChannelState, error: ErrorCode) {
        val event = when (status) {
            ChannelState.Connecting -> ChatConnectionEvents.ChatConnectingEvent(channelId)
            ChannelState.Connected -> {
                // add returns false when the id is already present. For example, the first
                // Connected for 42 emits ChatConnectedEvent, and any later one emits
                // ChatAlreadyConnectedEvent.
                val alreadyConnected = synchronized(connectedChannelIds) { !connectedChannelIds.add(channelId) }
                chatTracker.endChatConnect(channelId)
                // Chat is tracked as available on every Connected, including reconnects.
                availabilityTracker.trackAvailability(AvailabilityComponent.Chat, Availability.Available)
                if (alreadyConnected) ChatConnectionEvents.ChatAlreadyConnectedEvent(channelId) else ChatConnectionEvents.ChatConnectedEvent(channelId)
            }
            ChannelState.Disconnecting -> ChatConnectionEvents.ChatDisconnectingEvent(channelId)
            ChannelState.Disconnected -> {
                // Only a failing error code marks chat as unavailable. A clean disconnect just
                // emits the event.
                if (error.failed()) {
                    availabilityTracker.trackAvailability(AvailabilityComponent.Chat, Availability.Unavailable(error.name))
                }
                ChatConnectionEvents.ChatDisconnectedEvent(channelId, error)
            }
        }
        connectionEventsSubject.onNext(event)
    }

    override fun onChannelInfoChanged(channelId: Int, channelInfo: ChatChannelInfo) {
        channelUpdatesSubject.onNext(ChatChannelUpdateEvents.BroadcasterInfoUpdatedEvent(channelId, channelInfo))
    }

    override fun onChannelLocalUserChanged(channelId: Int, userInfo: ChatUserInfo) {
        channelUpdatesSubject.onNext(ChatChannelUpdateEvents.ViewerInfoUpdatedEvent(channelId, userInfo))
    }

    override fun onChannelMessageReceived(channelId: Int, messages: Array<ChatLiveMessage>) {
        val messageList = messages.toList()
        // The pending-deletion manager sees each batch before subscribers receive it.
        chatMessagePendingDeletionManager.flagDeletedMessages(messageList)
        messagesProcessor.onNext(MessagesReceivedEvent(channelId, messageList))
    }

    override fun onChannelMessagesCleared(channelId: Int) {
        channelUpdatesSubject.onNext(ChatChannelUpdateEvents.MessagesClearedEvent(channelId))
    }

    override fun onChannelUserMessagesCleared(channelId: Int, userIdToClear: Int) {
        // The user is registered with the deletion manager before the clear is published.
        chatMessagePendingDeletionManager.registerUserIdForMessageDeletion(userIdToClear)
        channelUpdatesSubject.onNext(ChatChannelUpdateEvents.UserMessagesClearedEvent(channelId, userIdToClear))
    }

    override fun onChannelMessageCleared(channelId: Int, messageId: String) {
        chatMessagePendingDeletionManager.registerPendingMessageIdForDeletion(messageId)
        channelUpdatesSubject.onNext(ChatChannelUpdateEvents.MessageClearedEvent(channelId, messageId))
    }

    /**
     * Localizes the notice; ignored notices are dropped, and notices with no translation are
     * tracked.
     */
    override fun onChannelNoticeReceived(channelId: Int, notice: String, tags: Map<String, String>) {
        // Tracking runs before localization, so the tracker also sees notices that are dropped
        // below.
        channelNoticeTracker.maybeSendNoticeTrackingEvent(channelId, notice)
        // A null result from the localizer drops the notice without emitting anything.
        val channelNotice = channelNoticeLocalizer.getChannelNoticeMessage(notice, tags) ?: return
        when (channelNotice) {
            is ChannelNotice.IgnoredChannelNotice -> return
            is ChannelNotice.UnlocalizedChannelNotice -> channelNoticeTracker.unlocalizedChannelNoticeEvent(notice, channelNotice.message)
            else -> Unit
        }
        noticeProcessor.onNext(ChatNoticeEvent.ChannelNoticeEvent(channelId, channelNotice))
    }

    /**
     * Send errors from the SDK are ignored here. The Boolean from sendMessage is the only report
     * of failure.
     */
    override fun onChannelChatMessageSendError(channelId: Int, errorCode: ErrorCode) = Unit

    override fun onChannelFirstTimeChatterNoticeReceived(channelId: Int, broadcasterId: Int, chatFirstTimeChatterNotice: ChatFirstTimeChatterNotice) {
        noticeProcessor.onNext(ChatNoticeEvent.FirstTimeChatterNoticeEvent(channelId, broadcasterId, chatFirstTimeChatterNotice))
    }

    /**
     * The first restrictions of a channel arrive as its init event; later ones as one event per
     * mode that changed.
     */
    override fun onChannelRestrictionsChanged(channelId: Int, chatChannelRestrictions: ChatChannelRestrictions) {
        // put returns the previous value, so null means these are the first restrictions seen for
        // this channel.
        val previous = channelRestrictions.put(channelId, chatChannelRestrictions)
        if (previous == null) {
            restrictionsSubject.onNext(ChannelRestrictionsChangedEvent.ChatRestrictionInitEvent(channelId, chatChannelRestrictions))
            return
        }
        val r = chatChannelRestrictions
        // Each mode that differs emits its own event, in this fixed order, and each event carries
        // the full new restrictions. If nothing differs, nothing is emitted. For example, slow
        // mode on with a duration of 30 changing to 60 emits SlowModeOnEvent again.
        if (previous.subscribersOnly != r.subscribersOnly) {
            restrictionsSubject.onNext(if (r.subscribersOnly) ChannelRestrictionsChangedEvent.SubscriberOnlyOnEvent(channelId, r) else ChannelRestrictionsChangedEvent.SubscriberOnlyOffEvent(channelId, r))
        }
        if (previous.followersOnly != r.followersOnly || previous.followersDuration != r.followersDuration) {
            restrictionsSubject.onNext(if (r.followersOnly) ChannelRestrictionsChangedEvent.FollowersOnlyOnEvent(channelId, r) else ChannelRestrictionsChangedEvent.FollowersOnlyOffEvent(channelId, r))
        }
        if (previous.slowMode != r.slowMode || previous.slowModeDuration != r.slowModeDuration) {
            restrictionsSubject.onNext(if (r.slowMode) ChannelRestrictionsChangedEvent.SlowModeOnEvent(channelId, r) else ChannelRestrictionsChangedEvent.SlowModeOffEvent(channelId, r))
        }
        if (previous.r9k != r.r9k) {
            restrictionsSubject.onNext(if (r.r9k) ChannelRestrictionsChangedEvent.R9KModeOnEvent(channelId, r) else ChannelRestrictionsChangedEvent.R9KModeOffEvent(channelId, r))
        }
        if (previous.emoteOnly != r.emoteOnly) {
            restrictionsSubject.onNext(if (r.emoteOnly) ChannelRestrictionsChangedEvent.EmoteOnlyOnEvent(channelId, r) else ChannelRestrictionsChangedEvent.EmoteOnlyOffEvent(channelId, r))
        }
        if (previous.verifiedOnly != r.verifiedOnly) {
            restrictionsSubject.onNext(if (r.verifiedOnly) ChannelRestrictionsChangedEvent.VerifiedOnlyOnEvent(channelId, r) else ChannelRestrictionsChangedEvent.VerifiedOnlyOffEvent(channelId, r))
        }
    }

    override fun onChannelSubscriptionNoticeReceived(channelId: Int, broadcasterId: Int, notice: ChatSubscriptionNotice) {
        // The display and user names are taken from userMessage. If it is null, both are passed to
        // the formatter as null.
        val displayName = DisplayNameFormatter.internationalizedDisplayName(context, notice.userMessage?.displayName, notice.userMessage?.userName)
        noticeProcessor.onNext(ChatNoticeEvent.SubscriptionNoticeEvent(channelId, displayName, notice))
    }

    override fun onChannelRaidNoticeReceived(channelId: Int, notice: ChatRaidNotice) {
        noticeProcessor.onNext(ChatNoticeEvent.RaidNoticeEvent(channelId, notice))
    }

    override fun onChannelUnraidNoticeReceived(channelId: Int, notice: ChatUnraidNotice) {
        // Only the channel id is published; the notice's content is not passed on.
        noticeProcessor.onNext(ChatNoticeEvent.UnraidNoticeEvent(channelId))
    }

    /**
     * An empty target or "-" means the channel stopped hosting.
     */
    override fun onChannelHostTargetChanged(channelId: Int, hosterName: String, isAutohost: Int) {
        // For example, "" or "-" gives ExitHostModeEvent, and any other name gives
        // HostTargetChangedEvent with true as its third argument, whatever isAutohost was.
        val isHosting = hosterName.isNotEmpty() && hosterName != "-"
        hostEventsSubject.onNext(
            if (isHosting) ChatHostingEvents.HostTargetChangedEvent(channelId, hosterName, true) else ChatHostingEvents.ExitHostModeEvent(channelId)
        )
    }

    override fun onChannelGenericNoticeReceived(channelId: Int, notice: ChatGenericMessageNotice) {
        // Notices for which the parser returns null are not emitted.
        genericNoticeEventParser.parseChatNoticeEvent(channelId, notice)?.let { noticeProcessor.onNext(it) }
    }
}
