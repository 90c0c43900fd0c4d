/*
 * Coordinates live theatre chat by driving a ChatViewPresenter and a set of feature sub-presenters
 * (community points, drops, leaderboards, viewer lists, private callouts, guest star), and turning
 * their events into LiveChatEvent, theatre coordinator and commerce updates. Setup happens in
 * stages. Tier 2 of theatre initialization inflates the chat view and binds core chat. Tier 3,
 * together with each chat channel emission, binds the chat widgets. View work goes through a
 * private InternalEvent dispatcher that is paired with the latest attached ChatViewDelegate, so an
 * event waits until a delegate exists. Chat starts from the combined stream, chat channel and
 * watch eligibility data, and only while the presenter is active and attached.
 */
package tv.twitch.android.feature.theatre.live

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Device
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.addToLatestContainerOnAttach
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.theatre.common.ChatOverlayPresenter
import tv.twitch.android.models.ResubNotification
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.bits.BitsPurchaseViewDelegate
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.bits.billing.BitsIAPManager
import tv.twitch.android.shared.bits.billing.BitsPurchasePresenter
import tv.twitch.android.shared.bits.infopanel.BitsBottomSheetViewDelegate
import tv.twitch.android.shared.callouts.PrivateCalloutsExperiment
import tv.twitch.android.shared.callouts.PrivateCalloutsPresenter
import tv.twitch.android.shared.callouts.PrivateCalloutsTracker
import tv.twitch.android.shared.callouts.model.PrivateCalloutsUpdate
import tv.twitch.android.shared.chat.ChatViewDelegate
import tv.twitch.android.shared.chat.ChatViewPresenter
import tv.twitch.android.shared.chat.HostModeChangedListener
import tv.twitch.android.shared.chat.callouts.PrivateCalloutsChatActions
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.chatrules.ChatRulesPresenter
import tv.twitch.android.shared.chat.chatuserdialog.ChatUserDialogDismissedListener
import tv.twitch.android.shared.chat.chatuserdialog.OptionsToShow
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsDisplayType
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegate
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsPresenter
import tv.twitch.android.shared.chat.pinnedchatmessage.resub.ResubNotificationPinnedMessageListener
import tv.twitch.android.shared.chat.resubnotificationcompose.ResubNotificationComposePresenter
import tv.twitch.android.shared.chat.resubnotificationcompose.ResubNotificationComposeViewDelegate
import tv.twitch.android.shared.chat.viewerlist.ViewerListDisplayManager
import tv.twitch.android.shared.chat.viewerlist.ViewerListV2Presenter
import tv.twitch.android.shared.chat.viewerlist.ViewerListV2ViewDelegate
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.community.points.presenters.CommunityPointsButtonPresenter
import tv.twitch.android.shared.community.points.presenters.LiveChannelCommunityPointsPresenter
import tv.twitch.android.shared.community.points.tray.ChatTrayPresenter
import tv.twitch.android.shared.community.points.ui.CommunityPointsRewardsBackStrategy
import tv.twitch.android.shared.drops.model.DropItemViewEvent
import tv.twitch.android.shared.drops.view.BaseDropsPresenter
import tv.twitch.android.shared.drops.view.DropsClaimPresenter
import tv.twitch.android.shared.drops.view.DropsClaimsViewDelegate
import tv.twitch.android.shared.drops.view.DropsExpandedViewDelegate
import tv.twitch.android.shared.drops.view.DropsPresenter
import tv.twitch.android.shared.drops.view.DropsViewDelegateFactory
import tv.twitch.android.shared.gueststar.GuestStarLiveGuestsPresenter
import tv.twitch.android.shared.leaderboards.ILeaderboardsPresenter
import tv.twitch.android.shared.leaderboards.LeaderboardsExperimentPresenter
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerDisplay
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.toMaybe

/**
 * Built by injection and registered as a BackPressListener. Each collaborator is either a
 * sub-presenter whose lifecycle follows this one, a data provider it observes, or a DataUpdater it
 * pushes theatre-wide events into.
 */
