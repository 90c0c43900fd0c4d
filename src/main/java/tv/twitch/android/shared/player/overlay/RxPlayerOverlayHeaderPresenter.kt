/*
 * Keeps a two-part state (header view model plus overlay mode) and turns header button taps into
 * analytics calls and outgoing events. State changes come in three ways: updateHeaderViewModel,
 * updatePlayerOverlayMode and the view model provider stream. Each change is reduced by
 * stateUpdater through a copy of State. Clicks from the attached view delegate are tracked by
 * type, then forwarded to viewEventDispatcher for viewEventObserver subscribers, to the shared
 * DataUpdaters, or to both. The init block registers the updater, then wires view rendering and
 * the provider subscription.
 */
package tv.twitch.android.shared.player.overlay

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent

@JvmSuppressWildcards
class RxPlayerOverlayHeaderPresenter @Inject constructor(
    private val playerOverlayTracker: PlayerOverlayTracker,
    private val theatreCoordinatorRequestUpdater: DataUpdater<TheatreCoordinatorEvent>,
    private val overlayEventUpdater: DataUpdater<RxPlayerOverlayEvent>,
    private val viewModelProvider: DataProvider<PlayerOverlayHeaderViewModel>,
) : RxPresenter<RxPlayerOverlayHeaderPresenter.State, RxPlayerOverlayHeaderViewDelegate>() {
    /**
     * Implements both PresenterState and ViewDelegateState, so the same object the presenter keeps
     * is what the view delegate renders.
     */
    data class State(
        val viewModel: PlayerOverlayHeaderViewModel,
        val mode: PlayerOverlayMode
    ) : PresenterState, ViewDelegateState

    sealed class UpdateEvent : StateUpdateEvent {
        data class ViewModelUpdated(val viewModel: PlayerOverlayHeaderViewModel) : UpdateEvent()
        data class OverlayModeChanged(val mode: PlayerOverlayMode) : UpdateEvent()
    }

    /**
     * Local dispatcher behind viewEventObserver. Only some clicks are pushed here: create clip and
     * radio go to overlayEventUpdater alone, so subscribers here never see them.
     */
    private val viewEventDispatcher = EventDispatcher<RxPlayerOverlayEvent>()

    /**
     * Starting state before any view model arrives: options with every boolean flag false and the
     * nullable slot null, and the overlay hidden.
     */
    private val initialState = State(
        PlayerOverlayHeaderViewModel.PlayerOverlayOptions(
            false, null, false, false, false, false, false, false
        ),
        PlayerOverlayMode.Hidden
    )

    /**
     * Each event replaces exactly one field and keeps the other. For example, state (options A,
     * Hidden) plus OverlayModeChanged(m) gives (options A, m), and a later ViewModelUpdated(B)
     * gives (B, m).
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(initialState) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return when (updateEvent) {
                is UpdateEvent.ViewModelUpdated -> {
                    currentState.copy(viewModel = updateEvent.viewModel)
                }
                is UpdateEvent.OverlayModeChanged -> {
                    currentState.copy(mode = updateEvent.mode)
                }
            }
        }
    }

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        observeViewModelUpdates()
    }

    /**
     * After the base attach, subscribes to the delegate's events so every click is routed through
     * onViewEventReceived.
     */
    override fun attach(viewDelegate: RxPlayerOverlayHeaderViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver()) { onViewEventReceived(it) }
    }

    fun viewEventObserver(): Flowable<RxPlayerOverlayEvent> {
        return viewEventDispatcher.eventObserver()
    }

    /**
     * Pushes the same event type as the provider stream does, so a manual update and a provider
     * emission overwrite each other and the latest one wins.
     */
    fun updateHeaderViewModel(viewModel: PlayerOverlayHeaderViewModel) {
        stateUpdater.pushStateUpdate(UpdateEvent.ViewModelUpdated(viewModel))
    }

    fun updatePlayerOverlayMode(mode: PlayerOverlayMode) {
        stateUpdater.pushStateUpdate(UpdateEvent.OverlayModeChanged(mode))
    }

    /**
     * Each click gets an analytics id, then goes to one or two outlets. Settings and share go to
     * both the dispatcher and overlayEventUpdater. Info and audio settings go only to the
     * dispatcher. Minimize and radio are not tracked.
     */
    private fun onViewEventReceived(event: RxPlayerOverlayHeaderViewDelegate.Event) {
        when (event) {
            is RxPlayerOverlayHeaderViewDelegate.Event.InfoClicked -> {
                playerOverlayTracker.trackPlayerButtonClicked("content_info_button")
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.InfoButtonClicked)
            }
            is RxPlayerOverlayHeaderViewDelegate.Event.SettingsClicked -> {
                playerOverlayTracker.trackPlayerButtonClicked("player_settings_button")
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.StreamSettingsClicked)
                overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.StreamSettingsClicked)
            }
            is RxPlayerOverlayHeaderViewDelegate.Event.ShareClicked -> {
                playerOverlayTracker.trackPlayerButtonClicked("share_button")
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.ShareButtonClicked)
                overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.ShareButtonClicked)
            }
            is RxPlayerOverlayHeaderViewDelegate.Event.MinimizePlayerClicked -> {
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.MinimizePlayerClicked)
                // Besides the overlay event, minimize is sent as a request to the theatre
                // coordinator through its own updater.
                theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorEvent.MinimizePlayerRequested)
            }
            is RxPlayerOverlayHeaderViewDelegate.Event.CreateClipClicked -> {
                playerOverlayTracker.trackPlayerButtonClicked("clip_button")
                overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.CreateClipClicked)
            }
            is RxPlayerOverlayHeaderViewDelegate.Event.CastClicked -> {
                println("Cast Clicked!")
            }
            is RxPlayerOverlayHeaderViewDelegate.Event.AudioSettingsClicked -> {
                playerOverlayTracker.trackPlayerButtonClicked("audio_settings_button")
                viewEventDispatcher.pushEvent(RxPlayerOverlayEvent.AudioSettingsClicked)
            }
            is RxPlayerOverlayHeaderViewDelegate.Event.TwitchRadioClicked -> {
                overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.TwitchRadioClicked)
            }
        }
    }

    /**
     * Combines onActiveAndAttachedObservable with viewModelProvider.dataObserver() through
     * switchMapFlowable. Each view model that comes out is fed into the reducer as
     * ViewModelUpdated.
     */
    private fun observeViewModelUpdates() {
        directSubscribe(
            onActiveAndAttachedObservable().switchMapFlowable(viewModelProvider.dataObserver())
        ) { viewModel ->
            stateUpdater.pushStateUpdate(UpdateEvent.ViewModelUpdated(viewModel))
        }
    }
}
