/*
 * Drives the overlay of a watch party player as one state machine and fans each state out to a set
 * of sub-presenters that show or hide auth screens, error gates, metadata, parental controls and
 * the continue-watching screen. Events from those sub-presenters, from the player overlay and from
 * the caller's show methods become UpdateEvents. The pure reducer updatePresenterState turns each
 * one into a new State. Every state emission then runs onStateChanged, which hides all overlays
 * before showing the ones for that state, and trackWatchPartyFunnel, which records one impression
 * for each distinct overlay state. The caller must call attachViewDelegates and
 * setWatchPartyOverlayInfo to place the sub-views and start the auth flow, and can listen to
 * viewEventObserver for events it must handle itself.
 */
package tv.twitch.android.feature.theatre.watchparty

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import org.reactivestreams.Publisher
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.addToContainerOnAttach
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter
import tv.twitch.android.feature.theatre.watchparty.audio.AudioAndSubtitlesSettingsPresenter
import tv.twitch.android.feature.theatre.watchparty.auth.TwitchAuthOverlayPresenter
import tv.twitch.android.feature.theatre.watchparty.auth.WatchPartyAuthGatePresenter
import tv.twitch.android.feature.theatre.watchparty.auth.WatchPartyAuthOverlayPresenter
import tv.twitch.android.feature.theatre.watchparty.auth.WatchPartyPrimeErrorPresenter
import tv.twitch.android.feature.theatre.watchparty.continuewatching.ContinueWatchingOverlayPresenter
import tv.twitch.android.feature.theatre.watchparty.error.PlaybackErrorOverlayPresenter
import tv.twitch.android.feature.theatre.watchparty.error.RegionBlockedErrorGatePresenter
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningEvent
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningEventConsumer
import tv.twitch.android.feature.theatre.watchparty.metadata.PrimeVideoDetailsPresenter
import tv.twitch.android.feature.theatre.watchparty.metadata.PrimeVideoMetadataOverlayPresenter
import tv.twitch.android.feature.theatre.watchparty.parentalcontrols.ParentalControlsOverlayController
import tv.twitch.android.feature.theatre.watchparty.tracking.WatchPartyFunnelTracker
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.watchparties.PrimeVideoContentMetadataModel
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.models.watchparties.WatchPartyPlaybackInfo
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayStats
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayViewModel
import tv.twitch.android.shared.player.overlay.PlayerOverlayHeaderViewModel
import tv.twitch.android.shared.player.overlay.PlayerOverlayViewModel
import tv.twitch.android.shared.player.overlay.RxPlayerOverlayPresenter
import tv.twitch.android.shared.player.overlay.RxPlayerOverlayViewDelegate
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.share.panel.SharePanelLiveChannelPresenter
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.CoreDateUtil

/**
 * The presenter owns no views of its own beyond the player overlay delegate; every other screen
 * belongs to an injected sub-presenter that this class only shows, hides, configures or listens
 * to.
 */
class WatchPartyOverlayPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val audioSettingsPresenter: AudioAndSubtitlesSettingsPresenter,
    private val categoryRouter: CategoryRouter,
    private val continueWatchingOverlayPresenter: ContinueWatchingOverlayPresenter,
    private val matureContentWarningEventConsumer: MatureContentWarningEventConsumer,
    private val parentalControlsOverlayController: ParentalControlsOverlayController,
    private val playbackErrorOverlayPresenter: PlaybackErrorOverlayPresenter,
    private val playerOverlayPresenter: RxPlayerOverlayPresenter,
    private val primeVideoDetailsPresenter: PrimeVideoDetailsPresenter,
    private val primeVideoMetadataOverlayPresenter: PrimeVideoMetadataOverlayPresenter,
    private val regionBlockedErrorGatePresenter: RegionBlockedErrorGatePresenter,
    private val sharePanelLiveChannelPresenter: SharePanelLiveChannelPresenter,
    private val streamSettingsPresenter: StreamSettingsPresenter,
    private val twitchAuthOverlayPresenter: TwitchAuthOverlayPresenter,
    private val watchPartyAuthGatePresenter: WatchPartyAuthGatePresenter,
    private val watchPartyAuthOverlayPresenter: WatchPartyAuthOverlayPresenter,
    private val watchPartyPrimeErrorPresenter: WatchPartyPrimeErrorPresenter,
    private val watchPartyRouter: WatchPartyRouter,
    private val watchPartyFunnelTracker: WatchPartyFunnelTracker,
    private val coreDateUtil: CoreDateUtil,
) : RxPresenter<WatchPartyOverlayPresenter.State, RxPlayerOverlayViewDelegate>() {

    // Starts in WatchPartyLoading with the player not hidden. Every pushStateUpdate runs through
    // processStateUpdate, and its transitions are also read from sideEffectObserver in
    // viewEventObserver to raise retry events.
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        initialState = State(
            isPlayerHidden = false,
            overlayState = OverlayState.WatchPartyLoading,
        ),
    ) {
        // Delegates to updatePresenterState, so the transition rules live in one function with no
        // side effects; views change only later, in onStateChanged.
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return updatePresenterState(currentState, updateEvent)
        }
    }

    init {
        registerStateUpdater(stateUpdater)

        // Registers every sub-presenter for lifecycle events, including the funnel tracker.
        // streamSettingsPresenter is not passed here, though it still receives the bottom sheet in
        // attachViewDelegates.
        registerSubPresentersForLifecycleEvents(
            audioSettingsPresenter,
            continueWatchingOverlayPresenter,
            parentalControlsOverlayController,
            playbackErrorOverlayPresenter,
            playerOverlayPresenter,
            primeVideoDetailsPresenter,
            primeVideoMetadataOverlayPresenter,
            regionBlockedErrorGatePresenter,
            sharePanelLiveChannelPresenter,
            twitchAuthOverlayPresenter,
            watchPartyAuthGatePresenter,
            watchPartyAuthOverlayPresenter,
            watchPartyPrimeErrorPresenter,
            watchPartyFunnelTracker,
        )

        // Runs the full hide-then-show pass of onStateChanged for each emission, so the screens
        // always follow the latest State, including changes to isPlayerHidden alone.
        viewAndStateObserver().directSubscribe { (_, state) ->
            onStateChanged(state)
        }

        // distinctUntilChanged compares overlay states by data class equality, so an impression is
        // tracked once per distinct overlay state; a change of isPlayerHidden alone tracks
        // nothing. For example, PlaybackError then PrimeVideoLoading then PlaybackError again
        // tracks the player error impression twice.
        viewAndStateObserver()
            .map { it.state.overlayState }
            .distinctUntilChanged()
            .directSubscribe { overlayState ->
                trackWatchPartyFunnel(overlayState)
            }

        // These subscriptions are set up in init, so the reducer already receives auth, overlay,
        // mature gate, error and continue-watching events before any view is attached.
        trackFirstWatchPartyPlayback()
        observeAuthEvents()
        observePlayerOverlayEvents()
        observeMatureContentWarningEvents()
        observePlayerErrorEvents()
        observeContinueWatchingEvents()
    }

    // Attaches this presenter and the player overlay presenter to the same view delegate, then
    // places the sub-presenters' views into that delegate's containers.
    fun attachViewDelegates(
        viewDelegate: RxPlayerOverlayViewDelegate,
        bottomSheet: BottomSheetBehaviorViewDelegate,
    ) {
        super.attach(viewDelegate)
        playerOverlayPresenter.attach(viewDelegate)

        // The Twitch auth, Prime auth, continue-watching, playback error and Prime error overlays
        // go into the persistent container. Only the Prime metadata overlay goes into the
        // collapsible one.
        addToContainerOnAttach(
            twitchAuthOverlayPresenter.viewDelegateFactory,
            viewDelegate.embeddedPersistentOverlayContainer,
        )

        addToContainerOnAttach(
            watchPartyAuthOverlayPresenter.viewDelegateFactory,
            viewDelegate.embeddedPersistentOverlayContainer,
        )

        addToContainerOnAttach(
            primeVideoMetadataOverlayPresenter.viewDelegateFactory,
            viewDelegate.embeddedCollapsibleOverlayContainer,
        )

        addToContainerOnAttach(
            continueWatchingOverlayPresenter.viewDelegateFactory,
            viewDelegate.embeddedPersistentOverlayContainer,
        )

        addToContainerOnAttach(
            playbackErrorOverlayPresenter.viewDelegateFactory,
            viewDelegate.embeddedPersistentOverlayContainer,
        )

        addToContainerOnAttach(
            watchPartyPrimeErrorPresenter.viewDelegateFactory,
            viewDelegate.embeddedPersistentOverlayContainer,
        )

        // All four presenters share one bottom sheet, so whichever opens last is the one it shows.
        audioSettingsPresenter.registerBottomSheet(bottomSheet)
        primeVideoDetailsPresenter.registerBottomSheet(bottomSheet)
        sharePanelLiveChannelPresenter.registerBottomSheet(bottomSheet)
        streamSettingsPresenter.registerBottomSheet(bottomSheet)
    }

    // Merges the events that the parent must act on. Retry events come from state transitions,
    // player overlay events are filtered and mapped, and parental controls dismissal is forwarded.
    // An event that maps to nothing yields an empty Maybe or Flowable and is dropped.
    fun viewEventObserver(): Flowable<ViewEvent> = Flowable.merge(
        stateUpdater.sideEffectObserver.flatMapMaybe { retryViewEventOf(it) },
        playerOverlayPresenter.viewEventObserver().flatMapMaybe { playerOverlayViewEventOf(it) },
        parentalControlsOverlayController.viewEventObserver().flatMap { parentalControlsViewEventOf(it) },
    )

    fun audioSettingsEventObserver(): Flowable<AudioAndSubtitlesSettingsPresenter.AudioSettingsEvent> =
        audioSettingsPresenter.audioSettingsEventObserver()

    // The overlay visibility and settings calls below only forward to sub-presenters and do not
    // change State.
    fun toggleOverlay() = playerOverlayPresenter.toggleOverlay()

    fun showOverlay() = playerOverlayPresenter.showOverlay()

    fun hideOverlay() = playerOverlayPresenter.hideOverlay()

    fun showStreamSettings(
        configurablePlayer: ConfigurableWatchPartyPlayerProvider,
        userReportModel: UserReportModel,
    ) = streamSettingsPresenter.showStreamSettings(configurablePlayer, userReportModel)

    // Gives the channel, watch party and stream to each sub-presenter that needs them and builds
    // the initial overlay view model from the watch party's content metadata. Auth starts only at
    // the last call, after every other sub-presenter here has received the channel.
    fun setWatchPartyOverlayInfo(
        channel: ChannelInfo,
        watchParty: WatchParty,
        stream: StreamModel,
    ) {
        watchPartyFunnelTracker.bind(channel, watchParty)
        audioSettingsPresenter.setChannel(channel)
        continueWatchingOverlayPresenter.setWatchPartyInfo(watchParty, stream)

        // Sets a header with only content metadata, a live indicator with no text, the stream's
        // viewer count and hidden play controls. This header is replaced by PlayerOverlayOptions
        // once Prime Video playback starts.
        playerOverlayPresenter.updateViewModel(
            viewModel = PlayerOverlayViewModel(
                overlayHeaderViewModel = PlayerOverlayHeaderViewModel.ContentMetadataOnly(
                    contentMetadataTitle = watchParty.getContentMetadataTitle(),
                    contentMetadataDetails = watchParty.getContentMetadataDetails(activity),
                ),
                bottomPlayerOverlayViewModel = BottomPlayerOverlayViewModel(
                    overlayStats = BottomPlayerOverlayStats.LiveIndicator(
                        indicatorDrawableResId = R.drawable.live_indicator,
                        indicatorText = null,
                    ),
                    viewerCount = stream.viewerCount,
                ),
                isPlayControlsVisible = false,
            ),
        )

        primeVideoMetadataOverlayPresenter.setChannel(channel)
        regionBlockedErrorGatePresenter.setChannel(channel)
        sharePanelLiveChannelPresenter.setSharePanelInfo(
            liveShareType = SharePanelLiveChannelPresenter.LiveShareType.WATCH_PARTY,
            channelModel = channel,
        )

        twitchAuthOverlayPresenter.setChannel(channel)
        watchPartyAuthGatePresenter.setWatchPartyInfo(channel, watchParty)
        // Starting the Amazon auth flow is what leads to the auth events combined in
        // observeAuthEvents.
        watchPartyAuthOverlayPresenter.startAuthFlow(channel)
    }

    fun setStreamerVolume(streamerVolume: Float) =
        audioSettingsPresenter.setStreamerVolume(streamerVolume)

    fun setPrimeVideoAudioAndSubtitles(
        properties: PrimeVideoPlayerPropertiesModel,
    ) = audioSettingsPresenter.setPrimeContentVolumeAndSubtitles(properties)

    fun updateViewerCount(viewerCount: Int) =
        playerOverlayPresenter.updateViewerCount(viewerCount)

    fun updatePlaybackPosition(position: Long, duration: Long) =
        playerOverlayPresenter.updatePlaybackPosition(position, duration)

    fun hidePlaybackPosition() = playerOverlayPresenter.hidePlaybackPosition()

    // Moves to ContinueWatching from any overlay state. ContinueWatching itself ignores every
    // later event, so this screen stays for the rest of the presenter's life.
    fun showContinueWatching() =
        stateUpdater.pushStateUpdate(UpdateEvent.WatchPartyEnded)

    // This only has effect in AuthComplete while loading, playing or in playback error, where it
    // gives PrimeVideoPlayback. Before auth completes, or while a parental controls or mature gate
    // is pending, the state does not change.
    fun showActivePlaybackOverlay() =
        stateUpdater.pushStateUpdate(UpdateEvent.WatchPartyPlaybackStarted)

    // Like showActivePlaybackOverlay, this only has effect in AuthComplete while loading, playing
    // or in error, where it gives PlaybackError.
    fun showPlaybackError() =
        stateUpdater.pushStateUpdate(UpdateEvent.WatchPartyPlaybackFailed)

    // This only has effect before auth completes, where it gives WatchPartyError with
    // WatchPartyLoadFailed. Once in AuthComplete, the event falls to updateAuthCompleteState and
    // changes nothing.
    fun showWatchPartyError() =
        stateUpdater.pushStateUpdate(UpdateEvent.WatchPartyFetchFailed)

    // Uses the same failure event as an auth error, so it shows the region-blocked overlay and
    // gate from any state before AuthComplete, and is ignored after that.
    fun showRegionBlockError() = stateUpdater.pushStateUpdate(
        UpdateEvent.WatchPartyAuthFailed(
            errorOverlay = WatchPartyErrorOverlay.RegionBlocked,
        ),
    )

    fun setChatVisibility(isVisible: Boolean) =
        playerOverlayPresenter.setChatVisibility(isVisible)

    // Only isPlayerHidden changes. onStateChanged then runs again, so the region-blocked gate and
    // the Prime auth bottom sheet are left hidden while the player is minimized.
    fun onPlayerMinimized() = stateUpdater.pushStateUpdate(
        updateEvent = UpdateEvent.PlayerModeChanged(isMiniplayerMode = true),
    )

    fun onPlayerExpanded() = stateUpdater.pushStateUpdate(
        updateEvent = UpdateEvent.PlayerModeChanged(isMiniplayerMode = false),
    )

    // Maps each overlay state to at most one funnel impression. Loading states and active Prime
    // Video playback track nothing here; the first playback is tracked in
    // trackFirstWatchPartyPlayback.
    private fun trackWatchPartyFunnel(overlayState: OverlayState) {
        when (overlayState) {
            is OverlayState.AuthRequired -> {
                // The Amazon auth impression needs a Twitch-authenticated user who still lacks
                // Prime Video auth. An unauthenticated Twitch user tracks nothing.
                if (overlayState.userAuthenticated && !overlayState.primeVideoAuthenticated) {
                    watchPartyFunnelTracker.trackAmazonAuthImpression()
                }
            }
            is OverlayState.WatchPartyError -> when (overlayState.error) {
                WatchPartyErrorOverlay.RegionBlocked -> watchPartyFunnelTracker.trackRegionBlockImpression()
                WatchPartyErrorOverlay.NoPrime -> watchPartyFunnelTracker.trackNoPrimeImpression()
                // A fetch failure and a playback error in AuthComplete both record the same player
                // error impression.
                WatchPartyErrorOverlay.WatchPartyLoadFailed -> watchPartyFunnelTracker.trackPlayerErrorImpression()
            }
            is OverlayState.AuthComplete -> when (overlayState.authCompleteState) {
                AuthCompleteState.PrimeVideoLoading -> {}
                AuthCompleteState.PrimeVideoPlayback -> {}
                is AuthCompleteState.ParentalControlsRequired -> watchPartyFunnelTracker.trackParentalControlErrorImpression()
                AuthCompleteState.MatureGateRequired -> watchPartyFunnelTracker.trackMatureWarningImpression()
                AuthCompleteState.PlaybackError -> watchPartyFunnelTracker.trackPlayerErrorImpression()
            }
            OverlayState.ContinueWatching -> watchPartyFunnelTracker.trackContinueWatchingImpression()
            OverlayState.WatchPartyLoading -> {}
        }
    }

    // Each branch first hides the center overlays and gates, then shows the ones for the current
    // state. Showing after hiding is what lets a branch bring back an overlay that
    // hideCenterOverlays just hid. Parental controls are hidden only on ContinueWatching and by
    // PinValidationPassed in observeAuthEvents, so their overlay stays up across other states.
    private fun onStateChanged(state: State) { when (val overlayState = state.overlayState) {
        OverlayState.ContinueWatching -> {
            hideCenterOverlays()
            hideGates()
            parentalControlsOverlayController.hide()
            continueWatchingOverlayPresenter.show()
        }
        is OverlayState.WatchPartyError -> {
            hideCenterOverlays()
            hideGates()

            when (overlayState.error) {
                WatchPartyErrorOverlay.WatchPartyLoadFailed -> {
                    hideCenterOverlays()
                    playbackErrorOverlayPresenter.show()
                }
                // The Prime auth overlay is shown under the region-blocked state, and the gate on
                // top of it only while the player is not minimized. For example, minimizing sets
                // isPlayerHidden to true, this branch runs again, hideGates removes the gate and
                // this check keeps it from coming back.
                WatchPartyErrorOverlay.RegionBlocked -> {
                    watchPartyAuthOverlayPresenter.show()

                    if (!state.isPlayerHidden) {
                        regionBlockedErrorGatePresenter.show()
                    }
                }
                WatchPartyErrorOverlay.NoPrime -> {
                    watchPartyPrimeErrorPresenter.show()
                }
            }
        }
        is OverlayState.AuthRequired -> {
            hideCenterOverlays()
            hideGates()

            // If the Twitch user is not signed in, only the Twitch auth overlay is shown. If the
            // user is signed in but Prime Video is not authenticated, the Prime auth overlay is
            // shown, with its bottom sheet gate only while the player is expanded. If both flags
            // are true, nothing beyond the hidden state is shown.
            if (!overlayState.userAuthenticated) {
                twitchAuthOverlayPresenter.show()
            } else if (!overlayState.primeVideoAuthenticated) {
                watchPartyAuthOverlayPresenter.show()
                if (!state.isPlayerHidden) {
                    watchPartyAuthGatePresenter.maybeShowBottomSheet()
                }
            }
        }
        is OverlayState.AuthComplete -> {
            // The player's loading indicator stays on only while Prime Video is loading; every
            // other AuthComplete sub-state turns it off.
            hideCenterOverlays(
                isLoading = overlayState.authCompleteState == AuthCompleteState.PrimeVideoLoading,
            )
            hideGates()

            when (overlayState.authCompleteState) {
                AuthCompleteState.PrimeVideoLoading -> {}
                AuthCompleteState.PrimeVideoPlayback -> {
                    // The details sheet and the metadata overlay both receive the metadata saved
                    // at auth time, so the info button opens details for the same title.
                    primeVideoDetailsPresenter.setWatchPartyMetadata(
                        watchPartyMetadata = overlayState.primeVideoMetadata,
                    )

                    primeVideoMetadataOverlayPresenter.setWatchPartyMetadata(
                        watchPartyMetadata = overlayState.primeVideoMetadata,
                    )
                    primeVideoMetadataOverlayPresenter.show()

                    // The flags passed here are positional and keep the meanings that
                    // PlayerOverlayHeaderViewModel.PlayerOverlayOptions gives them. The string is
                    // the content description, formatted with the Prime Video title.
                    playerOverlayPresenter.updateHeaderViewModel(
                        headerViewModel = PlayerOverlayHeaderViewModel.PlayerOverlayOptions(
                            true,
                            activity.getString(
                                StringsR.string.watch_party_info_content_description,
                                overlayState.primeVideoMetadata.title,
                            ),
                            true,
                            false,
                            true,
                            true,
                            false,
                            false,
                        ),
                    )
                }
                is AuthCompleteState.ParentalControlsRequired -> {
                    // The parental controls overlay is configured with the device proxy base URL
                    // from the playback info and the access token saved at auth time, then shown.
                    parentalControlsOverlayController
                        .configure(
                            overlayState.playbackInfo.deviceProxyBaseUrl,
                            overlayState.accessToken,
                        )
                    parentalControlsOverlayController.show()
                }
                AuthCompleteState.MatureGateRequired -> {
                    // The mature content warning dialog receives the content's age rating. The
                    // user's answer comes back through matureContentWarningEventConsumer in
                    // observeMatureContentWarningEvents.
                    watchPartyRouter.showMatureContentWarningDialog(
                        rating = overlayState.primeVideoMetadata.contentAgeRating,
                    )
                }
                AuthCompleteState.PlaybackError -> {
                    playbackErrorOverlayPresenter.show()
                }
            }
        }
        // While loading, only the player's loading indicator is left on.
        OverlayState.WatchPartyLoading -> {
            hideCenterOverlays(isLoading = true)
            hideGates()
        }
    } }

    // isLoading goes to the player overlay's loading indicator. Six center overlays are hidden
    // here; the gates are hidden separately in hideGates, and parental controls are not hidden
    // here.
    private fun hideCenterOverlays(isLoading: Boolean = false) {
        playerOverlayPresenter.setLoadingState(isLoading)
        continueWatchingOverlayPresenter.hide()
        playbackErrorOverlayPresenter.hide()
        primeVideoMetadataOverlayPresenter.hide()
        twitchAuthOverlayPresenter.hide()
        watchPartyPrimeErrorPresenter.hide()
        watchPartyAuthOverlayPresenter.hide()
    }

    private fun hideGates() {
        watchPartyAuthGatePresenter.hide()
        regionBlockedErrorGatePresenter.hide()
    }

    // Pure reducer. isPlayerHidden changes only on PlayerModeChanged and is kept for every other
    // event. The overlay state changes according to the table below. Every event type is handled
    // in each branch that lists them, so an event never throws.
    private fun updatePresenterState(
        currentState: State,
        updateEvent: UpdateEvent,
    ): State {
        val isPlayerHidden = if (updateEvent is UpdateEvent.PlayerModeChanged) {
            updateEvent.isMiniplayerMode
        } else {
            currentState.isPlayerHidden
        }

        val overlayState = currentState.overlayState

        val nextOverlayState = when (overlayState) {
            // Loading, auth-required and error states handle events in the same way, so a retry or
            // a new auth result can leave any of them.
            OverlayState.WatchPartyLoading, is OverlayState.AuthRequired, is OverlayState.WatchPartyError -> {
                when (updateEvent) {
                    UpdateEvent.TwitchLoginRequested -> {
                        // An existing AuthRequired keeps its Prime flag and only marks the Twitch
                        // user as not signed in. Any other state here starts from both flags
                        // false.
                        if (overlayState is OverlayState.AuthRequired) {
                            overlayState.copy(userAuthenticated = false)
                        } else {
                            OverlayState.AuthRequired(userAuthenticated = false, primeVideoAuthenticated = false)
                        }
                    }
                    UpdateEvent.RetryButtonClicked -> OverlayState.WatchPartyLoading
                    UpdateEvent.WatchPartyFetchFailed -> OverlayState.WatchPartyError(
                        error = WatchPartyErrorOverlay.WatchPartyLoadFailed,
                    )
                    is UpdateEvent.WatchPartyAuthFailed -> OverlayState.WatchPartyError(
                        error = updateEvent.errorOverlay,
                    )
                    // LoginWithAmazonRequested and ParentalControlsDismissed both mean the Twitch
                    // user is signed in and Prime Video still needs auth.
                    UpdateEvent.LoginWithAmazonRequested -> OverlayState.AuthRequired(
                        userAuthenticated = true,
                        primeVideoAuthenticated = false,
                    )
                    // These events only matter once auth is complete, so here they keep the
                    // current overlay state. PlayerModeChanged still updates isPlayerHidden above.
                    UpdateEvent.MatureGateCompleted,
                    UpdateEvent.ParentalControlsCompleted,
                    is UpdateEvent.PlayerModeChanged,
                    UpdateEvent.WatchPartyPlaybackStarted,
                    UpdateEvent.WatchPartyPlaybackFailed,
                    -> overlayState
                    is UpdateEvent.WatchPartyAuthCompleted -> {
                        // Parental controls are checked before the mature gate. Both completed
                        // gives PrimeVideoLoading. Parental controls completed alone gives
                        // MatureGateRequired. Otherwise the state is ParentalControlsRequired,
                        // which remembers whether the mature gate still has to follow. For
                        // example, mature content without parental restriction gives
                        // MatureGateRequired, and mature content with restriction gives
                        // ParentalControlsRequired(isMatureGateCompleted = false).
                        val authCompleteState = when {
                            updateEvent.isParentalControlsCompleted && updateEvent.isMatureGateCompleted -> {
                                AuthCompleteState.PrimeVideoLoading
                            }
                            updateEvent.isParentalControlsCompleted -> {
                                AuthCompleteState.MatureGateRequired
                            }
                            else -> AuthCompleteState.ParentalControlsRequired(isMatureGateCompleted = updateEvent.isMatureGateCompleted)
                        }

                        // Keeps the metadata, both tokens and the playback info from the auth
                        // event, so later sub-states can configure parental controls and show
                        // metadata without another auth.
                        OverlayState.AuthComplete(
                            authCompleteState = authCompleteState,
                            primeVideoMetadata = updateEvent.metadata,
                            accessToken = updateEvent.accessToken,
                            playbackToken = updateEvent.playbackToken,
                            playbackInfo = updateEvent.playbackInfo,
                        )
                    }
                    UpdateEvent.WatchPartyEnded -> OverlayState.ContinueWatching
                    UpdateEvent.ParentalControlsDismissed -> OverlayState.AuthRequired(
                        userAuthenticated = true,
                        primeVideoAuthenticated = false,
                    )
                }
            }
            is OverlayState.AuthComplete -> {
                // Once auth is complete, only LoginWithAmazonRequested, WatchPartyEnded and
                // ParentalControlsDismissed leave this state. Every other event, including a repeated WatchPartyAuthCompleted,
                // goes through updateAuthCompleteState. The metadata and tokens kept here are
                // never replaced by a later auth event.
                when (updateEvent) {
                    UpdateEvent.LoginWithAmazonRequested -> OverlayState.AuthRequired(
                        userAuthenticated = true,
                        primeVideoAuthenticated = false,
                    )
                    UpdateEvent.WatchPartyEnded -> OverlayState.ContinueWatching
                    UpdateEvent.ParentalControlsDismissed -> OverlayState.AuthRequired(
                        userAuthenticated = true,
                        primeVideoAuthenticated = false,
                    )
                    else -> {
                        // Only the sub-state changes through copy. TwitchLoginRequested,
                        // WatchPartyFetchFailed and WatchPartyAuthFailed also land here and leave
                        // the sub-state as it is.
                        overlayState.copy(
                            authCompleteState = updateAuthCompleteState(
                                overlayState = overlayState,
                                updateEvent = updateEvent,
                            ),
                        )
                    }
                }
            }
            // ContinueWatching is final: every event keeps it, so only isPlayerHidden can still
            // change.
            OverlayState.ContinueWatching -> overlayState
        }

        return State(
            isPlayerHidden = isPlayerHidden,
            overlayState = nextOverlayState,
        )
    }

    // Advances the post-auth sub-state. Each gate listens only for its own completion event;
    // retry, playback started and playback failed only matter once both gates are passed.
    private fun updateAuthCompleteState(
        overlayState: OverlayState.AuthComplete,
        updateEvent: UpdateEvent,
    ): AuthCompleteState = when (val authCompleteState = overlayState.authCompleteState) {
        is AuthCompleteState.ParentalControlsRequired -> when (updateEvent) {
            UpdateEvent.ParentalControlsCompleted -> {
                // The flag saved when parental controls were required decides whether the mature
                // gate still has to be passed before loading.
                if (authCompleteState.isMatureGateCompleted) {
                    AuthCompleteState.PrimeVideoLoading
                } else {
                    AuthCompleteState.MatureGateRequired
                }
            }
            else -> authCompleteState
        }
        AuthCompleteState.MatureGateRequired -> when (updateEvent) {
            UpdateEvent.MatureGateCompleted -> {
                AuthCompleteState.PrimeVideoLoading
            }
            else -> authCompleteState
        }
        is AuthCompleteState.PrimeVideoLoading,
        is AuthCompleteState.PrimeVideoPlayback,
        AuthCompleteState.PlaybackError,
        -> when (updateEvent) {
            // A retry from loading, playback or error restarts at PrimeVideoLoading. For example,
            // the sequence PlaybackError, then RetryButtonClicked, then WatchPartyPlaybackStarted
            // gives PrimeVideoPlayback again.
            UpdateEvent.RetryButtonClicked -> AuthCompleteState.PrimeVideoLoading
            UpdateEvent.WatchPartyPlaybackStarted -> AuthCompleteState.PrimeVideoPlayback
            UpdateEvent.WatchPartyPlaybackFailed -> AuthCompleteState.PlaybackError
            else -> authCompleteState
        }
    }

    // take(1) completes after the first PrimeVideoPlayback sub-state, so playback started is
    // tracked once per presenter even after later retries lead to playback again.
    private fun trackFirstWatchPartyPlayback() {
        stateObserver()
            .map(State::overlayState)
            .ofType(OverlayState.AuthComplete::class.java)
            .filter { it.authCompleteState == AuthCompleteState.PrimeVideoPlayback }
            .take(1)
            .directSubscribe {
                watchPartyFunnelTracker.trackPlaybackStarted()
            }
    }

    // Handles the audio, info and share clicks inside this presenter by opening the matching
    // sheet. The same event stream is also mapped in viewEventObserver, which passes the other
    // event types to the parent.
    private fun observePlayerOverlayEvents() {
        playerOverlayPresenter
            .viewEventObserver()
            .directSubscribe { event ->
                when (event) {
                    is RxPlayerOverlayEvent.AudioSettingsClicked -> {
                        audioSettingsPresenter.showAudioAndSubtitlesSettings()
                    }
                    is RxPlayerOverlayEvent.InfoButtonClicked -> {
                        primeVideoDetailsPresenter.showPrimeVideoDetails()
                    }
                    is RxPlayerOverlayEvent.ShareButtonClicked -> {
                        sharePanelLiveChannelPresenter.showShareSheet()
                    }
                    else -> {}
                }
            }
    }

    // Combines the latest Twitch auth state with the latest Prime auth event. combineLatest emits
    // nothing until both have emitted once, then emits again whenever either changes, so a Twitch
    // state change replays the last Prime event.
    private fun observeAuthEvents() {
        Flowable.combineLatest(
            twitchAuthOverlayPresenter.stateObserver().distinctUntilChanged(),
            watchPartyAuthOverlayPresenter.authEventObserver(),
            BiFunction { twitchAuthState: TwitchAuthOverlayPresenter.State,
                         primeVideoAuthEvent: WatchPartyAuthOverlayPresenter.AuthEvent ->
                twitchAuthState to primeVideoAuthEvent
            },
        )
            .directSubscribe { (twitchAuthState, primeVideoAuthEvent) ->
                if (!twitchAuthState.authComplete) {
                    stateUpdater.pushStateUpdate(
                        updateEvent = UpdateEvent.TwitchLoginRequested,
                    )
                } else {
                    when (primeVideoAuthEvent) {
                        is WatchPartyAuthOverlayPresenter.AuthEvent.AmazonAuthSucceeded -> {
                            // The gate flags are worked out from the metadata. Non-mature content
                            // counts as a passed mature gate, and only an explicit false for the
                            // parental restriction counts as passed parental controls.
                            stateUpdater.pushStateUpdate(
                                updateEvent = UpdateEvent.WatchPartyAuthCompleted(
                                    metadata = primeVideoAuthEvent.metadata,
                                    accessToken = primeVideoAuthEvent.accessToken,
                                    playbackToken = primeVideoAuthEvent.playbackToken,
                                    playbackInfo = primeVideoAuthEvent.playbackInfo,
                                    isMatureGateCompleted = !primeVideoAuthEvent.metadata.isMature,
                                    isParentalControlsCompleted = primeVideoAuthEvent.metadata.isParentalControlRestricted == false,
                                ),
                            )
                        }
                        is WatchPartyAuthOverlayPresenter.AuthEvent.AmazonLoginRequested -> {
                            stateUpdater.pushStateUpdate(
                                updateEvent = UpdateEvent.LoginWithAmazonRequested,
                            )
                        }
                        is WatchPartyAuthOverlayPresenter.AuthEvent.LoginOrSignUpClicked -> {
                            // A login or sign-up click on the auth overlay is only tracked here
                            // and does not change State.
                            watchPartyFunnelTracker.trackAmazonAuthLoginInteraction()
                        }
                        is WatchPartyAuthOverlayPresenter.AuthEvent.BrowseOtherWatchPartiesClicked -> {
                            onBrowseOtherWatchPartiesClicked()
                        }
                        is WatchPartyAuthOverlayPresenter.AuthEvent.ShowRegionBlockUpsell -> {
                            stateUpdater.pushStateUpdate(
                                updateEvent = UpdateEvent.WatchPartyAuthFailed(
                                    errorOverlay = WatchPartyErrorOverlay.RegionBlocked,
                                ),
                            )
                        }
                        is WatchPartyAuthOverlayPresenter.AuthEvent.ShowNoPrime -> {
                            // A missing Prime membership becomes a NoPrime error, which shows the
                            // Prime error overlay in onStateChanged.
                            stateUpdater.pushStateUpdate(updateEvent = UpdateEvent.WatchPartyAuthFailed(
                                errorOverlay = WatchPartyErrorOverlay.NoPrime,
                            ))
                        }
                    }
                }
            }

        // A login click on the auth gate is tracked and then starts the Amazon login on the auth
        // overlay presenter, whose result comes back through authEventObserver above.
        watchPartyAuthGatePresenter
            .viewEventObserver()
            .ofType(WatchPartyAuthGatePresenter.ViewEvent.LoginOrSignUpClicked::class.java)
            .directSubscribe {
                watchPartyFunnelTracker.trackAmazonAuthLoginInteraction()
                watchPartyAuthOverlayPresenter.launchAmazonLogin()
            }

        // Browsing leaves the theatre. Logging out of Amazon is delegated to the auth overlay
        // presenter; the state changes only through the auth events that follow.
        regionBlockedErrorGatePresenter
            .viewEventObserver()
            .directSubscribe { viewEvent ->
                when (viewEvent) {
                    is RegionBlockedErrorGatePresenter.ViewEvent.BrowseOtherWatchPartiesClicked -> {
                        onBrowseOtherWatchPartiesClicked()
                    }
                    is RegionBlockedErrorGatePresenter.ViewEvent.LogoutOfAmazonClicked -> {
                        watchPartyFunnelTracker.trackRegionBlockLogoutInteraction()
                        watchPartyAuthOverlayPresenter.signOut()
                    }
                }
            }

        // Only the logout click on the Prime error overlay is handled; other view events from it
        // are filtered out.
        watchPartyPrimeErrorPresenter
            .viewEventObserver()
            .ofType(WatchPartyPrimeErrorPresenter.ViewEvent.LogoutOfAmazonClicked::class.java)
            .directSubscribe {
                watchPartyFunnelTracker.trackNoPrimeLogoutInteraction()
                watchPartyAuthOverlayPresenter.signOut()
            }

        parentalControlsOverlayController
            .viewEventObserver()
            .directSubscribe { viewEvent ->
                when (viewEvent) {
                    // Dismissal goes back to AuthRequired with Prime Video unauthenticated. The
                    // same click also reaches the parent as ParentalControlsGoBackClicked through
                    // viewEventObserver.
                    ParentalControlsOverlayController.ViewEvent.DismissClicked -> {
                        watchPartyFunnelTracker.trackParentalControlGoBackInteraction()
                        stateUpdater.pushStateUpdate(updateEvent = UpdateEvent.ParentalControlsDismissed)
                    }
                    ParentalControlsOverlayController.ViewEvent.LogOutClicked -> {
                        watchPartyFunnelTracker.trackParentalControlLogOutInteraction()
                        watchPartyAuthOverlayPresenter.signOut()
                    }
                }
            }

        // Follows the parental controls flow without going through State. The player's loading
        // indicator is turned on while PIN information loads and off once the PIN entry or notice
        // is shown.
        parentalControlsOverlayController
            .stateObserver()
            .directSubscribe { state ->
                when (state) {
                    is ParentalControlsOverlayController.State.PinInformationRequired -> {
                        if (state.pinInformationLoading) {
                            hideCenterOverlays(isLoading = true)
                        }
                    }
                    is ParentalControlsOverlayController.State.ParentalControlsPinEntryDisplayed,
                    is ParentalControlsOverlayController.State.ParentalControlsNoticeDisplayed,
                    -> {
                        hideCenterOverlays(isLoading = false)
                    }
                    is ParentalControlsOverlayController.State.PinValidationPassed -> {
                        // The overlay is hidden before ParentalControlsCompleted is pushed, since
                        // onStateChanged does not hide it outside ContinueWatching.
                        parentalControlsOverlayController.hide()
                        stateUpdater.pushStateUpdate(updateEvent = UpdateEvent.ParentalControlsCompleted)
                    }
                    else -> {}
                }
            }
    }

    // Acknowledging the warning passes the mature gate, which only has effect in the
    // MatureGateRequired sub-state. Cancelling leaves the theatre without changing State.
    private fun observeMatureContentWarningEvents() {
        matureContentWarningEventConsumer
            .observer()
            .directSubscribe { matureGateEvent ->
                when (matureGateEvent) {
                    is MatureContentWarningEvent.MatureContentWarningAcknowledged -> {
                        watchPartyFunnelTracker.trackMatureWarningAcknowledgedInteraction()
                        stateUpdater.pushStateUpdate(updateEvent = UpdateEvent.MatureGateCompleted)
                    }
                    is MatureContentWarningEvent.MatureContentWarningCancelled -> {
                        watchPartyFunnelTracker.trackMatureWarningDismissedInteraction()
                        exitWatchPartyTheatre()
                    }
                }
            }
    }

    // Every event from the playback error overlay counts as a retry. Before auth it gives
    // WatchPartyLoading, after auth it gives PrimeVideoLoading, and while a gate is pending it is
    // ignored. The retry event for the parent comes from retryViewEventOf.
    private fun observePlayerErrorEvents() {
        playbackErrorOverlayPresenter
            .observeEvents()
            .directSubscribe {
                watchPartyFunnelTracker.trackRetryButtonInteraction()
                stateUpdater.pushStateUpdate(updateEvent = UpdateEvent.RetryButtonClicked)
            }
    }

    // The continue-watching click is only tracked here; any further action is left to the
    // continue-watching presenter.
    private fun observeContinueWatchingEvents() {
        continueWatchingOverlayPresenter
            .viewEventObserver()
            .ofType(ContinueWatchingOverlayPresenter.ViewEvent.ContinueWatchingClicked::class.java)
            .directSubscribe {
                watchPartyFunnelTracker.trackContinueWatchingButtonInteraction()
            }
    }

    private fun exitWatchPartyTheatre() {
        watchPartyRouter.exitTheatre()
    }

    // Used both by the Prime auth overlay and by the region-blocked gate, and in both cases it
    // tracks the region-block browse interaction. The theatre is closed before the category is
    // opened with a fixed category ID and the WatchParty tag.
    private fun onBrowseOtherWatchPartiesClicked() {
        watchPartyFunnelTracker.trackRegionBlockBrowseInteraction()
        watchPartyRouter.exitTheatre()
        categoryRouter.showCategory(
            activity = activity,
            name = null,
            categoryId = "515467",
            tag = Theatre.WatchParty,
        )
    }

    // isPlayerHidden is true while the player is in miniplayer mode and decides whether the
    // bottom-sheet gates may be shown.
    data class State(
        val isPlayerHidden: Boolean,
        val overlayState: OverlayState,
    ) : PresenterState

    // Events this presenter leaves to its parent, sent through viewEventObserver. Each maps
    // one-to-one from a player overlay event, a parental controls dismissal or a retry transition.
    sealed class ViewEvent {
        object MinimizePlayerClicked : ViewEvent()
        object ViewCountClicked : ViewEvent()
        object StreamSettingsClicked : ViewEvent()
        object WatchPartyFetchRetryRequested : ViewEvent()
        object WatchPartyPlaybackRetryRequested : ViewEvent()
        object ParentalControlsGoBackClicked : ViewEvent()

        data class ChatVisibilityChanged(
            val isVisible: Boolean,
        ) : ViewEvent()

        data class VideoLayoutChanged(
            val isExpanded: Boolean,
        ) : ViewEvent()

        data class OverlayVisibilityChanged(
            val isVisible: Boolean,
        ) : ViewEvent()
    }

    // Inputs to the reducer. Each is pushed from a public show or player-mode method, or from an
    // observed sub-presenter event.
    sealed class UpdateEvent : StateUpdateEvent {
        object RetryButtonClicked : UpdateEvent()
        object TwitchLoginRequested : UpdateEvent()
        object ParentalControlsDismissed : UpdateEvent()
        object ParentalControlsCompleted : UpdateEvent()
        object MatureGateCompleted : UpdateEvent()
        object LoginWithAmazonRequested : UpdateEvent()
        object WatchPartyPlaybackStarted : UpdateEvent()
        object WatchPartyPlaybackFailed : UpdateEvent()
        object WatchPartyFetchFailed : UpdateEvent()
        object WatchPartyEnded : UpdateEvent()

        data class WatchPartyAuthFailed(
            val errorOverlay: WatchPartyErrorOverlay,
        ) : UpdateEvent()

        /**
         * Carries everything kept in AuthComplete, plus the two gate flags that choose its first
         * sub-state.
         */
        data class WatchPartyAuthCompleted(
            val metadata: PrimeVideoContentMetadataModel,
            val accessToken: String,
            val playbackToken: String,
            val playbackInfo: WatchPartyPlaybackInfo,
            val isMatureGateCompleted: Boolean,
            val isParentalControlsCompleted: Boolean,
        ) : UpdateEvent()

        data class PlayerModeChanged(
            val isMiniplayerMode: Boolean,
        ) : UpdateEvent()
    }

    // Top-level overlay phases. Only AuthComplete has sub-states, and only ContinueWatching has no
    // way out.
    sealed class OverlayState {
        object WatchPartyLoading : OverlayState()

        /**
         * Both flags false means the Twitch user is not signed in. Only the Prime flag false means
         * the Twitch user is signed in and Prime Video still needs auth.
         */
        data class AuthRequired(
            val userAuthenticated: Boolean,
            val primeVideoAuthenticated: Boolean,
        ) : OverlayState()

        data class WatchPartyError(
            val error: WatchPartyErrorOverlay,
        ) : OverlayState()

        data class AuthComplete(
            val authCompleteState: AuthCompleteState,
            val primeVideoMetadata: PrimeVideoContentMetadataModel,
            val accessToken: String,
            val playbackToken: String,
            val playbackInfo: WatchPartyPlaybackInfo,
        ) : OverlayState()

        object ContinueWatching : OverlayState()
    }

    sealed class AuthCompleteState {
        object PrimeVideoLoading : AuthCompleteState()
        object PrimeVideoPlayback : AuthCompleteState()
        object MatureGateRequired : AuthCompleteState()
        object PlaybackError : AuthCompleteState()

        /**
         * Remembers whether the mature gate was already passed, so completing parental controls
         * can go straight to PrimeVideoLoading or on to MatureGateRequired.
         */
        data class ParentalControlsRequired(
            val isMatureGateCompleted: Boolean,
        ) : AuthCompleteState()
    }

    // Each value picks both the overlay shown in onStateChanged and the impression tracked in
    // trackWatchPartyFunnel.
    enum class WatchPartyErrorOverlay {
        WatchPartyLoadFailed,
        NoPrime,
        RegionBlocked,
    }

    private companion object {
        /**
         * Emits a retry event only for a RetryButtonClicked transition whose destructured state is
         * an AuthComplete in PlaybackError, which gives a playback retry, or a WatchPartyError
         * with WatchPartyLoadFailed, which gives a fetch retry. Any other transition yields an
         * empty Maybe, so flatMapMaybe drops it.
         */
        fun retryViewEventOf(
            transition: StateUpdater.StateTransition<State, UpdateEvent>,
        ): MaybeSource<ViewEvent> {
            val (state, _, updateEvent) = transition

            val viewEvent: ViewEvent? = when (updateEvent) {
                UpdateEvent.RetryButtonClicked -> when (state.overlayState) {
                    is OverlayState.AuthComplete -> when (state.overlayState.authCompleteState) {
                        AuthCompleteState.PlaybackError -> ViewEvent.WatchPartyPlaybackRetryRequested
                        else -> null
                    }
                    is OverlayState.WatchPartyError -> when (state.overlayState.error) {
                        WatchPartyErrorOverlay.WatchPartyLoadFailed -> ViewEvent.WatchPartyFetchRetryRequested
                        else -> null
                    }
                    else -> null
                }
                else -> null
            }

            // Maybe.empty makes flatMapMaybe emit nothing for this transition.
            return if (viewEvent != null) Maybe.just(viewEvent) else Maybe.empty()
        }

        /**
         * Maps only the player overlay events the parent has to handle. Audio settings, info and
         * share clicks are handled in observePlayerOverlayEvents and fall to null here.
         */
        fun playerOverlayViewEventOf(event: RxPlayerOverlayEvent): MaybeSource<ViewEvent> {
            val viewEvent: ViewEvent? = when (event) {
                is RxPlayerOverlayEvent.MinimizePlayerClicked -> ViewEvent.MinimizePlayerClicked
                is RxPlayerOverlayEvent.ChatVisibilityChanged -> ViewEvent.ChatVisibilityChanged(isVisible = event.isVisible)
                is RxPlayerOverlayEvent.VideoLayoutChanged -> ViewEvent.VideoLayoutChanged(isExpanded = event.isExpanded)
                is RxPlayerOverlayEvent.OverlayVisibilityChanged -> ViewEvent.OverlayVisibilityChanged(isVisible = event.isVisible)
                is RxPlayerOverlayEvent.StreamSettingsClicked -> ViewEvent.StreamSettingsClicked
                is RxPlayerOverlayEvent.ViewCountClicked -> ViewEvent.ViewCountClicked
                else -> null
            }

            return if (viewEvent != null) Maybe.just(viewEvent) else Maybe.empty()
        }

        /**
         * Only DismissClicked is forwarded, as ParentalControlsGoBackClicked; the logout click is
         * handled inside this presenter. A Flowable is returned because the caller uses flatMap
         * rather than flatMapMaybe.
         */
        fun parentalControlsViewEventOf(
            event: ParentalControlsOverlayController.ViewEvent,
        ): Publisher<ViewEvent> {
            val viewEvent: ViewEvent? = when (event) {
                ParentalControlsOverlayController.ViewEvent.DismissClicked -> {
                    ViewEvent.ParentalControlsGoBackClicked
                }
                else -> null
            }

            return if (viewEvent != null) Flowable.just(viewEvent) else Flowable.empty()
        }
    }
}
