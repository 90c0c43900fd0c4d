/*
 * Runs the watch party theatre from a single immutable State that each handler copies and hands to
 * updateState, which stores it and pushes it to the view as a rendered view state. Construction
 * wires the sub-presenters, chat, broadcast settings updates and the floating stream, and finds
 * the watch party if the launcher had none. attach binds the view delegates and starts the
 * floating stream. When the overlay reaches its Prime Video loading step, startPrimeVideo loads
 * the SDK, creates the player in the view's container and follows its state. stopPrimeVideo tears
 * that down before every start and on destroy.
 */
package tv.twitch.android.feature.theatre.watchparty

import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.feature.theatre.common.pubsub.BroadcastSettingsPubSubClient
import tv.twitch.android.feature.theatre.common.pubsub.model.BroadcastSettingsUpdatePubSubEvent
import tv.twitch.android.models.Playable
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel
import tv.twitch.android.shared.api.pub.watchparty.UserWatchPartyApi
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.bits.billing.BitsPurchasePresenter
import tv.twitch.android.shared.bits.infopanel.BitsBottomSheetViewDelegate
import tv.twitch.android.shared.chat.ChatViewPresenter
import tv.twitch.android.shared.watchpartysdk.SdkConfig
import tv.twitch.android.shared.watchpartysdk.WatchPartySdkFactory
import tv.twitch.android.shared.watchpartysdk.WatchPartyState
import tv.twitch.android.shared.watchpartysdk.playback.WatchPartyPlayer
import tv.twitch.android.shared.watchpartysdk.sync.StreamLatencyProvider
import tv.twitch.android.util.async

/**
 * The watch party theatre: the party's Prime Video title plays in the main player, in sync with
 * the broadcaster, while the channel's own stream plays in a floating player beside the chat.
 * Once the viewer is signed in to the service and to Amazon and has passed the gates, the watch party SDK
 * is loaded and its player started; its playback state drives the overlay.
 */
