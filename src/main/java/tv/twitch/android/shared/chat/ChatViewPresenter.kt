/*
 * Connects the chat connection controller to the live chat source. Messages, viewer info,
 * connection and host events are filtered to the active channel's id and applied to the list, the
 * input and the ban overlay. The sub-presenters are registered in init for lifecycle events.
 * attachViewDelegate hands each of them its part of one ChatViewDelegate and wires the events that
 * pass between parts, with those subscriptions disposed on view detach. Until setChannel has run,
 * clicks, sending, user cards and reconnects return early. onDestroy leaves the channel with a
 * delayed disconnect and releases the source, emote fetcher and view.
 */
package tv.twitch.android.shared.chat

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.app.core.CopyToClipboardHelper
import tv.twitch.android.core.activities.ActivityResultEventDispatcher
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.addToContainerOnAttach
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.provider.chat.ChatDialogRouter
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.callouts.PrivateCalloutsTracker
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.chat.banned.BannedChatPresenter
import tv.twitch.android.shared.chat.banned.ComposeUnbanRequestPresenter
import tv.twitch.android.shared.chat.callouts.PrivateCalloutsChatActions
import tv.twitch.android.shared.chat.chatfilters.ChatFiltersConfirmationPresenter
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.chatheader.ChatHeaderPresenter
import tv.twitch.android.shared.chat.chatrules.ChatRulesPresenter
import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.chatsource.IMessageListAdapterBinderListener
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogDismissedListener
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogFragment
import tv.twitch.android.shared.chat.chatuserdialog.OptionsToShow
import tv.twitch.android.shared.chat.chatuserdialog.SimpleChatUserDialogListener
import tv.twitch.android.shared.chat.command.ChatCommandInterceptorCoordinator
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters.CreatorPinnedChatMessagePresenter
import tv.twitch.android.shared.chat.debug.ChatDebugViewPresenter
import tv.twitch.android.shared.chat.debug.spammer.ChatSpammerDebugPresenter
import tv.twitch.android.shared.chat.events.ChatChannelPropertyEvents
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.events.ChatConnectionEvents
import tv.twitch.android.shared.chat.events.ChatHostingEvents
import tv.twitch.android.shared.chat.events.StateUpdateEvents
import tv.twitch.android.shared.chat.messageinput.ChatMessageInputViewPresenter
import tv.twitch.android.shared.chat.messageinput.MessageInputPromptPresenter
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.android.shared.chat.moderation.ModerationActionBottomSheetPresenter
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.observables.ChatPropertiesProvider
import tv.twitch.android.shared.chat.observables.ChatUserDialog
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.GiftSubPinnedMessagePresenter
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsPresenter
import tv.twitch.android.shared.chat.pinnedchatmessage.resub.ResubNotificationPinnedMessageListener
import tv.twitch.android.shared.chat.pinnedchatmessage.resub.ResubNotificationPinnedMessagePresenter
import tv.twitch.android.shared.chat.polls.PollStateObserver
import tv.twitch.android.shared.chat.polls.PollsPresenter
import tv.twitch.android.shared.chat.polls.PollsUIState
import tv.twitch.android.shared.chat.settings.tracking.ChatFiltersTracker
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.chat.tracking.WhispersTracker
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.chat.util.ChatUtil
import tv.twitch.android.shared.chat.viewerlist.ViewerListPresenter
import tv.twitch.android.shared.community.highlights.CommunityHighlightPresenter
import tv.twitch.android.shared.community.highlights.CommunityHighlightUtil
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewDelegate
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.creator.goals.banner.CreatorGoalsBannerPresenter
import tv.twitch.android.shared.creator.goals.debug.CreatorGoalsDebugPresenter
import tv.twitch.android.shared.creator.goals.details.SubGoalDetailDialogPresenter
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.emotes.emotepicker.EmotePickerPresenter
import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter
import tv.twitch.android.shared.hypetrain.HypeTrainPresenter
import tv.twitch.android.shared.leaderboards.LeaderboardsExperimentPresenter
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateConsumer
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.subscriptions.debug.TheatreOverlaySubscribeButtonDebugPresenter
import tv.twitch.android.shared.subscriptions.experiments.SubsCtaExperiment
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.snackbar.DefaultSnackBarUtil
import tv.twitch.android.util.Optional
import tv.twitch.android.util.ToastUtil
import tv.twitch.chat.ChatLiveMessage
import tv.twitch.chat.ChatUserInfo

/**
 * The chat screen: joins the channel's chat, feeds its messages into the list, and binds the
 * chat's parts (header, message input, pinned messages, raids, polls, hype train, highlights,
 * moderation, banned overlay, chat rules, extensions) to one ChatViewDelegate.
 */
