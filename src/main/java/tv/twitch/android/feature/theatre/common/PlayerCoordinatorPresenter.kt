/*
 * Drives the theatre by pushing and observing a shared player mode. setPlayerMode records the last
 * full-size mode and pushes to playerModeUpdater; the provider's distinct mode stream then calls
 * onPlayerModeChanged, which passes the change on to the player, the coordinator view, chat
 * visibility and the persistent banner. Overlay events, coordinator requests, chat overlay events
 * and subscription events all arrive through subscriptions opened in init. The coordinator view is
 * built in createAndAttachViewToContainer and wired to the sub-presenters in onViewAttached. The
 * lazily made settings and clip presenters get the bottom sheet only if that view exists when they
 * are first used.
 */
package tv.twitch.android.feature.theatre.common

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.fragments.TwitchFragment
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.ModelTheatreModeTracker
import tv.twitch.android.feature.theatre.LandscapeChatLayoutController
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter
import tv.twitch.android.feature.theatre.metadata.VideoMetadataModel
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.chat.ChatVisibilityStatus
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.pip.NativePictureInPicturePresenter
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.VideoQualityPreferences
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.OverlayLayoutController
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.player.viewdelegates.DefaultPlayerViewDelegate
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.preferences.VideoDebugConfig
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPagerPresenter
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest

/**
 * The classic theatre for one playable (live channel, VOD, clip): it owns the coordinator view
 * (player, overlay, metadata, chat containers, bottom sheet), moves the screen between player modes
 * (video and chat, audio, chat only, mini player, picture in picture, cast), answers the overlay's
 * buttons that every theatre shares and the requests other parts send through
 * [TheatreCoordinatorRequest]. Subclasses start playback ([play]) and add what their content needs.
 */