class WatchPartyTheatrePresenter @Inject constructor(
    val activity: FragmentActivity,
    private val launcherModel: WatchPartyLauncherModel,
    private val experience: Experience,
    private val streamPlayerPresenterHolder: TwitchStreamPlayerPresenterHolder,
    private val watchPartyOverlayPresenter: WatchPartyOverlayPresenter,
    private val chatViewPresenter: ChatViewPresenter,
    private val watchPartyRouter: WatchPartyRouter,
    private val watchPartySdkFactory: WatchPartySdkFactory,
    private val sdkConfig: SdkConfig,
    private val streamLatencyProvider: StreamLatencyProvider,
    private val broadcastSettingsPubSubClient: BroadcastSettingsPubSubClient,
    private val userWatchPartyApi: UserWatchPartyApi,
    bitsPurchasePresenterProvider: Provider<BitsPurchasePresenter>
) : RxPresenter<WatchPartyTheatrePresenter.State, WatchPartyTheatreViewDelegate>() {

    /**
     * Flags toViewState derives the layout from; isPrimeVideoPlaying follows the SDK player's
     * state, and stream is replaced when the broadcaster changes title or category.
     */
    data class State(
        val stream: StreamModel,
        val isMinimized: Boolean = false,
        val isChatVisible: Boolean = true,
        val isVideoExpanded: Boolean = false,
        val isPrimeVideoPlaying: Boolean = false
    ) : PresenterState

    /**
     * Set in attach and cleared on detach, so SDK and bits callbacks read it with ?. and do
     * nothing with the view while none is attached.
     */
    var viewDelegate: WatchPartyTheatreViewDelegate? = null
        private set

    private var state = State(stream = launcherModel.streamModel)
    /**
     * Null when the launcher had no watch party until fetchWatchParty finds one; startPrimeVideo
     * returns early while it is null.
     */
    private var watchParty: WatchParty? = launcherModel.watchPartyModel
    private var watchPartyPlayer: WatchPartyPlayer? = null
    /**
     * stopPrimeVideo sets both of these to null before destroying the player.
     */
    private var sdkDisposable: Disposable? by AutoDisposeProperty()
    private var playerStateDisposable: Disposable? by AutoDisposeProperty()

    /**
     * Lazy, so the bits purchase presenter is built only on the first purchase list request.
     */
    private val bitsPurchasePresenter: BitsPurchasePresenter by lazy(
        WatchPartyBitsPurchasePresenterFactory(bitsPurchasePresenterProvider, this)
    )

    init {
        registerSubPresentersForLifecycleEvents(
            watchPartyOverlayPresenter,
            chatViewPresenter,
            streamPlayerPresenterHolder.presenter
        )
        // Pushes the launcher's state before the render subscription, so the first attached view
        // has a state to draw.
        updateState(state)
        // Each view and state pair is rendered again, so toViewState re-reads the orientation on
        // every push.
        viewAndStateObserver().directSubscribe { (viewDelegate, state) -> viewDelegate.render(toViewState(state)) }
        observeOverlay()
        broadcastSettingsPubSubClient.broadcastSettingsUpdates(launcherModel.streamModel.channelId.toString())
            .asyncSubscribe(WatchPartyUpdateMetadataFunction(this))

        val stream = launcherModel.streamModel
        val watchParty = launcherModel.watchPartyModel
        // A watch party from the launcher goes straight to the overlay; otherwise the overlay
        // waits for fetchWatchParty's result or error.
        if (watchParty != null) {
            watchPartyOverlayPresenter.setWatchPartyOverlayInfo(stream.channel, watchParty, stream)
        } else {
            fetchWatchParty()
        }
        chatViewPresenter.setChannel(stream.channel, stream.channelId.toString(), stream.streamType)
        chatViewPresenter.setBitsUiCallbacks(object : BitsUiCallbacks {
            override fun onBitsPurchaseListRequested(title: StringResource, bitsPurchaseScreen: BitsPurchaseScreen) {
                // The bundles load even while no view is attached, but the sheet is only shown on
                // an attached view.
                viewDelegate?.bottomSheetViewDelegate?.show(bitsPurchasePresenter.getViewDelegate())
                bitsPurchasePresenter.loadBundles(stream.channelId, title, bitsPurchaseScreen)
            }

            override fun onBottomSheetRequested(bottomSheetViewDelegate: BitsBottomSheetViewDelegate) {
                // The bits sheet's close listener is given this presenter.
                bottomSheetViewDelegate.closeListener = WatchPartyHideBottomSheetAction(this@WatchPartyTheatrePresenter)
                viewDelegate?.bottomSheetViewDelegate?.show(bottomSheetViewDelegate)
            }
        })
        // The floating stream is initialized once here but started in attach, so a re-attached
        // view plays it again.
        streamPlayerPresenterHolder.presenter.initializeWithStreamModel(stream)
    }

    override fun attach(viewDelegate: WatchPartyTheatreViewDelegate) {
        this.viewDelegate = viewDelegate
        // The field is set before super.attach, so anything run during attach already sees the new
        // view.
        super.attach(viewDelegate)
        watchPartyOverlayPresenter.attachViewDelegates(
            viewDelegate.primaryPlayerOverlayViewDelegate,
            viewDelegate.bottomSheetViewDelegate
        )
        chatViewPresenter.attachViewDelegate(viewDelegate.chatViewDelegate)
        streamPlayerPresenterHolder.presenter.attachViewDelegate(viewDelegate.twitchPlayerViewDelegate, null)
        streamPlayerPresenterHolder.presenter.play(null)
        // Tied to VIEW_DETACHED, so each attach holds one subscription to the view's events.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { onViewEvent(it) }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        viewDelegate = null
    }

    override fun onDestroy() {
        // The SDK player and its subscriptions are released before the presenter's own teardown.
        stopPrimeVideo()
        super.onDestroy()
    }

    fun getPlayableModel(): Playable = launcherModel

    /**
     * Mini player while minimized, Standard otherwise.
     */
    fun getPlayerSize(): PlayerSize = if (state.isMinimized) PlayerSize.MiniPlayer else PlayerSize.Standard

    /**
     * An open bottom sheet closes first; otherwise a full-size theatre shrinks to the mini player.
     */
    fun onBackPressed(): Boolean = viewDelegate?.onBackPressed() == true || shrinkPlayer()

    /**
     * Returns false when already minimized, so a back press from the mini player is left to the
     * caller.
     */
    fun shrinkPlayer(): Boolean {
        if (state.isMinimized) return false
        updateState(state.copy(isMinimized = true))
        watchPartyOverlayPresenter.onPlayerMinimized()
        return true
    }

    /**
     * Returns false when not minimized, so a floating player tap on a full theatre changes
     * nothing.
     */
    fun expandPlayer(): Boolean {
        if (!state.isMinimized) return false
        updateState(state.copy(isMinimized = false))
        watchPartyOverlayPresenter.onPlayerExpanded()
        return true
    }

    /**
     * The broadcaster changed the stream's title or category.
     */
    fun updateMetadata(update: BroadcastSettingsUpdatePubSubEvent.StreamInfoUpdate) {
        // Only title, game and gameId change; gameId is stored as a string and every other stream
        // field is kept.
        val stream = state.stream.copy(title = update.title, game = update.game, gameId = update.gameId.toString())
        updateState(state.copy(stream = stream))
    }

    private fun onViewEvent(event: WatchPartyTheatreViewDelegate.Event) {
        when (event) {
            WatchPartyTheatreViewDelegate.Event.PrimaryPlayerTapped -> watchPartyOverlayPresenter.toggleOverlay()
            // A double tap flips the expanded flag, e.g. false to true, which in landscape with
            // chat visible ends split mode.
            WatchPartyTheatreViewDelegate.Event.PrimaryPlayerDoubleTapped ->
                updateState(state.copy(isVideoExpanded = !state.isVideoExpanded))
            WatchPartyTheatreViewDelegate.Event.PrimaryPlayerFlingLeft -> updateState(state.copy(isChatVisible = true))
            WatchPartyTheatreViewDelegate.Event.PrimaryPlayerFlingRight -> updateState(state.copy(isChatVisible = false))
            WatchPartyTheatreViewDelegate.Event.ExitWatchPartyBannerTapped -> watchPartyRouter.exitWatchParty(state.stream)
            WatchPartyTheatreViewDelegate.Event.FloatingPlayerTapped -> expandPlayer()
            // Dismissing the mini player leaves the theatre, while the banner only leaves the
            // watch party for the current stream.
            WatchPartyTheatreViewDelegate.Event.MinimizedPlayerDismissed -> watchPartyRouter.exitTheatre()
            is WatchPartyTheatreViewDelegate.Event.MessageInputPickerVisibilityChanged -> Unit
        }
    }

    private fun observeOverlay() {
        watchPartyOverlayPresenter.viewEventObserver().directSubscribe { event ->
            when (event) {
                WatchPartyOverlayPresenter.ViewEvent.MinimizePlayerClicked -> shrinkPlayer()
                is WatchPartyOverlayPresenter.ViewEvent.ChatVisibilityChanged ->
                    updateState(state.copy(isChatVisible = event.isVisible))
                is WatchPartyOverlayPresenter.ViewEvent.VideoLayoutChanged ->
                    updateState(state.copy(isVideoExpanded = event.isExpanded))
                WatchPartyOverlayPresenter.ViewEvent.WatchPartyFetchRetryRequested -> fetchWatchParty()
                // Only stops the player; it starts again once the overlay state next changes to an
                // AuthComplete in PrimeVideoLoading, since repeated equal states are dropped
                // below.
                WatchPartyOverlayPresenter.ViewEvent.WatchPartyPlaybackRetryRequested -> stopPrimeVideo()
                WatchPartyOverlayPresenter.ViewEvent.ParentalControlsGoBackClicked -> watchPartyRouter.exitWatchParty(state.stream)
                else -> Unit
            }
        }
        // Prime Video starts once every gate is passed: the overlay then waits, loading, for it.
        watchPartyOverlayPresenter.stateObserver()
            .map { it.overlayState }
            .distinctUntilChanged()
            .directSubscribe { overlayState ->
                val authComplete = overlayState as? WatchPartyOverlayPresenter.OverlayState.AuthComplete
                // Only this loading step starts playback and only ContinueWatching stops it; every
                // other overlay state leaves the player as it is.
                if (authComplete?.authCompleteState == WatchPartyOverlayPresenter.AuthCompleteState.PrimeVideoLoading) {
                    startPrimeVideo(authComplete)
                } else if (overlayState is WatchPartyOverlayPresenter.OverlayState.ContinueWatching) {
                    stopPrimeVideo()
                }
            }
    }

    /** Looks up the channel's watch party (a stream of the watch party category opens without it): the overlay shows it, or its load error. */
    private fun fetchWatchParty() {
        // Uses the launcher's channel id, not state.stream, whose fields only change with
        // broadcaster updates.
        val stream = launcherModel.streamModel
        userWatchPartyApi.getUserWatchParty(stream.channelId).asyncSubscribe({ model ->
            val session = model.watchParty?.session ?: return@asyncSubscribe watchPartyOverlayPresenter.showWatchPartyError()
            watchParty = session
            watchPartyOverlayPresenter.setWatchPartyOverlayInfo(stream.channel, session, stream)
        }, { watchPartyOverlayPresenter.showWatchPartyError() })
    }

    private fun startPrimeVideo(auth: WatchPartyOverlayPresenter.OverlayState.AuthComplete) {
        val watchParty = watchParty ?: return
        // Without a watch party nothing starts; a watch party with no title id shows a playback
        // error instead.
        val titleId = watchParty.titleId ?: return watchPartyOverlayPresenter.showPlaybackError()
        // Clears any earlier player and pending SDK load first, so at most one player exists.
        stopPrimeVideo()
        sdkDisposable = watchPartySdkFactory.create(activity, sdkConfig).async().subscribe({ sdk ->
            val container = viewDelegate?.primeVideoPlayerViewDelegate?.playerContainer ?: return@subscribe
            // Tokens are set before the player is created, so the player starts with them.
            sdk.setAuthTokens(auth.accessToken, auth.playbackToken)
            val player = sdk.createPlayer(
                container,
                titleId,
                watchParty.id,
                auth.playbackInfo.deviceProxyBaseUrl,
                streamLatencyProvider
            )
            watchPartyPlayer = player
            // Each player state change is handled asynchronously through onPrimeVideoStateChanged,
            // which drives both the layout and the overlay.
            playerStateDisposable = player.stateObserver().async().subscribe(::onPrimeVideoStateChanged)
            player.startPlayback()
        }, {
            // A failed SDK load shows the playback error; no player was created.
            watchPartyOverlayPresenter.showPlaybackError()
        })
    }

    private fun onPrimeVideoStateChanged(playerState: WatchPartyState) {
        // True only for Active, so a PlaybackError or Inactive hides the Prime Video player.
        updateState(state.copy(isPrimeVideoPlaying = playerState == WatchPartyState.Active))
        when (playerState) {
            WatchPartyState.Active -> watchPartyOverlayPresenter.showActivePlaybackOverlay()
            is WatchPartyState.PlaybackError -> watchPartyOverlayPresenter.showPlaybackError()
            WatchPartyState.Inactive -> Unit
        }
    }

    private fun stopPrimeVideo() {
        sdkDisposable = null
        playerStateDisposable = null
        watchPartyPlayer?.destroy()
        watchPartyPlayer = null
        // Pushes only when the flag changes, so a stop with nothing playing triggers no render.
        if (state.isPrimeVideoPlaying) updateState(state.copy(isPrimeVideoPlaying = false))
    }

    private fun toViewState(state: State): WatchPartyTheatreViewDelegate.State {
        // Orientation is read per render and not kept in State.
        val isLandscape = experience.isLandscapeMode(activity)
        return WatchPartyTheatreViewDelegate.State(
            isChatHeaderVisible = !isLandscape,
            isChatOverlayVisible = isLandscape && state.isChatVisible,
            isChatVisible = state.isChatVisible && !state.isMinimized,
            isExitWatchPartyBannerVisible = !state.isMinimized,
            isFloatingPlayerVisible = !state.isMinimized,
            isMinimized = state.isMinimized,
            isSplitMode = isLandscape && state.isChatVisible && !state.isVideoExpanded,
            isVideoExpanded = state.isVideoExpanded,
            isSubscriptionOverlayVisible = false,
            primeVideoPlayerState = when {
                !state.isPrimeVideoPlaying -> WatchPartyTheatreViewDelegate.PrimeVideoPlayerState.Hidden
                // Reduced when minimized or in split mode, e.g. landscape with chat visible and
                // not expanded gives ReducedSize, and after a double tap expands the video,
                // FullSize.
                state.isMinimized || (isLandscape && state.isChatVisible && !state.isVideoExpanded) ->
                    WatchPartyTheatreViewDelegate.PrimeVideoPlayerState.ReducedSize
                else -> WatchPartyTheatreViewDelegate.PrimeVideoPlayerState.FullSize
            },
            transitionEvent = WatchPartyTheatreViewDelegate.TransitionEvent.NoTransition
        )
    }

    /**
     * The field is assigned before pushing, so handlers run from the push already see the new
     * state.
     */
    private fun updateState(newState: State) {
        state = newState
        pushState(newState)
    }
}