@JvmSuppressWildcards
class LiveChatPresenter @Inject constructor(
    activity: FragmentActivity,
    private val experience: Experience,
    private val device: Device,
    private val chatViewFactory: LiveChatViewFactory,
    configuration: LiveChannelPresenterConfiguration,
    chatViewPresenter: ChatViewPresenter,
    chatOverlayPresenter: ChatOverlayPresenter,
    private val playbackSessionIdManager: PlaybackSessionIdManager,
    private val bitsIapManager: BitsIAPManager,
    private val liveChannelCommunityPointsPresenter: LiveChannelCommunityPointsPresenter,
    private val communityPointsButtonPresenter: CommunityPointsButtonPresenter,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val leaderboardsPresenter: LeaderboardsExperimentPresenter,
    private val viewerListV2Presenter: ViewerListV2Presenter,
    private val dropsPresenter: DropsPresenter,
    private val dropsClaimPresenter: DropsClaimPresenter,
    private val baseDropsPresenter: BaseDropsPresenter,
    private val dropsViewDelegateFactory: DropsViewDelegateFactory,
    private val resubNotificationComposePresenter: ResubNotificationComposePresenter,
    private val resubNotificationComposeViewDelegateFactory: ResubNotificationComposeViewDelegate.Factory,
    internal val streamApi: IStreamApi,
    private val bitsPurchasePresenterProvider: Provider<BitsPurchasePresenter>,
    private val privateCalloutsExperiment: PrivateCalloutsExperiment,
    private val privateCalloutsPresenter: PrivateCalloutsPresenter,
    private val privateCalloutsChatActions: PrivateCalloutsChatActions,
    private val chatTrayPresenter: ChatTrayPresenter,
    private val browserRouter: BrowserRouter,
    private val inventoryRouter: InventoryRouter,
    internal val theatreRouter: TheatreRouter,
    private val theatreModeTracker: TheatreModeTracker,
    private val playerModeProvider: PlayerModeProvider,
    private val streamModelProvider: DataProvider<StreamModel>,
    @Named("chatChannelModel") private val chatChannelProvider: DataProvider<ChannelModel>,
    private val playerOverlayEventProvider: DataProvider<RxPlayerOverlayEvent>,
    private val watchEligibilityProvider: DataProvider<TheatreWatchEligibility>,
    private val theatreInitTierProvider: TheatreInitializationTierProvider,
    private val theatreViewProvider: DataProvider<TheatreViewState>,
    private val theatreCommerceRequestUpdater: DataUpdater<TheatreCommerceRequest>,
    private val theatreCoordinatorEventUpdater: DataUpdater<TheatreCoordinatorEvent>,
    private val chatEventUpdater: DataUpdater<LiveChatEvent>,
    internal val theatreCoordinatorRequestUpdater: DataUpdater<TheatreCoordinatorRequest>,
    private val guestStarLiveGuestsPresenter: GuestStarLiveGuestsPresenter,
    @Named("pipPreTransition") private val pipPreTransitionProvider: DataProvider<Unit>,
    experimentHelper: ExperimentHelper) :
    RxPresenter<PresenterState, ChatViewDelegate>(), BackPressListener {

    // These four fields are declared here without initializers and assigned in the first init
    // block from the constructor parameters of the same names.
    internal val activity: FragmentActivity
    internal val configuration: LiveChannelPresenterConfiguration
    internal val chatViewPresenter: ChatViewPresenter
    internal val chatOverlayPresenter: ChatOverlayPresenter
    // Carries the view-bound work (tier binding, input clearing, drawer hiding, keyboard
    // visibility). It is only consumed through the combined observer in the second init block,
    // which needs a delegate before anything runs.
    private val internalEventDispatcher = EventDispatcher<InternalEvent>()
    // Receives the widget container from attachViewContainers. Each attach subscribes to it and
    // passes every container it emits to the newly attached delegate.
    private val widgetContainerObserver = StateObserver<ViewGroup>()
    // Receives the landscape callouts container from attachViewContainers. bindPrivateCallouts
    // reads it only while the activity is in landscape mode.
    private val landscapePrivateCalloutsContainerObserver = StateObserver<ViewGroup>()
    // Written only by initializeForStreamModel, and a null argument clears it. The resub listener,
    // the host-mode tracking, the bits purchase sheet and the viewer list all do nothing while it
    // is null.
    var channelModel: ChannelModel? = null
        private set
    // Publicly settable. Inside this class it is only read as a non-null precondition in
    // showBitsPurchaseBottomSheet.
    var loadedStreamModel: StreamModel? = null
    // showSubscriptionPresenter pushes each subscription request here as well as into
    // theatreCommerceRequestUpdater. Outside code reads it through commerceRequestObserver.
    private val commerceRequestDispatcher = EventDispatcher<TheatreCommerceRequest>()
    private val experimentHelper: ExperimentHelper

    // Kotlin runs property initializers and init blocks in declaration order, so this block must
    // stay above the second init block, which already reads chatViewPresenter, configuration and
    // activity.
    init {
        this.activity = activity
        this.configuration = configuration
        this.chatViewPresenter = chatViewPresenter
        this.chatOverlayPresenter = chatOverlayPresenter
        this.experimentHelper = experimentHelper
    }

    // Created on first access, which is the first time the bits purchase sheet is shown. Creation
    // registers it for lifecycle events, attaches a view delegate built from the activity, and
    // makes closing the sheet push HideBottomSheetRequested.
    private val bitsPurchasePresenter: BitsPurchasePresenter by lazy {
        val presenter = bitsPurchasePresenterProvider.get()
        registerSubPresentersForLifecycleEvents(presenter)
        presenter.attachViewDelegate(BitsPurchaseViewDelegate.create(activity, null))
        presenter.setOnCloseListener {
            theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.HideBottomSheetRequested)
        }
        presenter
    }
    // Created on the first bindHostingViewDelegate call, which uses it both as the rendered
    // hosting banner and as the view of the host-mode community highlight.
    private val pinnedMessageViewDelegate: PinnedChatMessageViewDelegate by lazy {
        PinnedChatMessageViewDelegate(activity)
    }
    // Holds the stream from the latest bindHostingViewDelegate call. It stays null until the first
    // call, and that null is how the method knows it still has to subscribe to the pinned message
    // events.
    private var hostedStream: StreamModel? = null
    // These three listeners are non-null vals assigned near the end of the second init block,
    // after the observers are started. They are read only in inflateAndBindChatUI, which runs only
    // once a view delegate has been paired with a Tier2UiBound event.
    private val raidsListener: RaidsPresenter.RaidsListener
    private val hostModeChangeListener: HostModeChangedListener
    private val resubNotificationPinnedMessageListener: ResubNotificationPinnedMessageListener

    init {
        registerWithContainer(chatViewFactory)

        // combineLatest emits only after both sources have emitted, and it reuses the latest value
        // of each. Example: if Tier2UiBound is pushed before any view, nothing runs until delegate
        // D1 appears, and then the pair (Tier2UiBound, D1) is handled. If D2 is attached later,
        // the most recent event is handled again with D2. flatMapMaybe drops any view value whose
        // toMaybe is empty.
        val combinedEventObserver =
            Flowable.combineLatest(
                internalEventDispatcher.eventObserver(),
                viewObserver().flatMapMaybe { it.toMaybe() },
                BiFunction<InternalEvent, ChatViewDelegate, Pair<InternalEvent, ChatViewDelegate>> { event, delegate -> Pair(event, delegate) }
            )
        directSubscribe(combinedEventObserver) { (event, delegate) ->
            handleInternalEvent(event, delegate)
        }

        // These sub-presenters follow this presenter's lifecycle. bitsPurchasePresenter is
        // registered separately, inside its lazy initializer.
        registerSubPresentersForLifecycleEvents(
            chatViewPresenter,
            chatOverlayPresenter,
            resubNotificationComposePresenter,
            leaderboardsPresenter,
            liveChannelCommunityPointsPresenter,
            dropsPresenter,
            dropsClaimPresenter,
            baseDropsPresenter,
            privateCalloutsPresenter,
            guestStarLiveGuestsPresenter
        )

        // AnimatedEmotesSettingsSelected is the only callout action handled here; it becomes a
        // request to display the animated emotes settings.
        directSubscribe(this.chatViewPresenter.chatCalloutActionEventsObserver) { event ->
            when (event) {
                is ChatViewPresenter.ChatCalloutActionEvent.AnimatedEmotesSettingsSelected ->
                    chatEventUpdater.pushUpdate(LiveChatEvent.AnimatedEmotesSettingsDisplayRequested)
            }
        }

        // Every observer starts at construction. Chat readiness, player overlay, and keyboard or
        // widget visibility are wrapped in onActiveAndAttachedObservable().switchMapFlowable, so
        // they deliver only while this presenter is active and attached. The tier, chat overlay,
        // picture-in-picture and viewer list observers are not wrapped this way.
        observeTheatreInitTiers()
        observeChatOverlayEvents()
        observePlayerOverlayEvents()
        observeChatReadyState()
        observePipPreTransition()
        observeKeyboardAndWidgetVisibility()
        observeGuestClickEvents()
        observeViewerListV2Events()

        // A raid start forces landscape chat to show. Stream fetch errors for the raided channel
        // are ignored.
        raidsListener = object : RaidsPresenter.RaidsListener {
            override fun onRaidStarted() {
                chatEventUpdater.pushUpdate(LiveChatEvent.ForceShowLandscapeChatRequested)
            }

            override fun onRaidedChannelStreamFetchError() {
                // No-op
            }
        }

        hostModeChangeListener = object : HostModeChangedListener {
            override fun onHostTargetChanged(hostTarget: String?) {
                // Tracking needs the active chat channel, the owner channelModel and the host
                // target together. NullableUtils.ifNotNull hands them to the lambda as non-null
                // parameters.
                NullableUtils.ifNotNull(this@LiveChatPresenter.chatViewPresenter.activeChannel, channelModel, hostTarget) { activeChannel, currentOwnerModel, targetDisplayName ->
                    theatreModeTracker.trackHostModeChatAction(activeChannel, currentOwnerModel, targetDisplayName)
                }
            }

            override fun onExitHostAndReturnToChannel(hostedChannelId: Int) {
                // Only when the configuration enables it, the hosted channel's stream is fetched
                // asynchronously and the theatre opens on it. The empty error lambda drops
                // failures.
                if (this@LiveChatPresenter.configuration.shouldRedirectToHostedChannel) {
                    asyncSubscribe(streamApi.getStream(hostedChannelId), { stream -> theatreRouter.show(activity, stream) }, { })
                }
                // The host-mode highlight is removed whether or not a redirect happens, and
                // without waiting for the asynchronous stream fetch.
                maybeSendHostModeRemoveEvent()
            }
        }

        resubNotificationPinnedMessageListener = object : ResubNotificationPinnedMessageListener {
            override fun onResubPinnedMessageClicked(resubNotification: ResubNotification) {
                // Nothing happens unless channelModel is set and yields an international display
                // name. Each click creates a fresh compose view delegate, binds and attaches it,
                // and hides the chat overlay on any event from the compose presenter.
                channelModel?.internationalDisplayName(activity)?.let { channelDisplayName ->
                    val delegate = resubNotificationComposeViewDelegateFactory.create()
                    resubNotificationComposePresenter.bind(resubNotification, channelDisplayName)
                    resubNotificationComposePresenter.attach(delegate)
                    resubNotificationComposePresenter.directSubscribe(resubNotificationComposePresenter.eventObserver) {
                        this@LiveChatPresenter.chatOverlayPresenter.hide()
                    }
                    // The compose view is shown in the chat overlay only after the presenter is
                    // bound and subscribed, so its first events already reach the hide handler.
                    this@LiveChatPresenter.chatOverlayPresenter.show(delegate)
                }
            }
        }
    }

    fun isMod(): Boolean = chatViewPresenter.isMod

    // Every case receives the delegate paired by the combined observer, so view work always
    // targets the most recently attached ChatViewDelegate.
    private fun handleInternalEvent(event: InternalEvent, delegate: ChatViewDelegate) = when (event) {
        InternalEvent.Tier2UiBound -> {
            inflateAndBindChatUI(chatViewPresenter, delegate)
        }
        is InternalEvent.Tier3UiBound -> {
            // Tier 3 binds the widgets in a fixed order. Community points and drops claim use the
            // chat delegate, the drops banner uses the chat channel carried by the event, and
            // private callouts use the delegate as their portrait container source.
            inflateAndBindCommunityPoints(delegate)
            bindLeaderboardComponents()
            bindV2ViewerListComponents()
            inflateAndBindDrops(event.channelForChat)
            inflateAndBindDropsClaim(delegate)
            bindCommunityHighlights()
            bindPrivateCallouts(delegate)
        }
        InternalEvent.MessageInputCleared -> {
            delegate.clearMessageInputAndHideKeyboardAndChatTrays()
        }
        InternalEvent.ChatDrawersHidden -> {
            delegate.hideChatDrawers()
        }
        is InternalEvent.KeyboardOrBottomWidgetVisibilityChanged -> {
            // Propagate to the chat header delegate, so that it may reappear when appropriate
            delegate.chatHeaderViewDelegate.setVisible(!event.isVisible)
            // Leaderboards receive the same combined keyboard-or-widget flag that hides the chat
            // header.
            leaderboardsPresenter.onKeyboardVisibilityChange(event.isVisible)
        }
    }

    // The presenters are asked in order and `||` short-circuits. The first one that returns true
    // consumes the press, and the rest are not called.
    override fun onBackPressed(): Boolean =
        liveChannelCommunityPointsPresenter.onBackPressed() ||
                chatViewPresenter.onBackPressed() ||
                leaderboardsPresenter.onBackPressed()

    override fun attach(viewDelegate: ChatViewDelegate) {
        super.attach(viewDelegate)
        // The widget container state is applied to every delegate this presenter attaches, not
        // only the first.
        val widgetContainerObservable = widgetContainerObserver.stateObserver()
        directSubscribe(widgetContainerObservable) { container ->
            viewDelegate.setWidgetContainer(container)
        }

        // View events are subscribed anew for each attached delegate.
        observeViewDelegateEvents(viewDelegate)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Bits in-app purchase resources are released whenever the view detaches.
        bitsIapManager.cleanup()
    }

    fun attachViewContainers(
        chatViewContainer: ViewDelegateContainer,
        chatOverlayContainer: ViewDelegateContainer,
        widgetContainer: ViewGroup,
        landscapePrivateCalloutsContainer: ViewGroup) {
        // The chat container is given to this presenter. The overlay container goes to the overlay
        // presenter. The two plain ViewGroups are pushed as state for the attach step and for
        // bindPrivateCallouts.
        setViewDelegateContainer(chatViewContainer)
        chatOverlayPresenter.attachChatOverlayContainer(chatOverlayContainer)
        widgetContainerObserver.pushState(widgetContainer)
        landscapePrivateCalloutsContainerObserver.pushState(landscapePrivateCalloutsContainer)
    }

    // Called by the chat readiness observer just before startChat. A null channel clears
    // channelModel and leaves private callouts unbound to any channel.
    fun initializeForStreamModel(model: StreamModel, channelModel: ChannelModel?) {
        loadedStreamModel = model
        this.channelModel = channelModel
        channelModel?.let { privateCalloutsPresenter.bindChannelModel(it) }
    }

    /**
     * Inflates the corresponding chat UI, and sets listeners.
     */
    fun inflateAndBindUI() {
              // Does the same work as the tier 2 observer: it inflates the chat view, then queues
              // Tier2UiBound, which binds core chat once a delegate is paired with it.
              chatViewFactory.inflate()
        internalEventDispatcher.pushEvent(InternalEvent.Tier2UiBound)
    }

    /**
     * Inflates chat widgets and binds them to components.
     */
    fun inflateAndBindTier3UI(channelForChat: ChannelModel) {
        // The widgets bind only after a delegate is available, because the event goes through the
        // internal dispatcher.
        internalEventDispatcher.pushEvent(InternalEvent.Tier3UiBound(channelForChat))
    }

    /**
     * Starts chat for the given stream and channel
     */
    fun startChat(
        streamModel: StreamModel,
        channel: ChannelModel,
        streamType: StreamType? = streamModel.streamType
    ) {
        // The stream's game becomes the active bits game. The chat channel is set with the current
        // playback session id and the stream type, which defaults to the model's own type, and the
        // broadcast id is taken from the stream id.
        bitsIapManager.setActiveGame(streamModel.game)
        chatViewPresenter.setChannel(channel, playbackSessionIdManager.getPlaybackSessionId(), streamType)
        chatViewPresenter.broadcastId = streamModel.id
    }

    fun commerceRequestObserver(): Flowable<TheatreCommerceRequest> =
        commerceRequestDispatcher.eventObserver()

    private fun observeGuestClickEvents() {
        // Guest clicks are observed only while the guest star presenter is active and attached.
        // Only GuestClickEvent opens the user dialog, keyed by the guest's display name.
        val observable = guestStarLiveGuestsPresenter.onActiveAndAttachedObservable()
        val guestWithEvent = observable.switchMapFlowable(guestStarLiveGuestsPresenter.presenterEventObserver)

        directSubscribe(guestWithEvent) {
            if (it is GuestStarLiveGuestsPresenter.PresenterEvent.GuestClickEvent) {
                chatViewPresenter.showChatUserDialog(it.guest.displayName)
            }
        }
    }

    private fun observeTheatreInitTiers() {
        val tier2Observable = theatreInitTierProvider.observerForTier(TheatreInitializationTier.TIER_2)
        // Each tier 2 emission inflates the chat view and queues core chat binding.
        directSubscribe(tier2Observable) {
            chatViewFactory.inflate()
            internalEventDispatcher.pushEvent(InternalEvent.Tier2UiBound)
        }

        // Once tier 3 is reached, every chat channel emission queues another Tier3UiBound. For
        // channel A followed by channel B, the widgets are bound twice, the second time for B.
        val tier3Observable = theatreInitTierProvider.observerForTier(TheatreInitializationTier.TIER_3)
            .flatMapPublisher { chatChannelProvider.dataObserver() }
        directSubscribe(tier3Observable) {
            internalEventDispatcher.pushEvent(InternalEvent.Tier3UiBound(it))
        }
    }

    private fun observeChatReadyState() {
        // Both sources use distinctUntilChanged on the id, so only consecutive repeats are
        // dropped. For channels A, B, A, the second A passes and the combined triple returns to A.
        val chatObservable = Flowable.combineLatest(
            streamModelProvider.dataObserver().distinctUntilChanged{ it -> it.id },
            chatChannelProvider.dataObserver().distinctUntilChanged{ it -> it.id },
            watchEligibilityProvider.dataObserver(),
            Function3<StreamModel, ChannelModel, TheatreWatchEligibility, Triple<StreamModel, ChannelModel, TheatreWatchEligibility>> { streamModel, chatChannel, eligibilityState ->
                Triple(streamModel, chatChannel, eligibilityState)
            }
        ).distinctUntilChanged()
        // Age gating only disables chat input and does not start chat. NoRestrictions and SubOnly
        // both store the models and start chat. The outer distinctUntilChanged compares the whole
        // triple, so with the same ids, a change from AgeGating to NoRestrictions still emits and
        // starts chat.
        directSubscribe(onActiveAndAttachedObservable().switchMapFlowable(chatObservable)) { (streamModel, channelModel, watchEligibility) ->
            when (watchEligibility) {
                is TheatreWatchEligibility.Restricted.AgeGating -> {
                    disableChatInputForAgeGating()
                }
                TheatreWatchEligibility.NoRestrictions,
                is TheatreWatchEligibility.Restricted.SubOnly -> {
                    initializeForStreamModel(streamModel, channelModel)
                    startChat(streamModel, channelModel)
                }
            }
        }
    }

    private fun observePipPreTransition() {
        // Each pre-transition signal for picture-in-picture is passed on to the leaderboards.
        directSubscribe(pipPreTransitionProvider.dataObserver()) {
            onPictureInPictureModeRequested()
        }
    }


    private fun observeViewDelegateEvents(viewDelegate: ChatViewDelegate) {
        // The subscription is tied to the view detaching, so a delegate that attaches again gets
        // its own single subscription.
        directSubscribe(viewDelegate.viewEventsObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is ChatViewDelegate.Event.ExtensionsVisibilityChanged -> {
                    chatEventUpdater.pushUpdate(LiveChatEvent.ExtensionVisibilityChanged(event.isVisible))
                }
                is ChatViewDelegate.Event.LandscapeWidgetVisibilityChanged -> {
                    chatEventUpdater.pushUpdate(LiveChatEvent.LandscapeWidgetVisibilityChanged(event.isVisible))
                }
            }
        }
    }

    private fun inflateAndBindChatUI(chatViewPresenter: ChatViewPresenter, viewDelegate: ChatViewDelegate) {
        // Runs for each Tier2UiBound paired with a delegate. The delegate is attached first, and
        // then the listeners and the subscriptions that live on chatViewPresenter are installed.
        chatViewPresenter.attachViewDelegate(viewDelegate)

        chatViewPresenter.setHostModeChatCallbackListener(hostModeChangeListener)
        chatViewPresenter.setResubNotificationPinnedMessageListener(resubNotificationPinnedMessageListener)
        chatViewPresenter.addRaidsListener(raidsListener)
        chatViewPresenter.setBitsUiCallbacks(object : BitsUiCallbacks {
            override fun onBottomSheetRequested(viewDelegate: BitsBottomSheetViewDelegate) {
                // Closing the bits bottom sheet asks the theatre coordinator to hide it; the sheet
                // itself is shown through a ShowBottomSheetRequested update.
                viewDelegate.closeListener = {
                    theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.HideBottomSheetRequested)
                }
                theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.ShowBottomSheetRequested(viewDelegate, true))
            }

            override fun onBitsPurchaseListRequested(bitsPurchaseButtonTextResId: StringResource, bitsPurchaseScreen: BitsPurchaseScreen) {
                // On an Amazon device the purchase list opens the bits purchase URL in a browser
                // instead of the in-app bottom sheet.
                if (device.isAmazonDevice) {
                    browserRouter.launchBrowserWithUrl(activity, R.string.bits_purchase_url)
                } else {
                    showBitsPurchaseBottomSheet(bitsPurchaseButtonTextResId, bitsPurchaseScreen)
                }
            }
        })
        chatViewPresenter.setMessageInputPromptExpandedListener {
            chatEventUpdater.pushUpdate(LiveChatEvent.MessageInputPromptExpandedChanged(it))
        }

        // Each pending state is forwarded as bits visibility through its isVisible flag.
        chatViewPresenter.directSubscribe(chatViewPresenter.bitsTransactionPendingObservable()) { isPending ->
            chatEventUpdater.pushUpdate(LiveChatEvent.BitsVisibilityChanged(isPending.isVisible))
        }

        chatViewPresenter.directSubscribe(playerModeProvider.playerModeObserver()) { playerMode ->
            chatViewPresenter.onPlayerModeChanged(playerMode)
        }

        // Private callouts receive the same player mode stream that chat follows.
        privateCalloutsPresenter.subscribeToPlayerModeChanges(playerModeProvider.playerModeObserver())

        chatViewPresenter.directSubscribe(chatViewPresenter.chatRulesEventObserver()) { chatRulesEvent ->
            onChatRulesEventReceived(chatRulesEvent)
        }

        // Only the SUBSCRIBER restriction opens the subscription flow. When ctaTextResId is null,
        // the tracking metadata carries no button text.
        chatViewPresenter.directSubscribe(viewDelegate.chatRestrictionsBottomSheetViewDelegate.onActionTaken()) { chatRestrictionsDisplayType ->
            if (chatRestrictionsDisplayType == ChatRestrictionsDisplayType.SUBSCRIBER) {
                showSubscriptionPresenter(SubscribeButtonTrackingMetadata(chatRestrictionsDisplayType.ctaTextResId?.let { StringResource.fromStringId(it) }))
            }
        }

        // The destructured pair supplies the page type from the pressed event and passes its
        // second value as the screen argument.
        chatViewPresenter.directSubscribe(chatViewPresenter.creatorGoalEventObserver) { (ctaPressedEvent, channelModel) ->
            showSubscriptionPresenter(ctaPressedEvent.subscribeButtonTrackingMetadata, ctaPressedEvent.pageType, channelModel)
        }
    }

    private fun bindV2ViewerListComponents() {
        // The V2 viewer list is shown and hidden through the chat overlay.
        viewerListV2Presenter.viewerListDisplayManager = object : ViewerListDisplayManager {
            override fun show(viewDelegate: BaseViewDelegate) {
                chatOverlayPresenter.show(viewDelegate)
            }

            override fun hide() {
                chatOverlayPresenter.hide()
            }
        }
    }

    @SuppressWarnings("LongMethod")
    private fun bindLeaderboardComponents() {
        leaderboardsPresenter.attachLeaderboardPagerDisplayer(object : LeaderboardsPagerDisplay {
            // The flag reflects only the show and hide calls made through this object.
            private var pagerDisplayed: Boolean = false

            override fun isPagerDisplayed() = pagerDisplayed

            override fun show(viewDelegate: BaseViewDelegate) {
                chatOverlayPresenter.show(viewDelegate)
                pagerDisplayed = true
            }

            override fun hide() {
                chatOverlayPresenter.hide()
                pagerDisplayed = false
            }
        })

        // Leaderboard events are disposed when the view detaches. Gift requests open the gift page
        // for the leaderboard screen, bits requests open the bits widget, and username clicks open
        // the user dialog. Every other event is ignored.
        asyncSubscribe(leaderboardsPresenter.observeLeaderboardEvents(), DisposeOn.VIEW_DETACHED) { event: ILeaderboardsPresenter.Event ->
            when (event) {
                is ILeaderboardsPresenter.Event.GiftSubFlowRequested ->
                    showSubscriptionPresenter(
                        SubscribeButtonTrackingMetadata(event.buttonText),
                        SubscriptionPageType.GiftPageType, SubscriptionScreen.GIFT_LEADERBOARD
                    )
                ILeaderboardsPresenter.Event.SendBitsFlowRequested ->
                    chatViewPresenter.showBitsWidget()
                is ILeaderboardsPresenter.Event.UsernameClicked ->
                    chatViewPresenter.showChatUserDialog(
                        event.username, null, null, OptionsToShow(), object : ChatUserDialogDismissedListener {
                        // The leaderboard list is refreshed on every dismissal, whatever the
                        // moderator and account flags are.
                        override fun onDismissed(didChangeModerator: Boolean, accountDeleted: Boolean) {
                            leaderboardsPresenter.refreshLeaderboardListView()
                        }
                    })
                else -> {} // Do nothing
            }
        }
    }

    private fun inflateAndBindCommunityPoints(viewDelegate: ChatViewDelegate) {
        // The community points UI is inflated before its view events are subscribed.
        liveChannelCommunityPointsPresenter.inflateAndBindCommunityPoints()

        directSubscribe(liveChannelCommunityPointsPresenter.viewEventObserver()) { viewEvent ->
            when (viewEvent) {
                is LiveChannelCommunityPointsPresenter.ViewEvent.ChatTrayVisibilityChanged ->
                    chatEventUpdater.pushUpdate(LiveChatEvent.ChatTrayVisibilityChanged(viewEvent.isVisible))
                is LiveChannelCommunityPointsPresenter.ViewEvent.ShowCommunityPointsOverlayRequested ->
                    chatOverlayPresenter.show(viewEvent.viewDelegate)
                is LiveChannelCommunityPointsPresenter.ViewEvent.HideCommunityPointsOverlayRequested -> {
                    // The overlay is hidden first. The drawer is toggled only when the event asks
                    // for it.
                    chatOverlayPresenter.hide()
                    if (viewEvent.toggleCommunityPointsDrawerVisibility) {
                        // The toggle returns the new drawer visibility, and that value is passed
                        // to the points button presenter so the button matches the drawer.
                        val isVisible = viewDelegate.messageInputViewDelegate.toggleCommunityPointsRewardsVisibility(
                            CommunityPointsRewardsBackStrategy.DISMISS
                        )
                        communityPointsButtonPresenter.onCommunityPointsRewardsDrawerToggled(isVisible)
                    }
                }
            }
        }
    }

    private fun onChatRulesEventReceived(chatRulesEvent: ChatRulesPresenter.ChatRulesEvent) {
        // Rules shown maps to visibility true; rules dismissed maps to false.
        when(chatRulesEvent) {
            is ChatRulesPresenter.ChatRulesEvent.ChatRulesShown -> chatEventUpdater.pushUpdate(LiveChatEvent.ChatRulesVisibilityChanged(true))
            is ChatRulesPresenter.ChatRulesEvent.ChatRulesDismissed -> chatEventUpdater.pushUpdate(LiveChatEvent.ChatRulesVisibilityChanged(false))
        }
    }

    private fun showBitsPurchaseBottomSheet(
        bitsPurchaseButtonTextResId: StringResource,
        bitsPurchaseScreen: BitsPurchaseScreen
    ) {
        // Both models must be set. The stream value is unused, and the channel id selects the
        // bundles. The first call creates the lazy purchase presenter, and the sheet is requested
        // before its bundles load.
        NullableUtils.ifNotNull(loadedStreamModel, channelModel) { _, model ->
            theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.ShowBottomSheetRequested(bitsPurchasePresenter.getViewDelegate(), false))
            bitsPurchasePresenter.loadBundles(model.id, bitsPurchaseButtonTextResId, bitsPurchaseScreen)
        }
    }

    private fun showSubscriptionPresenter(
        subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
        subscriptionPageType: SubscriptionPageType = SubscriptionPageType.SubscribePageType,
        screen: SubscriptionScreen = SubscriptionScreen.THEATRE_MODE
    ) {
        // With the defaults, a SUBSCRIBER chat restriction produces SubscribePageType on the
        // THEATRE_MODE screen. The leaderboard gift flow overrides both values with GiftPageType
        // and GIFT_LEADERBOARD.
        val commerceEvent = TheatreCommerceRequest.ShowSubscriptionOptionsRequested(subscriptionPageType, subscribeButtonTrackingMetadata, screen)

        // The same request object goes both to this presenter's own observers and to the
        // theatre-wide commerce updater.
        commerceRequestDispatcher.pushEvent(commerceEvent)
        theatreCommerceRequestUpdater.pushUpdate(commerceEvent)
    }

    private fun inflateAndBindDrops(channelModel: ChannelModel) {
        // A new drops view delegate is created for every Tier3UiBound, then refreshed for that
        // event's channel.
        val dropsViewDelegate = dropsViewDelegateFactory.createDropsViewDelegate(activity)
        dropsPresenter.attach(dropsViewDelegate)
        dropsPresenter.refreshChannel(channelModel)

        // Tapping a claimed drop opens the inventory and asks the coordinator to minimize the
        // player.
        val dropClickDisposable = dropsViewDelegate.eventObserver().ofType(DropItemViewEvent.ViewClaimedDrop::class.java)
        directSubscribe(dropClickDisposable) {
            inventoryRouter.showInventory(activity)
            theatreCoordinatorEventUpdater.pushUpdate(TheatreCoordinatorEvent.MinimizePlayerRequested)
        }
    }

    private fun inflateAndBindDropsClaim(viewDelegate: ChatViewDelegate) {
        // The claims view delegate is built against the chat delegate's content view.
        val dropsClaimViewDelegate = dropsViewDelegateFactory.createDropsClaimsViewDelegate(
            activity,
            viewDelegate.getContentView()
        )
        dropsClaimPresenter.attach(dropsClaimViewDelegate)

        val claimViewDelegateObservable = dropsClaimViewDelegate.eventObserver()
            .ofType(DropsClaimsViewDelegate.Event.InventoryClick::class.java)
        // Both the inventory click from claims and view-details from the expanded drops view
        // minimize the player.
        directSubscribe(claimViewDelegateObservable) {
            theatreCoordinatorEventUpdater.pushUpdate(TheatreCoordinatorEvent.MinimizePlayerRequested)
        }

        val dropsBannerViewDelegate = dropsViewDelegateFactory.createDropsBannerViewDelegate(activity)
        val dropsExpandedViewDelegate = dropsViewDelegateFactory.createDropsExpandedViewDelegate(activity)
        val dropsExpandedObservable = dropsExpandedViewDelegate.eventObserver()
            .ofType(DropsExpandedViewDelegate.Event.OnViewDetails::class.java)

        directSubscribe(dropsExpandedObservable) {
            theatreCoordinatorEventUpdater.pushUpdate(TheatreCoordinatorEvent.MinimizePlayerRequested)
        }

        // The banner and expanded delegates are attached only after the expanded view's events are
        // subscribed.
        baseDropsPresenter.attachViewDelegates(dropsBannerViewDelegate, dropsExpandedViewDelegate)
    }

    private fun bindCommunityHighlights() {
        // Only the Default and Expanded states count as visible. Every other highlight state maps
        // to false.
        val stateToBooleanObservable = communityHighlightUpdater.highlightStateObserver().map { state ->
            state is CommunityHighlightState.Default || state is CommunityHighlightState.Expanded
        }
        directSubscribe(stateToBooleanObservable) {
            chatEventUpdater.pushUpdate(LiveChatEvent.CommunityHighlightsVisibilityChanged(it))
        }
    }

    private fun bindPrivateCallouts(defaultViewDelegate: ChatViewDelegate) {
        // Private callouts bind only when the experiment allows them.
        if (privateCalloutsExperiment.allowPrivateCallouts()) {
            // startWith makes the first evaluation happen without waiting for a configuration
            // change; its value is used only as a trigger. In landscape the callouts follow the
            // pushed landscape container, and in portrait they use the delegate's own container.
            // switchMap drops the previous source, and distinctUntilChanged skips a repeat of the
            // same container.
            val configChangeContainerObservable =
                configurationChangedObserver.startWith(defaultViewDelegate).switchMap {
                    if (experience.isLandscapeMode(activity)) {
                        landscapePrivateCalloutsContainerObserver.stateObserver()
                    } else {
                        Flowable.just(defaultViewDelegate.privateCalloutsContainer)
                    }
                }.distinctUntilChanged()

            addToLatestContainerOnAttach(
                privateCalloutsPresenter.viewDelegateFactory,
                configChangeContainerObservable
            )
            directSubscribe(privateCalloutsPresenter.observeCalloutEvents()) { event ->
                when (event) {
                    is PrivateCalloutsUpdate.CompleteCallout ->
                        if (event.calloutModel.shouldPostToChatAfterComplete) {
                            chatViewPresenter.shareCalloutInChat(event.calloutModel)
                        }
                    is PrivateCalloutsUpdate.ShareCallout -> {
                        // When chat rules need not be shown, the share goes through the chat
                        // actions, with a completion callback that marks the callout shared, and
                        // the keyboard opens on the delegate. Otherwise the callout is shared into
                        // chat directly.
                        if (!chatViewPresenter.shouldShowChatRules()) {
                            privateCalloutsChatActions.onShareCallout(
                                event.calloutModel,
                                { privateCalloutsPresenter.onCalloutShared(event.calloutModel) },
                                PrivateCalloutsTracker.UIContext.PrivateCallout,
                                chatViewPresenter.activeChannel
                            )
                            chatViewPresenter.openKeyboardAndFocus(defaultViewDelegate)
                        } else {
                            chatViewPresenter.shareCalloutInChat(event.calloutModel)
                        }
                    }
                    is PrivateCalloutsUpdate.OpenAnimatedEmotesSettingsAction -> {
                        chatEventUpdater.pushUpdate(LiveChatEvent.AnimatedEmotesSettingsDisplayRequested)
                    }
                    is PrivateCalloutsUpdate.ShowCommunityClaimConfirmation -> Unit
                }
            }
            // Chat tray events are handled by a lambda object that is built with the portrait chat
            // delegate.
            directSubscribe(chatTrayPresenter.eventObserver()) { trayEvent ->
                LiveChatPresenterBindPrivateCalloutsTrayLambda(defaultViewDelegate).invoke(trayEvent)
            }

        }
    }

    fun bindHostingViewDelegate(stream: StreamModel) {
        // The title embeds the hosted channel's name. The banner is rendered before the
        // subscription and highlight steps below.
        val title = activity.getString(
            R.string.pinned_message_hosting_title,
            stream.channelName
        )
        val subtitle = activity.getString(R.string.pinned_message_hosting_subtitle)
        pinnedMessageViewDelegate.render(PinnedChatMessageViewDelegate.State.Visible(title, subtitle))

        // The pinned message events are subscribed once and act on the latest hosted stream.
        val firstHostedStream = hostedStream == null
        hostedStream = stream
        if (firstHostedStream) {
            directSubscribe(pinnedMessageViewDelegate.eventObserver()) {
                when (it) {
                    is PinnedChatMessageViewDelegate.Event.CountdownFinished,
                    is PinnedChatMessageViewDelegate.Event.CloseButtonClicked -> maybeSendHostModeRemoveEvent()
                    is PinnedChatMessageViewDelegate.Event.ActionButtonClicked -> {
                        // For hosting A and then B, the single subscription reads B here, so the
                        // action tracks B's channel id and opens B with the Hosting tag.
                        hostedStream?.let { current ->
                            theatreModeTracker.trackHostModeJoinButtonClicked(current.channelId)
                            theatreRouter.show(activity, current, tag = Theatre.Hosting)
                        }
                    }
                }
            }
        }
        // The hosted stream is added as a host-mode community highlight before the pinned message
        // is shown.
        maybeSendHostModeAddEvent(stream)
        pinnedMessageViewDelegate.show()
    }

    fun attachAdEvents(adEventFlowable: Flowable<AdEvent>, videoAdActive: Flowable<Boolean>) {
        chatViewPresenter.attachAdEvents(adEventFlowable, videoAdActive)
    }

    fun onVideoStatsUpdated(videoStats: VideoStats) {
        // Video stats are dropped while the extensions pager presenter is null.
        chatViewPresenter.extensionsPagerPresenter?.onVideoStatsUpdated(videoStats)
    }

    fun showChatUserDialog(
        userName: String,
        colorHex: String? = null,
        userId: String? = null,
        optionsToShow: OptionsToShow? = null
    ) {
        // The optional arguments default to null and are passed through unchanged.
        chatViewPresenter.showChatUserDialog(userName, colorHex, userId, optionsToShow)
    }

    /**
     * Sets the chat header mode
     */
    fun setHeaderMode(chatHeaderMode: ChatHeaderMode) {
        chatViewPresenter.setHeaderMode(chatHeaderMode)
    }

    fun disableChatInputForAgeGating() {
        chatViewPresenter.disableChatInputForAgeGating()
    }

    fun showViewerListDialog() {
        // The experiment chooses between the V2 viewer list and the chat presenter's list. Nothing
        // is shown while channelModel or its name is null.
        val isV2 = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.USER_LIST_V2)
        channelModel?.name?.let {
            if (isV2) {
                viewerListV2Presenter.show(it)
            } else {
                chatViewPresenter.showViewerList(it)
            }
        }
    }

    fun showChatSettings() {
        chatViewPresenter.showChatSettings()
    }

    private fun onPictureInPictureModeRequested() {
        leaderboardsPresenter.onPictureInPictureModeRequested()
    }

    // Routed through the internal dispatcher so that it acts on the current delegate, or waits for
    // the first one.
    fun hideChatDrawers() {
        internalEventDispatcher.pushEvent(InternalEvent.ChatDrawersHidden)
    }

    fun keyboardOrBottomWidgetVisibilityChanged(isVisible: Boolean) {
        internalEventDispatcher.pushEvent(InternalEvent.KeyboardOrBottomWidgetVisibilityChanged(isVisible))
    }

    private fun observeChatOverlayEvents() {
        directSubscribe(chatOverlayPresenter.eventsObserver()) {
            when (it) {
                // A request to clear inputs becomes an internal event so that it reaches the
                // paired delegate. Overlay visibility is republished as a LiveChatEvent.
                ChatOverlayPresenter.Event.ClearInputsRequested -> internalEventDispatcher.pushEvent(
                    InternalEvent.MessageInputCleared)
                is ChatOverlayPresenter.Event.OverlayVisibilityChanged -> chatEventUpdater.pushUpdate(LiveChatEvent.ChatOverlayVisibilityChanged(it.isVisible))
            }
        }
    }

    private fun observeViewerListV2Events() {
        // Only user row clicks are handled, and they open the user dialog with just the username.
        directSubscribe(viewerListV2Presenter.viewEventObserver()) { event ->
            when (event) {
                is ViewerListV2ViewDelegate.Event.OnUserRowClicked -> {
                    showChatUserDialog(event.username)
                }
                else -> {} }
        }
    }

    private fun observePlayerOverlayEvents() {
        val overlayEventObserver = onActiveAndAttachedObservable()
            .switchMapFlowable(playerOverlayEventProvider.dataObserver())

        directSubscribe(overlayEventObserver) {
            // Only ViewCountClicked is handled, and only while this presenter is active and
            // attached.
            if (it == RxPlayerOverlayEvent.ViewCountClicked) {
                showViewerListDialog()
            }
        }
    }

    private fun observeKeyboardAndWidgetVisibility() {
        // The two flags are combined with OR. Example: keyboard hidden and widget container
        // visible gives true, which hides the chat header and is passed to the leaderboards.
        val visibilityObserver = onActiveAndAttachedObservable()
            .switchMapFlowable(
                theatreViewProvider.dataObserver().map { state ->
                    state.isKeyboardVisible || state.isWidgetContainerVisible
                }
            )

        directSubscribe(visibilityObserver) {
            internalEventDispatcher.pushEvent(InternalEvent.KeyboardOrBottomWidgetVisibilityChanged(it))
        }
    }

    private fun maybeSendHostModeAddEvent(streamModel: StreamModel) {
        // The highlight id is the hosted channel id as a string, and the pinned message view
        // delegate serves as the highlight's view.
        val hostModeHighlightModel = CommunityHighlightViewModel(streamModel.channelId.toString(), CommunityHighlightType.HostMode, pinnedMessageViewDelegate)
        communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.AddCommunityHighlight(hostModeHighlightModel))
    }

    private fun maybeSendHostModeRemoveEvent() {
        // Removal is by highlight type only, so whatever host-mode highlight is shown gets
        // removed.
        communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.RemoveCommunityHighlight(CommunityHighlightType.HostMode))
    }

    // These events are queued through internalEventDispatcher and handled in handleInternalEvent
    // together with the latest attached delegate.
    private sealed class InternalEvent {
        object Tier2UiBound : InternalEvent()
        data class Tier3UiBound(val channelForChat: ChannelModel) : InternalEvent()
        object MessageInputCleared : InternalEvent()
        object ChatDrawersHidden : InternalEvent()
        data class KeyboardOrBottomWidgetVisibilityChanged(val isVisible: Boolean) : InternalEvent()
    }
}
