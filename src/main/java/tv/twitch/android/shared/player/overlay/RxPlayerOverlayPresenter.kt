/*
 * Drives the video player overlay through a small state machine that holds the play-controls view
 * model and a PlayerOverlayMode. Public calls, the data providers and events from the bottom
 * control presenter all become UpdateEvents, which updatePresenterState turns into a new State.
 * Each new State is rendered to the view delegate, and toggle events also update the header
 * presenter and the hide timer. The header, bottom control and play/pause sub-presenters are
 * registered in init and get their own view delegates in attach. Their events are merged with this
 * presenter's visibility events in viewEventObserver.
 */
package tv.twitch.android.shared.player.overlay

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.player.hasPlayer
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.overlay.stream.PlayPausePresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.util.safeSubscribe

@JvmSuppressWildcards
class RxPlayerOverlayPresenter @Inject constructor(
    private val playerOverlayHeaderPresenter: RxPlayerOverlayHeaderPresenter,
    private val bottomPlayerControlOverlayPresenter: RxBottomPlayerControlOverlayPresenter,
    private val playPausePresenter: PlayPausePresenter,
    private val playerModeProvider: PlayerModeProvider,
    private val theatreViewStateProvider: DataProvider<TheatreViewState>,
    private val playerPresenterStateProvider: DataProvider<PlayerPresenterState>,
    private val overlayPlayControlsViewModelProvider: DataProvider<PlayerOverlayVideoControlsViewModel>,
) : RxPresenter<RxPlayerOverlayPresenter.State, RxPlayerOverlayViewDelegate>() {

    /**
     * Starts hidden, not loading and with play controls invisible. Every pushed UpdateEvent passes
     * through processStateUpdate into updatePresenterState.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        State(
            playControlsViewModel = PlayerOverlayVideoControlsViewModel(
                isLoading = false,
                isPlayControlsVisible = false
            ),
            mode = PlayerOverlayMode.Hidden
        )
    ) {

        override fun processStateUpdate(
            currentState: State,
            updateEvent: UpdateEvent
        ): State {
            return updatePresenterState(currentState, updateEvent)
        }
    }
    /**
     * Holds the subscription of the pending auto-hide timer so hideOverlay can dispose it when the
     * overlay is hidden by other means.
     */
    private var hideTimerDisposable: Disposable? by AutoDisposeProperty()

    init {
        registerStateUpdater(stateUpdater)
        registerSubPresentersForLifecycleEvents(
            playerOverlayHeaderPresenter,
            bottomPlayerControlOverlayPresenter,
            playPausePresenter
        )

        // Re-renders whenever the view delegate or the state changes, so a delegate attached later
        // still gets the current state.
        viewAndStateObserver().directSubscribe { (viewDelegate, state) ->
            onViewAndStateChanged(viewDelegate, state)
        }
        // Handlers here treat this state as the result of the event. For example, a toggle from
        // Hidden arrives with mode Expanded and starts the hide timer.
        stateUpdater.sideEffectObserver.directSubscribe { (_, state, updateEvent) ->
            onUpdateEventReceived(state, updateEvent)
        }
        // Listens to the bottom controls so that some interactions there restart the auto-hide
        // countdown.
        bottomPlayerControlOverlayPresenter.viewEventObserver().directSubscribe {
            onBottomOverlayViewEventReceived(it)
        }
        observePlayControlsViewModelChanges()
        observeOverlayVisibilityChange()
    }

    /**
     * Attaches this presenter first, then hands each sub-presenter its own part of the composite
     * view delegate.
     */
    override fun attach(viewDelegate: RxPlayerOverlayViewDelegate) {
        super.attach(viewDelegate)
        playerOverlayHeaderPresenter.attach(viewDelegate.playerOverlayHeaderViewDelegate)
        bottomPlayerControlOverlayPresenter.attach(viewDelegate.bottomPlayerControlOverlayViewDelegate)
        playPausePresenter.attach(viewDelegate.playPauseViewDelegate)
    }

    /**
     * Header and bottom parts go straight to their sub-presenters. Only the play-controls
     * visibility flag enters this presenter's State.
     */
    fun updateViewModel(viewModel: PlayerOverlayViewModel) {
        playerOverlayHeaderPresenter.updateHeaderViewModel(viewModel.overlayHeaderViewModel)
        bottomPlayerControlOverlayPresenter.updateViewModel(viewModel.bottomPlayerOverlayViewModel)
        stateUpdater.pushStateUpdate(UpdateEvent.PlayControlsVisibilityChanged(viewModel.isPlayControlsVisible))
    }

    fun updateHeaderViewModel(headerViewModel: PlayerOverlayHeaderViewModel) {
        playerOverlayHeaderPresenter.updateHeaderViewModel(headerViewModel)
    }

    fun setLoadingState(isLoading: Boolean) {
        stateUpdater.pushStateUpdate(UpdateEvent.LoadingStateChanged(isLoading))
    }

    /**
     * Expanded and Hidden swap places; MiniPlayer stays as it is (see updatePresenterState).
     */
    fun toggleOverlay() {
        stateUpdater.pushStateUpdate(UpdateEvent.OverlayToggled)
    }

    /**
     * Sets the state and the header to Expanded, then schedules hideOverlay after
     * HIDE_DELAY_SECONDS.
     */
    fun showOverlay() {
        stateUpdater.pushStateUpdate(UpdateEvent.OverlayVisibilityChanged(true))
        playerOverlayHeaderPresenter.updatePlayerOverlayMode(PlayerOverlayMode.Expanded)
        startHideTimer()
    }

    /**
     * Besides collapsing the state and header, hides play/pause and disposes the timer, so a
     * pending timer does not call hideOverlay again.
     */
    fun hideOverlay() {
        stateUpdater.pushStateUpdate(UpdateEvent.OverlayVisibilityChanged(false))
        playerOverlayHeaderPresenter.updatePlayerOverlayMode(PlayerOverlayMode.Hidden)
        playPausePresenter.pushState(PlayPausePresenter.State.Hidden)
        hideTimerDisposable?.dispose()
    }

    fun updateViewerCount(viewerCount: Int) {
        bottomPlayerControlOverlayPresenter.updateViewerCount(viewerCount)
    }

    fun updatePlaybackPosition(playbackTicker: Long, bufferDuration: Long) {
        bottomPlayerControlOverlayPresenter.updatePlaybackPosition(playbackTicker, bufferDuration)
    }

    fun hidePlaybackPosition() {
        bottomPlayerControlOverlayPresenter.hidePlaybackPosition()
    }

    fun setChatVisibility(visible: Boolean) {
        bottomPlayerControlOverlayPresenter.setChatVisibility(visible)
    }

    /**
     * Emits this presenter's visibility events together with the raw view events of the header and
     * bottom sub-presenters.
     */
    fun viewEventObserver(): Flowable<RxPlayerOverlayEvent> {
        return Flowable.merge(
            stateUpdater.sideEffectObserver.flatMap { (_, currentState, updateEvent) ->
                when (updateEvent) {
                    is UpdateEvent.OverlayPlayControlsViewModelUpdated,
                    is UpdateEvent.LoadingStateChanged,
                    is UpdateEvent.PlayControlsVisibilityChanged -> Flowable.never()

                    is UpdateEvent.OverlayToggled -> {
                        // Visibility comes from the mode after the toggle. Hidden to Expanded
                        // emits true, while a toggle in MiniPlayer leaves MiniPlayer and emits
                        // false.
                        Flowable.just(
                            RxPlayerOverlayEvent.OverlayVisibilityChanged(
                                currentState.mode
                                        == PlayerOverlayMode.Expanded
                            )
                        )
                    }

                    is UpdateEvent.OverlayVisibilityChanged -> {
                        // An explicit show or hide reports the requested visibility as given,
                        // without reading the mode.
                        Flowable.just(RxPlayerOverlayEvent.OverlayVisibilityChanged(
                            updateEvent.isVisible
                        ))
                    }
                }
            },
            playerOverlayHeaderPresenter.viewEventObserver(),
            bottomPlayerControlOverlayPresenter.viewEventObserver()
        )
    }

    private fun startHideTimer() {
        // Fires once after 3 seconds on the Android main thread, so hideOverlay runs on the UI
        // thread.
        val timerObservable = Single.timer(HIDE_DELAY_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        hideTimerDisposable = timerObservable.safeSubscribe {
            hideOverlay()
        }
    }

    /**
     * Only a toggle has side effects here. The other events change state alone and are left to the
     * renderer.
     */
    private fun onUpdateEventReceived(currentState: State, updateEvent: UpdateEvent) {
        when (updateEvent) {
            is UpdateEvent.OverlayPlayControlsViewModelUpdated,
            is UpdateEvent.OverlayVisibilityChanged,
            is UpdateEvent.PlayControlsVisibilityChanged,
            is UpdateEvent.LoadingStateChanged -> {

            }

            is UpdateEvent.OverlayToggled -> {
                // Keeps the header in step with the toggled mode; in MiniPlayer it receives
                // MiniPlayer again.
                playerOverlayHeaderPresenter.updatePlayerOverlayMode(currentState.mode)
                // The countdown starts only when the toggle expanded the overlay; collapsing
                // leaves any running timer in place.
                if (currentState.mode == PlayerOverlayMode.Expanded) {
                    startHideTimer()
                }
            }
        }
    }

    /**
     * Orientation, layout and chat visibility changes restart the countdown so the overlay stays
     * up while the user adjusts the view. Click events are ignored here but still reach callers
     * through viewEventObserver.
     */
    private fun onBottomOverlayViewEventReceived(viewEvent: RxPlayerOverlayEvent) {
        when (viewEvent) {
            RxPlayerOverlayEvent.OrientationChanged,
            is RxPlayerOverlayEvent.VideoLayoutChanged,
            is RxPlayerOverlayEvent.ChatVisibilityChanged -> startHideTimer()

            is RxPlayerOverlayEvent.AudioSettingsClicked,
            is RxPlayerOverlayEvent.StreamSettingsClicked,
            RxPlayerOverlayEvent.ViewCountClicked,
            is RxPlayerOverlayEvent.InfoButtonClicked,
            is RxPlayerOverlayEvent.CreateClipClicked,
            is RxPlayerOverlayEvent.MinimizePlayerClicked,
            is RxPlayerOverlayEvent.VideoStatsClicked,
            is RxPlayerOverlayEvent.ShareButtonClicked,
            is RxPlayerOverlayEvent.TwitchRadioClicked,
            is RxPlayerOverlayEvent.OverlayVisibilityChanged,
            is RxPlayerOverlayEvent.MediaControls -> {
            }
        }
    }

    /**
     * Hidden and MiniPlayer render the same collapsed delegate state; only Expanded sets
     * isExpanded. Loading and play-controls flags pass through unchanged in both branches.
     */
    private fun onViewAndStateChanged(viewDelegate: RxPlayerOverlayViewDelegate, state: State) {
        val viewDelegateState = when (state.mode) {
            is PlayerOverlayMode.Hidden,
            is PlayerOverlayMode.MiniPlayer -> {
                RxPlayerOverlayViewDelegate.State(
                    isLoading = state.playControlsViewModel.isLoading,
                    isExpanded = false,
                    isPlayControlsVisible = state.playControlsViewModel.isPlayControlsVisible
                )
            }

            is PlayerOverlayMode.Expanded -> {
                RxPlayerOverlayViewDelegate.State(
                    isLoading = state.playControlsViewModel.isLoading,
                    isExpanded = true,
                    isPlayControlsVisible = state.playControlsViewModel.isPlayControlsVisible
                )
            }
        }

        viewDelegate.render(viewDelegateState)
    }

    /**
     * Pure reducer: it returns a copy of the state, changing only the fields named by the event.
     */
    private fun updatePresenterState(currentState: State, updateEvent: UpdateEvent): State {
        return when (updateEvent) {
            is UpdateEvent.OverlayPlayControlsViewModelUpdated -> {
                currentState.copy(playControlsViewModel = updateEvent.viewModel)
            }

            is UpdateEvent.LoadingStateChanged -> {
                // Nested copy changes isLoading and keeps isPlayControlsVisible.
                currentState.copy(playControlsViewModel = currentState.playControlsViewModel.copy(isLoading = updateEvent.isLoading))
            }

            is UpdateEvent.OverlayVisibilityChanged -> {
                // OverlayVisibilityChanged(true) gives Expanded and false gives Hidden, even from
                // MiniPlayer.
                val newMode = if (updateEvent.isVisible) PlayerOverlayMode.Expanded else PlayerOverlayMode.Hidden
                currentState.copy(mode = newMode)
            }

            is UpdateEvent.PlayControlsVisibilityChanged -> {
                // Nested copy changes isPlayControlsVisible and keeps isLoading.
                currentState.copy(playControlsViewModel = currentState.playControlsViewModel.copy(isPlayControlsVisible = updateEvent.isVisible))
            }

            is UpdateEvent.OverlayToggled -> {
                val newMode = when (currentState.mode) {
                    is PlayerOverlayMode.Expanded -> PlayerOverlayMode.Hidden
                    is PlayerOverlayMode.Hidden -> PlayerOverlayMode.Expanded
                    is PlayerOverlayMode.MiniPlayer -> PlayerOverlayMode.MiniPlayer
                }
                currentState.copy(mode = newMode)
            }
        }
    }

    /**
     * Values from the provider arrive through onActiveAndAttachedObservable and replace the whole
     * play-controls view model. This includes isLoading and isPlayControlsVisible set earlier by
     * setLoadingState or updateViewModel.
     */
    private fun observePlayControlsViewModelChanges() {
        onActiveAndAttachedObservable().switchMapFlowable(
            overlayPlayControlsViewModelProvider.dataObserver()
        ).directSubscribe {
            stateUpdater.pushStateUpdate(UpdateEvent.OverlayPlayControlsViewModelUpdated(it))
        }
    }

    private fun observeOverlayVisibilityChange() {
        // Emits a play/pause state whenever the player presenter state or the has-player flag
        // changes. Duplicate values are dropped on both inputs first.
        val playerStateObservable = Flowable.combineLatest(
            playerPresenterStateProvider.dataObserver().distinctUntilChanged(),
            playerModeProvider.playerModeObserver().map { it.hasPlayer() }.distinctUntilChanged(),
        ) { playerPresenterState, hasActivePlayer ->
            return@combineLatest mapPlayerStateToPlayPauseState(playerPresenterState, hasActivePlayer)
        }

        // Pairs the theatre overlay flag with the play/pause state. A change in either one re-runs
        // the subscriber below with the latest pair.
        onActiveAndAttachedObservable().switchMapFlowable(
            Flowable.combineLatest(
                theatreViewStateProvider.dataObserver().map { it.isPlayerOverlayVisible }
                    .distinctUntilChanged(),
                playerStateObservable.distinctUntilChanged()
            ) { isPlayerOverlayVisible, playPauseState ->
                return@combineLatest isPlayerOverlayVisible to playPauseState
            }
        ).directSubscribe { (isPlayerOverlayVisible, playPauseState) ->
            if (isPlayerOverlayVisible) {
                // Shows the overlay and pushes the mapped play/pause state. Unlike showOverlay,
                // this path starts no hide timer.
                stateUpdater.pushStateUpdate(UpdateEvent.OverlayVisibilityChanged(true))
                playerOverlayHeaderPresenter.updatePlayerOverlayMode(PlayerOverlayMode.Expanded)
                playPausePresenter.pushState(playPauseState)
            } else {
                // When the theatre state hides the overlay, play/pause is forced to Hidden
                // whatever the player state is.
                hideOverlay()
            }
        }
    }

    /**
     * Without an active player the result is always Hidden. With a player, Paused maps to Paused
     * and Playing to Playing; any other player state, such as loading, gives Hidden.
     */
    private fun mapPlayerStateToPlayPauseState(
        state: PlayerPresenterState,
        hasActivePlayer: Boolean
    ): PlayPausePresenter.State {
        return when {
            !hasActivePlayer -> PlayPausePresenter.State.Hidden
            state == PlayerPresenterState.Paused -> PlayPausePresenter.State.Paused
            state == PlayerPresenterState.Playing -> PlayPausePresenter.State.Playing
            else -> PlayPausePresenter.State.Hidden
        }
    }

    /**
     * The single state owned by the StateUpdater, also used as the view-and-state payload for
     * rendering.
     */
    data class State(
        val playControlsViewModel: PlayerOverlayVideoControlsViewModel,
        val mode: PlayerOverlayMode
    ) : PresenterState, ViewDelegateState

    /**
     * Every input to the state machine. All three when expressions over it are exhaustive, so a
     * new subtype must be handled in each.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class OverlayPlayControlsViewModelUpdated(
            val viewModel: PlayerOverlayVideoControlsViewModel
        ) : UpdateEvent()

        /**
         * Carries no data because the new mode depends only on the current one.
         */
        object OverlayToggled : UpdateEvent()
        data class OverlayVisibilityChanged(val isVisible: Boolean) : UpdateEvent()
        data class PlayControlsVisibilityChanged(val isVisible: Boolean) : UpdateEvent()
        data class LoadingStateChanged(val isLoading: Boolean) : UpdateEvent()
    }

    companion object {
        /**
         * Seconds an expanded overlay stays visible before startHideTimer hides it.
         */
        private const val HIDE_DELAY_SECONDS = 3L
    }
}