abstract class PlayerCoordinatorPresenter(
    val activity: FragmentActivity,
    val playerPresenter: PlayerPresenter,
    private val overlayLayoutController: OverlayLayoutController,
    private val playerOverlayEvents: Flowable<PlayerOverlayEvents>,
    private val metadataCoordinatorPresenter: MetadataCoordinatorPresenter,
    private val chromecastHelper: ChromecastHelper,
    private val playerOverlayTracker: PlayerOverlayTracker,
    private val theatreModeTracker: TheatreModeTracker,
    private val modelTheatreModeTracker: ModelTheatreModeTracker,
    private val chatSettingsTracker: ChatSettingsTracker,
    private val videoQualityPreferences: VideoQualityPreferences,
    private val fragmentRouter: IFragmentRouter,
    private val playerRouter: PlayerRouter,
    private val experience: Experience,
    private val chatOverlayPresenter: ChatOverlayPresenter,
    private val theatreSubscriptionPresenter: ITheatreSubscriptionPresenter,
    private val userSubscriptionsManager: UserSubscriptionsManager,
    private val createClipPresenterLazy: Lazy<CreateClipPresenter>,
    private val persistentBannerProvider: PrimaryFragmentActivityBannerProvider,
    private val playerVisibilityNotifier: PlayerVisibilityNotifier,
    private val ratingBannerPreferencesFile: RatingBannerPreferencesFile,
    private val recentlyWatchedPreferencesFile: RecentlyWatchedPreferencesFile,
    private val videoDebugConfig: VideoDebugConfig,
    private val videoDebugListPresenterLazy: Lazy<VideoDebugListPresenter>,
    private val nativePipPresenter: NativePictureInPicturePresenter,
    private val pipSettings: PictureInPictureSettings,
    private val streamSettingsPresenterProvider: Provider<StreamSettingsPresenter>,
    private val trackDeeplinkLatency: Boolean,
    private val theatreLayoutPreferences: TheatreLayoutPreferences,
    private val landscapeChatHelper: LandscapeChatHelper,
    private val chatWidgetVisibilityObserver: ChatWidgetVisibilityObserver,
    private val viewStateUpdater: PlayerCoordinatorViewStateUpdater,
    private val playableChannelFollowingStatusProvider: PlayableChannelFollowingStatusProvider,
    private val theatreCoordinatorViewFactory: TheatreCoordinatorViewFactory,
    private val playerModeUpdater: DataUpdater<PlayerMode>,
    private val theatreCoordinatorEventUpdater: DataUpdater<TheatreCoordinatorEvent>,
    private val theatreCoordinatorRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val pipPreTransitionUpdater: DataUpdater<Unit>,
    private val playerModeProvider: PlayerModeProvider,
    private val chatVisibilityUpdater: DataUpdater<ChatVisibility>,
    private val chatChannelModelUpdater: DataUpdater<ChannelModel>
) : BasePresenter(), TheatreCoordinator {

    // Null before onViewAttached and after onViewDetached. Every use goes through a null check and
    // does nothing in between.
    var playerCoordinatorViewDelegate: PlayerCoordinatorViewDelegate? = null
        private set

    // Assigning null stores it but pushes nothing, so chat keeps the last non-null channel.
    var channelModel: ChannelModel? = null
        protected set(value) {
            field = value
            // Chat and the rest of the theatre follow the channel this screen plays.
            value?.let { chatChannelModelUpdater.pushUpdate(it) }
        }

    /** The mode the theatre was in before the mini player or picture in picture took over. */
    private var lastFullPlayerMode: PlayerMode = PlayerMode.VIDEO_AND_CHAT

    // Keeps the deeplink latency event to at most one per presenter.
    private var hasTrackedDeeplinkLatency = false

    // Starts false, and only the player-state subscription in init ever switches it, to true;
    // theatreUiReadyObserver exposes it.
    private val theatreUiReadySubject = BehaviorSubject.createDefault(false)

    // Always read from the provider, so it reflects the latest pushed mode rather than a local
    // copy.
    val currentPlayerMode: PlayerMode
        get() = playerModeProvider.getActivePlayerMode()

    /**
     * Chat counts as visible in the modes that show it, unless landscape hides it; the mini player
     * collapses it and picture in picture never loads it.
     */
    protected val mChatVisibilityProvider = object : ChatVisibilityStatus.ChatVisibilityProvider {
        // Example: VIDEO_AND_CHAT in landscape without landscape chat by default gives COLLAPSED,
        // and the same mode in portrait gives VISIBLE. MINIMIZED falls to the else branch and
        // gives COLLAPSED.
        override val chatVisibilityStatus: ChatVisibilityStatus
            get() = when (currentPlayerMode) {
                PlayerMode.VIDEO_AND_CHAT, PlayerMode.AUDIO_AND_CHAT, PlayerMode.CHAT_ONLY, PlayerMode.CHROMECAST ->
                    if (!experience.isLandscapeMode(activity) || landscapeChatHelper.shouldShowLandscapeChatByDefault()) {
                        ChatVisibilityStatus.VISIBLE
                    } else {
                        ChatVisibilityStatus.COLLAPSED
                    }
                PlayerMode.PICTURE_IN_PICTURE -> ChatVisibilityStatus.NOT_LOADED
                else -> ChatVisibilityStatus.COLLAPSED
            }
    }

    /** Made on the first settings request; its sheet opens in this theatre's bottom sheet. */
    protected val streamSettingsPresenter: StreamSettingsPresenter by lazy {
        // The lazy block runs on first access. The presenter therefore joins lifecycle events
        // late, and it gets the bottom sheet only if the coordinator view is attached at that
        // moment; a later attach does not register it.
        streamSettingsPresenterProvider.get().also { presenter ->
            registerSubPresenterForLifecycleEvents(presenter)
            playerCoordinatorViewDelegate?.bottomSheetViewDelegate?.let { presenter.registerBottomSheet(it) }
        }
    }

    // Built like streamSettingsPresenter, but also given a retry listener, so panel retries go to
    // CreateClipRetryListener instead of the presenter's stream fallback.
    private val createClipPresenter: CreateClipPresenter by lazy {
        createClipPresenterLazy.get().also { presenter ->
            registerSubPresenterForLifecycleEvents(presenter)
            playerCoordinatorViewDelegate?.bottomSheetViewDelegate?.let { presenter.registerBottomSheet(it) }
            presenter.createClipListener = CreateClipRetryListener(this)
        }
    }

    /** What the settings sheet changes: quality is remembered, the mode switches (audio, chat only, cast). */
    protected val settingsProviderCallback = object : StreamSettings.ConfigurablePlayer.Callback() {
        // Quality is saved only when the update carries one, and the mode is pushed only when it
        // differs. Playback always restarts with the update's mode and quality, even when nothing
        // changed.
        override fun onStreamSettingsChanged(settings: StreamSettingsUpdate) {
            settings.selectedQuality?.let { videoQualityPreferences.saveVideoQualityPref(it) }
            if (settings.playerMode != currentPlayerMode) {
                setPlayerMode(settings.playerMode)
            }
            play(settings.playerMode, settings.selectedQuality)
        }

        override fun onTrackVideoIssueRequested(videoId: String?) {
            playerPresenter.playerTracker.trackVideoIssueReport(videoId)
        }

        override fun onCCSettingsChanged(enabled: Boolean) {
            playerPresenter.ccEnabled = enabled
        }
    }

    init {
        // These sub-presenters follow this presenter's lifecycle; the PiP presenter is registered
        // as an internal object instead.
        registerSubPresentersForLifecycleEvents(playerPresenter, metadataCoordinatorPresenter, chatOverlayPresenter, theatreSubscriptionPresenter)
        registerInternalObjectForLifecycleEvents(nativePipPresenter)

        // The debug panel presenter is only created when the config enables it, because get() on
        // the Lazy builds it.
        if (videoDebugConfig.shouldShowVideoDebugPanel()) {
            registerSubPresenterForLifecycleEvents(videoDebugListPresenterLazy.get())
        }

        // distinctUntilChanged stops a repeated push of the same mode from running
        // onPlayerModeChanged again.
        playerModeProvider.playerModeObserver().distinctUntilChanged().directSubscribe { onPlayerModeChanged(it) }

        playerOverlayEvents.directSubscribe { onPlayerOverlayEvent(it) }

        theatreCoordinatorRequestProvider.dataObserver().directSubscribe { onTheatreCoordinatorRequest(it) }

        chatOverlayPresenter.eventsObserver().directSubscribe { event ->
            if (event is ChatOverlayPresenter.Event.OverlayVisibilityChanged) {
                playerCoordinatorViewDelegate?.onChatOverlayVisibilityChanged(event.isVisible)
            }
        }

        theatreSubscriptionPresenter.eventObserver.directSubscribe { onTheatreSubscriptionEvent(it) }

        chatWidgetVisibilityObserver.chatDrawersVisibility().directSubscribe { visible ->
            playerCoordinatorViewDelegate?.onChatTrayVisibilityChanged(visible)
        }

        playerPresenter.playerPresenterStateFlowable.directSubscribe { state ->
            // The theatre is ready once the player has something to show.
            if ((state == PlayerPresenterState.FirstPlay || state == PlayerPresenterState.Playing) && theatreUiReadySubject.value != true) {
                // Set before onVideoReady runs; the value check above keeps later Playing or
                // FirstPlay states from calling it again.
                theatreUiReadySubject.onNext(true)
                onVideoReady()
            }
            // Every Finished state calls onVideoFinished, not only the first.
            if (state is PlayerPresenterState.Finished) {
                onVideoFinished(state.loopingPlayback)
            }
        }
    }

    abstract fun getVideoType(): VideoType

    /**
     * Starts or restarts playback in [playerMode]; lastPositionMs, where the content has one, is
     * the position to start from.
     */
    abstract fun play(playerMode: PlayerMode, qualityOption: String?, lastPositionMs: Int? = null)

    // Does nothing here; the flag passed in is the Finished state's loopingPlayback.
    open fun onVideoFinished(isPopoutReplaying: Boolean) {}

    abstract fun onPlayerPopoutRequested(quality: String)

    /** Opens the clip maker at [timestampMs] of the playing content. */
    abstract fun createClip(timestampMs: Long)

    open fun onChromecastSessionStarted() {}

    fun getMetadataCoordinatorPresenter(): MetadataCoordinatorPresenter = metadataCoordinatorPresenter

    fun getOverlayLayoutController(): OverlayLayoutController = overlayLayoutController

    override fun createAndAttachViewToContainer(container: ViewGroup?): BaseViewDelegate {
        // The player view is created inside the coordinator view by the factory lambda.
        val viewDelegate = PlayerCoordinatorViewDelegate.create(
            activity = activity,
            container = container,
            playerViewDelegateFactory = { context, playerContainer ->
                DefaultPlayerViewDelegate.createAndAddToContainer(context, playerContainer)
            },
            landscapeChatConfiguration = LandscapeChatLayoutController.LandscapeChatConfiguration(false),
            playerModeProvider = playerModeProvider
        )
        // A null container leaves the view without a parent, but it still goes through
        // onViewAttached.
        container?.let { viewDelegate.contentView.removeFromParentAndAddTo(it) }
        onViewAttached(viewDelegate)
        return viewDelegate
    }

    open fun onViewAttached(coordinatorViewDelegate: PlayerCoordinatorViewDelegate) {
        // Stored first, so everything wired below, and any callback arriving during that wiring,
        // can reach the view.
        playerCoordinatorViewDelegate = coordinatorViewDelegate

        playerPresenter.attachViewDelegate(coordinatorViewDelegate.playerViewDelegate)
        metadataCoordinatorPresenter.attachViewDelegate(coordinatorViewDelegate.metadataCoordinatorViewDelegate)
        chatOverlayPresenter.attachChatOverlayContainer(coordinatorViewDelegate.chatOverlayViewContainer)
        // Uses the same config check as init, so the debug presenter is only built and placed when
        // it was also registered.
        if (videoDebugConfig.shouldShowVideoDebugPanel()) {
            videoDebugListPresenterLazy.get().setViewDelegateContainer(coordinatorViewDelegate.debugPanelContainer)
        }

        coordinatorViewDelegate.setCallbacks(coordinatorCallbacks)
        coordinatorViewDelegate.setOnKeyboardVisibilityChanged { visible ->
            viewStateUpdater.pushStateUpdate(PlayerCoordinatorViewUpdateEvent.KeyboardOrBitsUiUpdate(visible))
        }

        // Overlay layout events are handled only while this view is attached; the handler gets
        // both the view delegate and this presenter.
        overlayLayoutController.getOverlayLayoutEvents()
            .directSubscribe(DisposeOn.VIEW_DETACHED, OverlayEventsHandler(coordinatorViewDelegate, this))

        // The first layout runs without animation; later mode changes animate, as
        // onPlayerModeChanged passes true.
        coordinatorViewDelegate.onPlayerModeUpdated(false)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // The view is destroyed before the reference is dropped, so later null-checked calls do
        // nothing until a new view is attached.
        playerCoordinatorViewDelegate?.destroy()
        playerCoordinatorViewDelegate = null
    }

    override fun onActive() {
        super.onActive()
        // The page view carries whether the viewer follows the channel; it is tracked without it
        // when that cannot be read.
        playableChannelFollowingStatusProvider.getFollowingStatus().directSubscribe(
            onSuccess = { modelTheatreModeTracker.trackPageViewed(it) },
            onError = { modelTheatreModeTracker.trackPageViewed() }
        )
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        playerCoordinatorViewDelegate?.onConfigurationChanged()
        // The banner margin is applied again for the current mode, whether mini player or not.
        persistentBannerProvider.handleBannerChatMargin(currentPlayerMode.isMiniPlayerMode())
    }

    /** The mode to show after the screen (re)appears: the mini player and PiP keep theirs. */
    fun maybeUpdatePlayerMode() {
        // Only switches to cast mode while a cast session is connected; otherwise the mode is left
        // unchanged.
        if (chromecastHelper.isConnected() && currentPlayerMode != PlayerMode.CHROMECAST) {
            setPlayerMode(PlayerMode.CHROMECAST)
        }
    }

    // Unlike maybeUpdatePlayerMode, this also leaves cast mode for VIDEO_AND_CHAT once the session
    // is gone, and it calls onChromecastSessionStarted on entering cast mode.
    fun updateChromecastModeIfNeeded() {
        if (chromecastHelper.isConnected()) {
            if (currentPlayerMode != PlayerMode.CHROMECAST) {
                setPlayerMode(PlayerMode.CHROMECAST)
                onChromecastSessionStarted()
            }
        } else if (currentPlayerMode == PlayerMode.CHROMECAST) {
            setPlayerMode(PlayerMode.VIDEO_AND_CHAT)
        }
    }

    // Mini and PiP modes are not recorded, so lastFullPlayerMode keeps the mode to come back to.
    // For example, AUDIO_AND_CHAT followed by MINIMIZED_AUDIO_ONLY leaves it at AUDIO_AND_CHAT for
    // expandPlayer.
    protected fun setPlayerMode(playerMode: PlayerMode) {
        if (!playerMode.isMiniPlayerMode() && playerMode != PlayerMode.PICTURE_IN_PICTURE) {
            lastFullPlayerMode = playerMode
        }
        // The change takes effect through the mode stream subscribed in init, not directly here.
        playerModeUpdater.pushUpdate(playerMode)
    }

    // An override that skips super leaves the player, the view, chat visibility and the banner no
    // longer following the mode.
    protected open fun onPlayerModeChanged(playerMode: PlayerMode) {
        playerPresenter.onPlayerModeChanged(playerMode)
        playerCoordinatorViewDelegate?.onPlayerModeUpdated(true)
        // Only VISIBLE counts as visible chat; COLLAPSED and NOT_LOADED both push NotVisible.
        chatVisibilityUpdater.pushUpdate(
            if (mChatVisibilityProvider.chatVisibilityStatus == ChatVisibilityStatus.VISIBLE) ChatVisibility.Visible else ChatVisibility.NotVisible
        )
        persistentBannerProvider.handleBannerChatMargin(playerMode.isMiniPlayerMode())
    }

    /** Called once, when the player first has a picture or sound. */
    protected open fun onVideoReady() {
        // With trackDeeplinkLatency false, no latency event is sent at all.
        if (trackDeeplinkLatency && !hasTrackedDeeplinkLatency) {
            hasTrackedDeeplinkLatency = true
            theatreModeTracker.trackDeeplinkToVideoLoadedLatency(channelModel)
        }
        // Logged each time onVideoReady runs, which the init subscription limits to once.
        ratingBannerPreferencesFile.logMinuteWatched()
    }

    protected open fun onPlayerOverlayEvent(event: PlayerOverlayEvents) {
        when (event) {
            PlayerOverlayEvents.Back -> {
                playerOverlayTracker.trackPlayerButtonClicked("minimize")
                // Back shrinks the player to the mini player; in modes that shrinkPlayer does not
                // handle, only the tracking happens.
                shrinkPlayer()
            }
            PlayerOverlayEvents.CreateClip -> {
                playerOverlayTracker.trackPlayerButtonClicked("clip")
                // Passes the player's current position in milliseconds to the subclass.
                createClip(playerPresenter.currentPositionInMs.toLong())
            }
            PlayerOverlayEvents.ShowChat, PlayerOverlayEvents.ExpandVideo -> {
                // Both events share one branch: ShowChat shows landscape chat and ExpandVideo
                // hides it. The choice is saved to preferences even when no view is attached.
                val showChat = event == PlayerOverlayEvents.ShowChat
                theatreLayoutPreferences.setChatVisible(showChat)
                playerCoordinatorViewDelegate?.let { viewDelegate ->
                    LandscapeChatVisibilityAction(showChat) { visible ->
                        viewStateUpdater.pushStateUpdate(PlayerCoordinatorViewUpdateEvent.ChatVisibilityUpdated(visible))
                    }.invoke(viewDelegate, viewDelegate.landscapeChatController)
                }
            }
            is PlayerOverlayEvents.ChangeOrientation -> {
                // Toggles only when the requested orientation differs, so a repeated event does
                // not flip it back.
                if (event.isLandscape != experience.isLandscapeMode(activity)) {
                    experience.toggleOrientation(activity)
                }
            }
            is PlayerOverlayEvents.Chromecast -> {
                playerOverlayTracker.trackChromecastButtonClicked(event.isConnected)
            }
            // The switch on the audio only and chat only bar goes back to the video.
            PlayerOverlayEvents.PlayerModeToggle -> {
                // The mode is pushed before play, so playback restarts in the video mode with the
                // saved quality.
                setPlayerMode(PlayerMode.VIDEO_AND_CHAT)
                play(PlayerMode.VIDEO_AND_CHAT, videoQualityPreferences.videoQualityPref)
            }
            PlayerOverlayEvents.VideoDebugInfo -> videoDebugListPresenterLazy.get().toggle()
            else -> {}
        }
    }

    // Bottom-sheet requests act on whatever view is attached and are dropped when there is none.
    private fun onTheatreCoordinatorRequest(request: TheatreCoordinatorRequest) {
        when (request) {
            is TheatreCoordinatorRequest.ShowBottomSheetRequested ->
                playerCoordinatorViewDelegate?.showBottomSheet(request.viewDelegate, request.fullScreen)
            TheatreCoordinatorRequest.HideBottomSheetRequested -> hideBottomSheet()
            // The metadata hide timer is restarted by showing the overlay again.
            TheatreCoordinatorRequest.RestartMetadataHideTimer -> overlayLayoutController.showOverlay()
            is TheatreCoordinatorRequest.ShowTheatreError -> playerPresenter.showPlayerErrorUI(shouldReload = request.error.isRecoverable)
            // Retries in the current mode with the saved quality preference.
            TheatreCoordinatorRequest.RetryVideoPlay -> play(currentPlayerMode, videoQualityPreferences.videoQualityPref)
            is TheatreCoordinatorRequest.BackgroundAudioRequested -> maybeStartBackgroundAudioNotificationService()
        }
    }

    /**
     * The subscription pager shows in the chat's overlay holder, or over the theatre when it asks for
     * full screen in landscape; a layout change moves it from the one to the other.
     */
    private fun onTheatreSubscriptionEvent(event: ITheatreSubscriptionPresenter.Event) {
        when (event) {
            is ITheatreSubscriptionPresenter.Event.Shown -> showSubscriptionView(event.viewInfo)
            is ITheatreSubscriptionPresenter.Event.LayoutChanged -> {
                // Example: a pager moving from the chat overlay to full screen passes false here,
                // which hides the chat overlay it was in, and then shows it full screen.
                hideSubscriptionView(!event.viewInfo.shouldDisplayFullScreenInLandscapeMode)
                showSubscriptionView(event.viewInfo)
            }
            is ITheatreSubscriptionPresenter.Event.Hidden -> hideSubscriptionView(event.previouslyWasDisplayedFullScreenInLandscapeMode)
        }
    }

    private fun showSubscriptionView(viewInfo: SubscriptionPagerPresenter.SubscriptionViewDelegateInfo) {
        if (viewInfo.shouldDisplayFullScreenInLandscapeMode) {
            playerCoordinatorViewDelegate?.showSubscriptionOverlay(viewInfo.viewDelegate)
        } else {
            chatOverlayPresenter.show(viewInfo.viewDelegate)
        }
    }

    private fun hideSubscriptionView(fullScreen: Boolean) {
        // fullScreen chooses which holder to clear: the subscription overlay over the theatre, or
        // the chat overlay.
        if (fullScreen) playerCoordinatorViewDelegate?.hideSubscriptionOverlay() else chatOverlayPresenter.hide()
    }

    // Both clip paths go through the lazy createClipPresenter, so the first clip builds it and
    // registers the bottom sheet.
    protected fun createClipForStream(stream: StreamModel, offsetSeconds: Long) {
        createClipPresenter.createClipForStream(stream, offsetSeconds)
    }

    protected fun createClipForVod(vod: VodModel, offsetSeconds: Long) {
        createClipPresenter.createClipForVod(vod, offsetSeconds)
    }

    fun showBottomSheet(viewDelegate: BaseViewDelegate) {
        playerCoordinatorViewDelegate?.showBottomSheet(viewDelegate)
    }

    fun hideBottomSheet() {
        playerCoordinatorViewDelegate?.hideBottomSheet()
    }

    // Shows the error without a reload option and hides the spinner; errorText is passed on as the
    // error message id.
    fun showPlayerErrorUI(errorText: Int) {
        playerPresenter.showPlayerErrorUI(errorMessageId = errorText, shouldReload = false)
        playerCoordinatorViewDelegate?.hideProgressBar()
    }

    // Without a channel the metadata is dropped, and the metadata presenter keeps what it had.
    fun setMetadata(metadataModel: VideoMetadataModel, channel: ChannelModel?) {
        channel?.let { metadataCoordinatorPresenter.bindPlayerMetadataPresenter(metadataModel, it) }
    }

    fun setChannelForSubscriptions(channel: ChannelModel) {
        theatreSubscriptionPresenter.loadSubscriptionProducts(
            SubscriptionChannelModel(channel.id, channel.name, channel.displayName)
        )
    }

    /**
     * The overlay's play/pause button: pauses a playing player and resumes a paused one. Returns
     * whether the player now plays (the overlay shows itself paused otherwise).
     */
    fun onPlayPausePressed(): Boolean {
        // FirstPlay counts as playing too. Example: while Playing, the player pauses and false is
        // returned; in any other state resume is called and true is returned.
        val isPlaying = playerPresenter.playerPresenterState == PlayerPresenterState.Playing ||
            playerPresenter.playerPresenterState == PlayerPresenterState.FirstPlay
        if (isPlaying) {
            playerPresenter.pause()
        } else {
            playerPresenter.resume()
        }
        return !isPlaying
    }

    // Only handled double taps are tracked.
    fun trackVideoDoubleTap(handled: Boolean) {
        if (handled) {
            playerOverlayTracker.trackPlayerButtonClicked("double_tap", "double_tap")
        }
    }

    fun returnToTheatreMode(animate: Boolean) {
        // Only the mini player and PiP modes switch back to lastFullPlayerMode; the view update
        // runs in every mode.
        if (currentPlayerMode.isMiniPlayerMode() || currentPlayerMode == PlayerMode.PICTURE_IN_PICTURE) {
            setPlayerMode(lastFullPlayerMode)
        }
        playerCoordinatorViewDelegate?.onPlayerModeUpdated(animate)
    }

    override fun shrinkPlayer(): Boolean {
        // Example: AUDIO_AND_CHAT maps to MINIMIZED_AUDIO_ONLY. An already minimized player or PiP
        // returns false, with no tracking and no visibility notice.
        val miniMode = when (currentPlayerMode) {
            PlayerMode.VIDEO_AND_CHAT, PlayerMode.CHROMECAST -> PlayerMode.MINIMIZED
            PlayerMode.AUDIO_AND_CHAT -> PlayerMode.MINIMIZED_AUDIO_ONLY
            PlayerMode.CHAT_ONLY -> PlayerMode.MINIMIZED_CHAT_ONLY
            else -> return false
        }
        // The bottom sheet is hidden before the mode switches.
        playerCoordinatorViewDelegate?.hideBottomSheet()
        setPlayerMode(miniMode)
        theatreModeTracker.trackMinimizePlayer()
        playerVisibilityNotifier.notifyTopFragmentOfPlayer(TwitchFragment.VisibilityTransition.PLAYER_TO_OVERLAY)
        return true
    }

    override fun expandPlayer(): Boolean {
        // Only mini player modes expand. PiP returns false here and is left through
        // onPictureInPictureModeChanged.
        if (!currentPlayerMode.isMiniPlayerMode()) {
            return false
        }
        setPlayerMode(lastFullPlayerMode)
        theatreModeTracker.trackMiniPlayerExpanded()
        playerVisibilityNotifier.notifyTopFragmentOfPlayer(TwitchFragment.VisibilityTransition.PLAYER_OPENED)
        return true
    }

    /** The system's picture in picture where the device offers it, else the app's own pop-out player. */
    override fun popOutPlayer() {
        // When neither PiP option is enabled, nothing happens; native PiP also needs an attached
        // view.
        when {
            pipSettings.usesNativePip() -> playerCoordinatorViewDelegate?.let {
                nativePipPresenter.maybeEnterPictureInPictureMode(it.playerViewDelegate.contentView)
            }
            pipSettings.usesCustomPip() -> onPlayerPopoutRequested(videoQualityPreferences.videoQualityPref)
        }
    }

    override fun onBackPressed(): Boolean {
        val viewDelegate = playerCoordinatorViewDelegate ?: return false
        // The view gets the first claim on back; the subscription presenter is asked only when the
        // view did not handle it.
        return viewDelegate.handleBackPress() || theatreSubscriptionPresenter.onBackPressed()
    }

    override fun handleChromecastBackPress(): Boolean {
        // While casting, back leaves the cast screen for the mini player instead of closing it.
        return currentPlayerMode == PlayerMode.CHROMECAST && shrinkPlayer()
    }

    override fun onViewScaled(scale: Float) {
        playerCoordinatorViewDelegate?.onViewScaled(scale)
    }

    // The mode is checked before the layout: mini and PiP are reported whatever the view. With no
    // view the size is Standard; otherwise the view's layout decides, with full-screen chat
    // checked first.
    override fun getCurrentPlayerSize(): PlayerSize {
        val viewDelegate = playerCoordinatorViewDelegate
        return when {
            currentPlayerMode.isMiniPlayerMode() -> PlayerSize.MiniPlayer
            currentPlayerMode == PlayerMode.PICTURE_IN_PICTURE -> PlayerSize.Popout
            viewDelegate == null -> PlayerSize.Standard
            viewDelegate.isFullScreenChatMode() -> PlayerSize.FullScreenChat
            viewDelegate.isFullScreenMode() -> PlayerSize.FullScreen
            viewDelegate.isTheatreMode() -> PlayerSize.Theatre
            else -> PlayerSize.Standard
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            // The pre-transition update is pushed before the mode switches to PiP.
            pipPreTransitionUpdater.pushUpdate(Unit)
            setPlayerMode(PlayerMode.PICTURE_IN_PICTURE)
        } else if (currentPlayerMode == PlayerMode.PICTURE_IN_PICTURE) {
            setPlayerMode(lastFullPlayerMode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result goes to the clip presenter, which ignores codes other than the
        // clip editor's; the first call also builds it through the lazy property.
        createClipPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Immersive setup is redone on each focus gain and skipped on focus loss.
        if (hasFocus) {
            playerCoordinatorViewDelegate?.setupImmersiveModeIfNeeded()
        }
    }

    // Because the subject starts at false, subscribers see false until the player is ready, then a
    // single true.
    override fun theatreUiReadyObserver(): Flowable<Boolean> =
        theatreUiReadySubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()

    /** Asks the host to drop the theatre to the mini player, e.g. when another screen opens over it. */
    protected fun requestMinimizePlayer() {
        theatreCoordinatorEventUpdater.pushUpdate(TheatreCoordinatorEvent.MinimizePlayerRequested)
    }

    private val coordinatorCallbacks = object : PlayerCoordinatorViewDelegate.Callbacks {
        // The metadata coordinator lays itself out from the player mode, orientation, bits and ad
        // state it observes; calling back into the view delegate here recursed without end.
        override fun layoutMetadata(animate: Boolean, isLandscape: Boolean, playerMode: PlayerMode, bitsUIVisible: Boolean) = Unit

        override fun setupOverlayForCurrentMode(playerMode: PlayerMode, name: String?) {
            overlayLayoutController.setupOverlayForCurrentMode(playerMode, name)
        }

        // If either overlay container is null, the layout call is skipped.
        override fun layoutOverlay(
            animate: Boolean,
            playerMode: PlayerMode,
            playerOverlay: ViewGroup?,
            nonVideoPlayerOverlay: ViewGroup?,
            bitsUIVisible: Boolean,
            adsState: TheatreAdsState
        ) {
            // The overlay's view delegate places itself in the container for the mode and hides on
            // an interruptive ad or the bits picker.
            if (playerOverlay != null && nonVideoPlayerOverlay != null) {
                overlayLayoutController.layoutOverlay(animate, playerMode, playerOverlay, nonVideoPlayerOverlay, bitsUIVisible, adsState)
            }
        }

        override fun onStreamSettingsChangeRequested(playerMode: PlayerMode, name: String?) {
            // Unlike settingsProviderCallback, this only switches the mode and does not restart
            // playback.
            if (playerMode != currentPlayerMode) {
                setPlayerMode(playerMode)
            }
        }

        override fun onKeyboardEmoteOrBitsPickerVisible(visibleOrHidden: Boolean) {
            viewStateUpdater.pushStateUpdate(PlayerCoordinatorViewUpdateEvent.KeyboardOrBitsUiUpdate(visibleOrHidden))
        }

        override fun onLandscapeChatWidthExpanded(chatWidthExpanded: Boolean) {
            viewStateUpdater.pushStateUpdate(PlayerCoordinatorViewUpdateEvent.ExpandedChatUpdate(chatWidthExpanded))
            // The swipe is tracked only when a channel is known, with the channel id as a string.
            channelModel?.let { chatSettingsTracker.chatSwipe(it.id.toString(), chatWidthExpanded) }
        }
    }
}