@FragmentScope
class ChatViewPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val toastUtil: ToastUtil,
    private val chatUtil: ChatUtil,
    private val chatTracker: ChatTracker,
    private val whispersTracker: WhispersTracker,
    private val accountManager: TwitchAccountManager,
    private val fragmentRouter: IFragmentRouter,
    private val whisperRouter: WhisperRouter,
    private val resubNotificationPinnedMessagePresenter: ResubNotificationPinnedMessagePresenter,
    private val raidsPresenter: RaidsPresenter,
    private val chatHeaderPresenter: ChatHeaderPresenter,
    val liveChatSource: LiveChatSource,
    private val chatDialogRouter: ChatDialogRouter,
    extensionsPagerPresenterOptional: Optional<ExtensionsPagerPresenter>,
    private val chatRulesPresenter: ChatRulesPresenter,
    private val messageInputPromptPresenter: MessageInputPromptPresenter,
    private val chatConnectionController: ChatConnectionController,
    private val chatFiltersTracker: ChatFiltersTracker,
    val chatFiltersConfirmationPresenter: ChatFiltersConfirmationPresenter,
    private val chatFilterPreferences: ChatFiltersPreferenceFile,
    private val viewerListPresenter: ViewerListPresenter,
    private val subscriptionRouter: SubscriptionRouter,
    private val giftSubPinnedMessagePresenter: GiftSubPinnedMessagePresenter,
    private val chatMessageInputViewPresenter: ChatMessageInputViewPresenter,
    private val profileRouter: ProfileRouter,
    private val chatViewConfiguration: ChatViewConfiguration,
    private val buildConfigUtil: BuildConfigUtil,
    private val emailRouter: EmailRouter,
    private val pollsPresenter: PollsPresenter,
    private val pollsStateObserver: PollStateObserver,
    private val moderationActionBottomSheetPresenter: ModerationActionBottomSheetPresenter,
    private val bannedChatPresenter: BannedChatPresenter,
    private val unbanRequestPresenter: ComposeUnbanRequestPresenter,
    private val communityHighlightPresenter: CommunityHighlightPresenter,
    private val copyToClipboardHelper: CopyToClipboardHelper,
    private val emoteFetcher: EmoteFetcher,
    private val chatCommandInterceptorCoordinator: ChatCommandInterceptorCoordinator,
    private val hypeTrainPresenter: HypeTrainPresenter,
    private val creatorPinnedChatMessagePresenter: CreatorPinnedChatMessagePresenter,
    private val chatPropertiesProvider: ChatPropertiesProvider,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val chatUserDialog: ChatUserDialog,
    private val debugViewPresenter: ChatDebugViewPresenter,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val activityResultEventDispatcher: ActivityResultEventDispatcher,
    private val defaultSnackBarUtil: DefaultSnackBarUtil,
    private val leaderboardsPresenter: LeaderboardsExperimentPresenter,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val extraViewContainer: ExtraViewContainer?,
    private val chatSpammerDebugPresenterProvider: Provider<ChatSpammerDebugPresenter>,
    private val reportDialogRouter: ReportDialogRouter,
    private val emotePickerPresenter: EmotePickerPresenter,
    private val privateCalloutsChatActions: PrivateCalloutsChatActions,
    private val leaderboardsHeaderStateConsumer: LeaderboardsHeaderStateConsumer,
    private val creatorGoalsBannerPresenter: CreatorGoalsBannerPresenter,
    private val creatorGoalsDebugPresenterProvider: Provider<CreatorGoalsDebugPresenter>,
    private val subsCtaExperiment: SubsCtaExperiment,
    private val subGoalDetailDialogPresenter: SubGoalDetailDialogPresenter,
    private val theatreOverlaySubscribeButtonDebugPresenterProvider: Provider<TheatreOverlaySubscribeButtonDebugPresenter>,
    private val subsCtaLeaderboardExperiment: SubsCtaLeaderboardExperiment
) : BasePresenter() {

    // Events that outside code reads through chatCalloutActionEventsObserver.
    sealed class ChatCalloutActionEvent {
        object AnimatedEmotesSettingsSelected : ChatCalloutActionEvent()
    }

    /**
     * Null when the screen binds no extensions pager (the broadcaster's own screens).
     */
    val extensionsPagerPresenter: ExtensionsPagerPresenter? = extensionsPagerPresenterOptional.get()

    // Kept private, so other classes can only observe these events; they cannot push them.
    private val chatCalloutActionEventDispatcher =
        tv.twitch.android.core.mvp.viewdelegate.EventDispatcher<ChatCalloutActionEvent>()
    val chatCalloutActionEventsObserver: Flowable<ChatCalloutActionEvent> =
        chatCalloutActionEventDispatcher.eventObserver()

    /**
     * A subscribe tap in the sub goal details, with the screen it came from.
     */
    val creatorGoalEventObserver = subGoalDetailDialogPresenter.eventObserver

    // Set only by setChannel. Every channel-bound handler compares an event's channel id with this
    // id, so events for any other channel, or any event arriving before a channel is set, are
    // dropped.
    var activeChannel: ChannelInfo? = null
        private set
    // Kept so connectAfterUnban can rejoin with the same stream type that setChannel was given.
    private var streamType: StreamType? = null
    // Latest viewer info for the active channel. It is null until the first
    // ViewerInfoUpdatedEvent, and isMod and the broadcaster check are computed from it on every
    // read.
    private var viewerInfo: ChatUserInfo? = null
    private var chatViewDelegate: ChatViewDelegate? = null
    // A caller-supplied listener. While it is null, new messages get defaultUsernameClickListener.
    private var clickableUsernameSpanListener: IClickableUsernameSpanListener? = null
    private var hostModeChangedListener: HostModeChangedListener? = null
    // Last known ban state. It starts false. onUserBanStateUpdated uses it to skip repeated
    // values, and onMessageSubmitted refuses to send while it is true.
    private var isBanned = false

    // Recomputed from viewerInfo on each read, so it follows the latest viewer info without a
    // cached copy.
    val isMod: Boolean
        get() = chatUtil.isMod(viewerInfo)

    /**
     * The id of the broadcast being watched; chat commands that need it read it from the command
     * coordinator.
     */
    var broadcastId: Long? = null
        // Renamed on the JVM so this setter does not share a name with the setBroadcastId function
        // below.
        @JvmName("assignBroadcastId") set(value) {
            field = value
            // Every assignment is forwarded, null included, so the coordinator always holds the
            // same id as this property.
            chatCommandInterceptorCoordinator.setBroadcastId(value)
        }

    var bitsUiCallbacks: BitsUiCallbacks? = null
        // Renamed on the JVM because its signature would match the setBitsUiCallbacks function
        // below.
        @JvmName("assignBitsUiCallbacks") set(value) {
            field = value
            // A null value is stored but not passed on. The parts keep whatever callbacks they
            // last received.
            value?.let {
                chatMessageInputViewPresenter.setBitsUiCallbacks(it)
                pollsPresenter.setBitsUiCallbacks(it)
                // Skipped on screens with no extensions pager.
                extensionsPagerPresenter?.setBitsUiCallbacks(it)
            }
        }

    // Holds no value of its own; reads and writes go straight to the raids presenter.
    var disconnectFromRaidsOnInactive: Boolean
        get() = raidsPresenter.disconnectOnInactive
        set(value) {
            raidsPresenter.disconnectOnInactive = value
        }

    // Declared above the init block that attaches it. Kotlin runs property initializers and init
    // blocks in source order, so placed below, it would still be null when attached. It opens the
    // user card for the clicked name and ignores the other arguments.
    private val defaultUsernameClickListener = object : IClickableUsernameSpanListener {
        override fun onClick(
            messageId: Int,
            username: String,
            displayName: String,
            userId: String?,
            channelId: String?,
            badgeCount: Int
        ) {
            showChatUserDialog(username, userId = userId)
        }
    }

    init {
        // Each listed presenter receives this presenter's lifecycle events.
        registerSubPresentersForLifecycleEvents(
            resubNotificationPinnedMessagePresenter,
            raidsPresenter,
            chatHeaderPresenter,
            chatRulesPresenter,
            messageInputPromptPresenter,
            chatFiltersConfirmationPresenter,
            viewerListPresenter,
            giftSubPinnedMessagePresenter,
            chatMessageInputViewPresenter,
            pollsPresenter,
            moderationActionBottomSheetPresenter,
            bannedChatPresenter,
            unbanRequestPresenter,
            communityHighlightPresenter,
            hypeTrainPresenter,
            creatorPinnedChatMessagePresenter,
            debugViewPresenter,
            leaderboardsPresenter,
            emotePickerPresenter,
            creatorGoalsBannerPresenter,
            subGoalDetailDialogPresenter,
            chatPropertiesProvider
        )
        // Only when a pager is bound. It then gets lifecycle events, and every broadcaster info
        // from the controller until destroy, through ChannelSetHandler.
        extensionsPagerPresenter?.let {
            registerSubPresenterForLifecycleEvents(it)
            directSubscribe(chatConnectionController.observeBroadcasterInfo(), DisposeOn.DESTROY, ChannelSetHandler(it))
        }
        // Attached at once so names are clickable before any caller sets its own listener;
        // setClickableUsernameSpanListener replaces it.
        liveChatSource.attachUsernameClickListener(defaultUsernameClickListener)
        liveChatSource.setMessageListListener(object : IMessageListAdapterBinderListener {
            // False for every channel while no channel is set, since null never equals an id.
            override fun isCurrentlyShowingChannel(channelId: Int): Boolean = activeChannel?.id == channelId

            override fun onChatMessagesSent(messages: List<ChatLiveMessage>) {
                // The user's own messages bring the list back to its newest line.
                chatViewDelegate?.scrollToBottom()
            }
        })
        // Subscriptions start at construction, before any view is attached. That is why view calls
        // in the handlers go through the nullable chatViewDelegate.
        observeChat()
        // Enabled at construction so the fetch started in onActive can issue emote set requests.
        emoteFetcher.allowEmoteSetRequests()
        // Debug builds only. The spammer presenter is also registered for lifecycle events; the
        // other two only add their menu.
        if (buildConfigUtil.isDebugConfigEnabled()) {
            chatSpammerDebugPresenterProvider.get().also {
                registerSubPresenterForLifecycleEvents(it)
                it.maybeAddDebugMenu()
            }
            creatorGoalsDebugPresenterProvider.get().maybeAddDebugMenu()
            theatreOverlaySubscribeButtonDebugPresenterProvider.get().maybeAddDebugMenu()
        }
    }

    private fun observeChat() {
        // startWith gives withLatestFrom a value from the start. Without it, withLatestFrom would
        // drop every message received before the follower emotes first emit.
        val followerEmotes = emoteFetcher.getAllFollowerEmotesObservable().startWith(emptySet<tv.twitch.android.models.emotes.EmoteModel.WithOwner>())
        // Messages are kept only for the active channel, paired with the latest follower emotes,
        // and moved to the main thread before the list is touched.
        directSubscribe(
            chatConnectionController.observeMessagesReceived()
                .filter { it.channelId == activeChannel?.id }
                .withLatestFrom(followerEmotes, { event, emotes -> event to emotes })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
            DisposeOn.DESTROY
        ) { (event, emotes) ->
            liveChatSource.addMessages(
                event.channelId,
                event.messages,
                clickableUsernameSpanListener ?: defaultUsernameClickListener,
                isBacklog = false,
                followerEmotes = emotes
            )
            // Each sender with both a user name and a display name is recorded as seen. Messages
            // without info, or missing either name, are skipped.
            event.messages.forEach { message ->
                message.messageInfo?.let { info ->
                    if (info.userName != null && info.displayName != null) {
                        liveChatSource.addSeenUser(info.userName, info.displayName)
                    }
                }
            }
        }
        // Only viewer info for the active channel counts. It updates mod access for both the list
        // and the input, then the ban state. A null userMode counts as not banned.
        asyncSubscribe(chatConnectionController.observeChannelUpdates(), DisposeOn.DESTROY) { event ->
            if (event is ChatChannelUpdateEvents.ViewerInfoUpdatedEvent && event.channelId == activeChannel?.id) {
                viewerInfo = event.userInfo
                liveChatSource.setModAccess(isMod)
                chatViewDelegate?.messageInputViewDelegate?.setCanMod(isMod)
                onUserBanStateUpdated(event.userInfo.userMode?.banned == true)
            }
        }
        // Extension messages are added under the event's own channel id. Clicks go to a listener
        // that holds both this presenter and the event.
        asyncSubscribe(chatConnectionController.observeChannelPropertyEvents(), DisposeOn.DESTROY) { event ->
            if (event is ChatChannelPropertyEvents.ExtensionMessageReceivedEvent) {
                liveChatSource.addExtensionChatMessage(event.channelId, event.message, ExtensionMessageClickListener(this, event))
            }
        }
        // When a host target change is not hosting, the listener gets a null target name. Both
        // events are dropped while no host listener is set.
        asyncSubscribe(chatConnectionController.observeHostEvents(), DisposeOn.DESTROY) { event ->
            when (event) {
                is ChatHostingEvents.HostTargetChangedEvent ->
                    hostModeChangedListener?.onHostTargetChanged(if (event.isHosting) event.targetName else null)
                is ChatHostingEvents.ExitHostModeEvent ->
                    hostModeChangedListener?.onExitHostAndReturnToChannel(event.channelId)
            }
        }
        // A fresh connection to the active channel jumps the list to its newest line.
        asyncSubscribe(chatConnectionController.observeChatConnectionEvents(), DisposeOn.DESTROY) { event ->
            if (event is ChatConnectionEvents.ChatConnectedEvent && event.channelId == activeChannel?.id) {
                chatViewDelegate?.scrollToBottom()
            }
        }
        // Ignored when the click carries no message id or no channel is set.
        directSubscribe(liveChatSource.censoredMessageClickObserver(), DisposeOn.DESTROY) { event ->
            val messageId = event.messageId
            val channel = activeChannel
            if (messageId != null && channel != null) {
                CensoredMessageClickHandler(this, event).invoke(channel, messageId)
            }
        }
        directSubscribe(liveChatSource.observeChatItemClickEvents(), DisposeOn.DESTROY) { event ->
            onChatItemClicked(event)
        }
        // switchMap restarts the delay on each acknowledgment and drops the pending timer. For
        // example, acknowledgments at 0 s and 1 s make the handler run once, at 3 s.
        directSubscribe(chatRulesPresenter.unbanAcknowledgedObserver()
            .switchMap { Flowable.timer(UNBAN_RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS) }, DisposeOn.DESTROY,
            UnbanCompletedHandler(this))
        // Polls state drives the shared bottom sheet. ShowVoting shows the voting view only if the
        // polls presenter has one, and ShowBanner leaves the sheet as it is.
        directSubscribe(pollsStateObserver.stateObserver(), DisposeOn.DESTROY) { state ->
            when (state) {
                PollsUIState.ShowVoting -> pollsPresenter.getVotingViewDelegate()?.let { bottomSheetViewDelegate.show(it) }
                PollsUIState.HideVoting, PollsUIState.HideAll -> bottomSheetViewDelegate.hide()
                PollsUIState.ShowBanner -> Unit
            }
        }
    }

    // Every click is ignored while no channel is set.
    private fun onChatItemClicked(event: ChatItemClickEvent) {
        val channel = activeChannel ?: return
        // An emote click opens the emote card with the sender's id and names, the fixed source and
        // no message index.
        when (event) {
            is ChatItemClickEvent.EmoteClickEvent ->
                chatDialogRouter.showEmoteCardDialog(
                    activity,
                    event.emoteId,
                    event.chatMessageInterface.userId,
                    event.chatMessageInterface.userName,
                    event.chatMessageInterface.displayName,
                    NO_MESSAGE_INDEX,
                    EMOTE_CARD_MESSAGE_SOURCE,
                    screenName
                )
            is ChatItemClickEvent.MessageLongPressEvent ->
                if (!event.isDeleted || isMod) {
                    // A long press opens moderation on a message that is not deleted; on a deleted
                    // message it opens moderation only for a mod.
                    moderationActionBottomSheetPresenter.show(channel, event, isMod)
                }
            is ChatItemClickEvent.SubGoalNoticeClickEvent ->
                subGoalDetailDialogPresenter.show(event.creatorGoalNoticeModel, channel.id)
            is ChatItemClickEvent.PrivateCalloutShareEvent -> shareCalloutInChat(event.model.calloutModel)
        }
    }

    /**
     * Binds the chat's parts to [viewDelegate]; the message list of the live chat source is shown
     * in it.
     */
    fun attachViewDelegate(viewDelegate: ChatViewDelegate) {
        // Stored first, because handlers already subscribed in observeChat reach the view through
        // this field.
        chatViewDelegate = viewDelegate
        // Subscribed again on each attach.
        chatPropertiesProvider.subscribeToChatUpdates()
        // The view shows the adapter that liveChatSource holds.
        viewDelegate.setMessageListAdapter(liveChatSource.adapter)
        viewDelegate.setListener(object : IChatViewDelegateListener {
            override fun onMoreMessagesBelowClicked() {
                viewDelegate.scrollToBottom()
            }
        })
        chatHeaderPresenter.attachViewDelegate(viewDelegate.chatHeaderViewDelegate, viewDelegate.bottomSheet)
        chatFiltersConfirmationPresenter.attachBottomSheet(viewDelegate.bottomSheetBehaviorViewDelegate)
        // A tap in the viewer list opens that viewer's user card.
        viewerListPresenter.attachViewDelegate(viewDelegate.viewerListViewDelegate, viewDelegate.bottomSheetBehaviorViewDelegate) { showChatUserDialog(it) }
        unbanRequestPresenter.attachViewDelegate(viewDelegate.bottomSheetBehaviorViewDelegate, viewDelegate.composeUnbanRequestViewDelegate)
        bannedChatPresenter.setViewDelegateContainer(viewDelegate.chatBannedContainer)
        messageInputPromptPresenter.attachContainerViewDelegate(viewDelegate.messageInputViewDelegate.promptContainerViewDelegate)
        // The input presenter gets both the view and the source.
        chatMessageInputViewPresenter.attachViewDelegate(viewDelegate, liveChatSource)
        // Every submit passes through onMessageSubmitted, which returns whether the input was
        // consumed.
        chatMessageInputViewPresenter.setMessageSubmitListener(::onMessageSubmitted)
        chatRulesPresenter.attachBottomSheet(viewDelegate.bottomSheetBehaviorViewDelegate)
        moderationActionBottomSheetPresenter.attachBottomSheet(viewDelegate.bottomSheetBehaviorViewDelegate)
        // The pinned resub message gets a newly created view delegate. The content view is passed
        // only when it is a ViewGroup; otherwise null is passed.
        resubNotificationPinnedMessagePresenter.attachViewDelegate(
            viewDelegate.createPinnedChatMessageViewDelegate(),
            chatViewConfiguration.shouldShowComposeBar,
            viewDelegate.contentView as? android.view.ViewGroup
        )
        // A new highlight view is created on each attach and moved into the highlight container,
        // leaving any earlier parent.
        communityHighlightPresenter.attach(
            CommunityHighlightViewDelegate(activity, viewDelegate.communityHighlightContainer, CommunityHighlightUtil(activity))
                .apply { removeFromParentAndAddTo(viewDelegate.communityHighlightContainer) }
        )
        leaderboardsPresenter.attachLeaderboardsHeaderContainer(
            tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer(viewDelegate.leaderboardsHeaderContainer)
        )
        // Leaderboard wiring runs both ways: header taps go to the leaderboards presenter, and its
        // button state comes back to the header.
        directSubscribe(chatHeaderPresenter.observeLeaderboardButtonClickEvents(), DisposeOn.VIEW_DETACHED) {
            leaderboardsPresenter.onLeaderboardsButtonClick()
        }
        directSubscribe(leaderboardsPresenter.observeLeaderboardButtonStateEvents(), DisposeOn.VIEW_DETACHED) {
            chatHeaderPresenter.updateLeaderboardButtonState(it)
        }
        // Extension entry points exist only when a pager is bound.
        extensionsPagerPresenter?.let { pager ->
            viewDelegate.setExtensionEntryPointViewDelegates(hasChatHeaderEntryPoint = true, hasExtensionButton = true)
            viewDelegate.chatHeaderExtensionEntryPointView?.let { pager.attachEntryPointView(it) }
            // The pager opens in the chat's extensions container, which slides in and out with it.
            addToContainerOnAttach(pager.extensionsPagerViewFactory, viewDelegate.extensionsContainer)
            // The pager opens and closes through the view's own show and hide methods.
            pager.openListener = viewDelegate::showExtensions
            pager.closeListener = viewDelegate::hideExtensions
        }
        // Debug view: when inflated, it is shown in debugViewContainer; when detached, it is
        // hidden. Other attach states are ignored.
        debugViewPresenter.viewDelegateFactory.viewAttachObserver().let { attachStates ->
            directSubscribe(attachStates, DisposeOn.VIEW_DETACHED) { state ->
                when (state) {
                    is tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory.ViewAttachState.Inflated ->
                        ShowDebugViewHandler(viewDelegate).invoke(state.viewDelegate, viewDelegate.debugViewContainer)
                    is tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory.ViewAttachState.Detached ->
                        HideDebugViewHandler(viewDelegate).invoke(state.viewDelegate)
                    else -> Unit
                }
            }
        }
        // Follows active and inactive only while this view is attached.
        directSubscribe(onActiveObserver(), DisposeOn.VIEW_DETACHED) { active ->
            if (active) {
                // The chat's one sheet goes to the activity unless its screen holds it already (the chat tab's container).
                if (bottomSheetViewDelegate.contentView.parent == null) extraViewContainer?.addExtraView(bottomSheetViewDelegate.contentView)
            } else {
                // Removal is attempted on every inactive, whether or not the sheet was added
                // there.
                extraViewContainer?.removeExtraView(bottomSheetViewDelegate.contentView)
            }
        }
    }

    /**
     * Sends what the user typed: a chat command goes to the command interceptors, anything else to
     * the channel. Returns whether the input was consumed.
     */
    private fun onMessageSubmitted(message: String, action: ChatSendAction?): Boolean {
        // No channel or a banned viewer leaves the input unconsumed and sends nothing.
        if (activeChannel == null || isBanned) {
            return false
        }
        // Chat rules take priority. They are shown, and the typed message stays in the input.
        if (chatRulesPresenter.shouldShowChatRules()) {
            chatRulesPresenter.showChatRules()
            return false
        }
        // NonCommand and NoOp are both sent as an ordinary message. Any other action was handled
        // by the interceptors, so only the input is cleared.
        return when (chatCommandInterceptorCoordinator.processChatCommand(message)) {
            tv.twitch.android.shared.chat.command.ChatCommandAction.NonCommand,
            tv.twitch.android.shared.chat.command.ChatCommandAction.NoOp -> {
                // Tracking starts before the send.
                chatTracker.startLiveChatMessageSent(message)
                liveChatSource.sendMessage(message, action)
                // Without a view it still reports the input as consumed, but clears nothing.
                ClearChatInputHandler(chatViewDelegate ?: return true).invoke()
                true
            }
            else -> {
                chatViewDelegate?.let { ClearChatInputHandler(it).invoke() }
                true
            }
        }
    }

    /**
     * Makes [channelModel] the chat's channel and joins its chat (when this screen updates the chat
     * channel); the previous channel's chat is left and its messages cleared.
     */
    fun setChannel(channelModel: ChannelInfo, channelId: String?, streamType: StreamType?) {
        // A new channel id leaves the old chat at once and clears its messages. The same id, as
        // with a repeated call for the current channel, keeps the connection and list and only
        // updates the fields.
        val previous = activeChannel
        if (previous != null && previous.id != channelModel.id) {
            chatConnectionController.disconnectWithTiming(previous.id, ChatDisconnectTiming.IMMEDIATE)
            liveChatSource.clearMessages()
        }
        activeChannel = channelModel
        this.streamType = streamType
        // Whether to join depends on the screen's configuration. activeChannel is set either way,
        // so channel filtering and clicks still use it.
        if (chatViewConfiguration.shouldUpdateChatChannel) {
            chatConnectionController.setActiveChannel(channelModel, streamType)
        }
    }

    /**
     * Reconnects to the active channel after the user's unban took effect.
     */
    fun connectAfterUnban() {
        // No-op without a channel; it rejoins with the stored stream type.
        activeChannel?.let { chatConnectionController.setActiveChannel(it, streamType) }
    }

    fun onUserBanStateUpdated(isBanned: Boolean) {
        // Repeated values are ignored. Since isBanned starts false, viewer-info events that report
        // not banned do nothing until a ban arrives.
        if (this.isBanned == isBanned) {
            return
        }
        this.isBanned = isBanned
        chatViewDelegate?.setBannedOverlayVisible(isBanned)
        chatMessageInputViewPresenter.onUserBanStateUpdated(isBanned)
        val channel = activeChannel
        // The banned panel is shown only when a channel is set. Otherwise it is hidden, even for a
        // banned viewer with no channel.
        if (isBanned && channel != null) {
            bannedChatPresenter.show(channel)
        } else {
            bannedChatPresenter.hide()
        }
    }

    fun setBroadcastId(broadcastId: Long) {
        // Goes through the property setter, which also informs the command coordinator.
        this.broadcastId = broadcastId
    }

    fun setBitsUiCallbacks(bitsUiCallbacks: BitsUiCallbacks) {
        // Goes through the property setter, which passes the callbacks on to input, polls and
        // pager.
        this.bitsUiCallbacks = bitsUiCallbacks
    }

    fun setClickableUsernameSpanListener(listener: IClickableUsernameSpanListener) {
        // Stored so observeChat passes it with every later message, and attached to the source.
        clickableUsernameSpanListener = listener
        liveChatSource.attachUsernameClickListener(listener)
    }

    fun setHostModeChatCallbackListener(listener: HostModeChangedListener) {
        hostModeChangedListener = listener
    }

    fun setResubNotificationPinnedMessageListener(listener: ResubNotificationPinnedMessageListener) {
        resubNotificationPinnedMessagePresenter.listener = listener
    }

    fun addRaidsListener(listener: RaidsPresenter.RaidsListener) {
        raidsPresenter.addRaidListener(listener)
    }

    fun setMessageInputPromptExpandedListener(listener: ((Boolean) -> Unit)?) {
        // A null listener is passed through as is.
        messageInputPromptPresenter.setExpandedListener(listener)
    }

    fun bitsTransactionPendingObservable(): Flowable<StateUpdateEvents.LegacyStates.BitsTransactionPending> =
        chatMessageInputViewPresenter.bitsTransactionPendingObservable()

    fun chatRulesEventObserver(): Flowable<ChatRulesPresenter.ChatRulesEvent> = chatRulesPresenter.eventObserver()

    fun shouldShowChatRules(): Boolean = chatRulesPresenter.shouldShowChatRules()

    fun onPlayerModeChanged(playerMode: PlayerMode) {
        // The pager hears the mode only when one is bound.
        extensionsPagerPresenter?.onPlayerModeChanged(playerMode)
        chatMessageInputViewPresenter.onPlayerModeChanged(playerMode)
    }

    fun setHeaderMode(chatHeaderMode: ChatHeaderMode) {
        chatHeaderPresenter.chatHeaderMode = chatHeaderMode
    }

    fun setShouldShowComposeBar(shouldShowComposeBar: Boolean) {
        // No-op before a view is attached.
        chatViewDelegate?.messageInputViewDelegate?.isVisible = shouldShowComposeBar
    }

    fun disableChatInputForAgeGating() {
        chatMessageInputViewPresenter.disableChatInputForAgeGating()
    }

    fun showBitsWidget() {
        chatMessageInputViewPresenter.showBitsWidget()
    }

    fun showChatSettings() {
        chatMessageInputViewPresenter.showChatSettings()
    }

    fun showViewerList(channelName: String) {
        viewerListPresenter.setupForLiveViewers(channelName)
    }

    fun openKeyboardAndFocus(viewDelegate: ChatViewDelegate) {
        // Acts on the given view, not on the stored chatViewDelegate.
        viewDelegate.messageInputViewDelegate.showKeyboardAndFocus()
    }

    /**
     * Opens the callout's chat tray, or when chat rules must be accepted first, shows them.
     */
    fun shareCalloutInChat(calloutModel: PrivateCalloutsCommonModel) {
        // The same rules check as sending: the rules are shown and nothing is shared.
        if (chatRulesPresenter.shouldShowChatRules()) {
            chatRulesPresenter.showChatRules()
            return
        }
        // The active channel is passed as it stands and may be null.
        privateCalloutsChatActions.onShareCallout(
            calloutModel,
            null,
            PrivateCalloutsTracker.UIContext.PrivateCalloutChat,
            activeChannel
        )
        // After sharing, the input is focused and the keyboard opened when a view is attached.
        chatViewDelegate?.let { openKeyboardAndFocus(it) }
    }

    /**
     * While a video ad plays, the extensions overlay is closed.
     */
    fun attachAdEvents(adEventFlowable: Flowable<AdEvent>, videoAdActive: Flowable<Boolean>) {
        // Only a change to active closes the extensions. When the ad ends, nothing reopens them.
        directSubscribe(videoAdActive.distinctUntilChanged(), DisposeOn.VIEW_DETACHED) { active ->
            if (active) {
                // Hidden only when the container is currently visible.
                chatViewDelegate?.takeIf { it.extensionsContainer.visibility == android.view.View.VISIBLE }?.hideExtensions()
            }
        }
    }

    fun showChatUserDialog(
        username: String,
        colorHex: String? = null,
        userId: String? = null,
        optionsToShow: OptionsToShow? = null,
        listener: ChatUserDialogFragment.Listener? = null
    ) {
        // No card while no channel is set.
        val channel = activeChannel ?: return
        // The card gets the caller's listener and chatUserDialogListener; setOfNotNull drops a
        // null caller listener.
        ChatUserDialogFragment.showChatUserDialog(
            fragmentRouter,
            activity,
            channel.id,
            username,
            isMod,
            chatUtil.isBroadcaster(viewerInfo),
            setOfNotNull(listener, chatUserDialogListener),
            null,
            null,
            optionsToShow
        )
    }

    fun showChatUserDialog(
        username: String,
        colorHex: String?,
        userId: String?,
        optionsToShow: OptionsToShow?,
        dismissedListener: ChatUserDialogDismissedListener
    ) {
        // Any moderation request reports a dismissal: the first argument is true only for MOD or
        // UNMOD, and the second is always false. chatUserDialogListener is also handed to the
        // card.
        showChatUserDialog(username, colorHex, userId, optionsToShow, object : SimpleChatUserDialogListener() {
            override fun onModerationActionRequested(action: ChatUserDialogFragment.Action, userName: String, duration: Int) {
                dismissedListener.onDismissed(
                    action == ChatUserDialogFragment.Action.MOD || action == ChatUserDialogFragment.Action.UNMOD,
                    false
                )
            }
        })
    }

    /**
     * The chat's own handling of the user card's requests.
     */
    private val chatUserDialogListener = object : SimpleChatUserDialogListener() {
        // Opens the profile of the named user; the channel id is not used.
        override fun onViewInfoRequested(userName: String, channelId: Int) {
            profileRouter.showProfile(activity, userName, null)
        }

        override fun onMentionRequested(userName: String) {
            // Skipped when no view is attached.
            chatViewDelegate?.messageInputViewDelegate?.appendMentionedUsername(userName)
        }

        override fun onWhisperRequested(userName: String, channelId: Int) {
            whisperRouter.showPendingThread(activity, userName)
        }

        /**
         * Moderation goes out as the chat command of the same name, e.g. "/ban someone".
         */
        override fun onModerationActionRequested(action: ChatUserDialogFragment.Action, userName: String, duration: Int) {
            // Example: BAN for "someone" with duration 600 sends "/ban someone 600". A duration of
            // 0 or less is left off.
            liveChatSource.sendMessage("/${action.name.lowercase()} $userName" + if (duration > 0) " $duration" else "")
        }

        // Dropped while no channel is set. A null user name becomes an empty string.
        override fun onGiftSubRequested(
            userName: String?,
            userDisplayName: String,
            userId: Int,
            productId: Int,
            subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata
        ) {
            // The gift is a sub to this chat's channel, for the chatter.
            subscriptionRouter.showStandardGiftSubscriptionDialogFragment(
                activity, activeChannel?.id ?: return, userName.orEmpty(), userDisplayName, subscribeButtonTrackingMetadata
            )
        }

        // A null message id becomes an empty string. The user id goes in as text, and the channel
        // id may be null.
        override fun onReportRequested(username: String, userId: Int, messageId: String?) {
            reportDialogRouter.showReportFragment(
                activity,
                UserReportModel(
                    ReportContentType.CHAT_REPORT, messageId.orEmpty(), userId.toString(), username,
                    username, screenName, activeChannel?.id
                )
            )
        }
    }

    // This init block must stay below chatUserDialogListener. Kotlin initializes in source order,
    // so above it the listener would still be null here.
    init {
        // The cards the chat's parts open (the hype train's) are handled as the chat's own.
        chatUserDialog.listeners = setOf(chatUserDialogListener)
    }

    // Each part is offered the back press in a fixed order. The first that returns true stops the
    // chain, and a missing view or pager counts as false.
    fun onBackPressed(): Boolean =
        chatViewDelegate?.messageInputViewDelegate?.interceptBackPressIfNecessary() == true ||
            chatRulesPresenter.onBackPressed() ||
            moderationActionBottomSheetPresenter.onBackPressed() ||
            chatFiltersConfirmationPresenter.onBackPressed() ||
            pollsPresenter.onBackPressed() ||
            chatHeaderPresenter.onBackPressed() ||
            leaderboardsPresenter.onBackPressed() ||
            extensionsPagerPresenter?.onBackPressed() == true ||
            chatViewDelegate?.onBackPressed() == true

    override fun onActive() {
        super.onActive()
        // Runs on every activation. Emote set requests were already allowed at construction.
        emoteFetcher.fetchAndSubscribeForLatestEmotes()
    }

    override fun onInactive() {
        super.onInactive()
        // Keyboard and chat trays are hidden whenever the screen goes inactive.
        chatViewDelegate?.hideKeyboardAndChatTrays()
    }

    override fun onDestroy() {
        // Unlike a channel switch, destroy leaves the channel with DELAYED timing.
        activeChannel?.let { chatConnectionController.disconnectWithTiming(it.id, ChatDisconnectTiming.DELAYED) }
        chatCommandInterceptorCoordinator.onDestroy()
        liveChatSource.destroy()
        emoteFetcher.cleanup()
        chatViewDelegate?.cleanup()
        super.onDestroy()
    }

    private companion object {
        /**
         * The unban takes a moment to reach chat; joining sooner would still be refused.
         */
        const val UNBAN_RECONNECT_DELAY_SECONDS = 2L
        /**
         * Sent with every emote card opened from a chat emote click.
         */
        const val EMOTE_CARD_MESSAGE_SOURCE = "chat"
        /**
         * An emote click does not say which line of the list it came from.
         */
        const val NO_MESSAGE_INDEX = -1
    }
}
