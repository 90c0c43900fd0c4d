/*
 * Drives the creator stream preview overlay through a state machine that holds a mute flag and one
 * of four overlay modes, and it starts muted and Offline. Outside callers change the mode through
 * the show methods. Mute taps from the attached view delegate become MuteButtonToggled events.
 * processStateUpdates is the only reducer, and each of its branches returns a new state with no
 * action. The init block makes each state change re-render the view.
 */
package tv.twitch.android.feature.creator.main.preview

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * Shorthand for the reducer's result: the next State paired with a PresenterAction, which is
 * always noAction here.
 */
private typealias UpdateModel = StateAndAction<CreatorStreamPreviewOverlayPresenter.State, PresenterAction>

class CreatorStreamPreviewOverlayPresenter @Inject constructor() :
    RxPresenter<CreatorStreamPreviewOverlayPresenter.State, CreatorStreamPreviewOverlayViewDelegate>() {

    // Changing the mode copies the state and keeps isMuted, so a preview that was unmuted while
    // Live is still unmuted after it goes Loading and then Live again.
    data class State(val isMuted: Boolean, val overlayState: StreamPreviewOverlayState) : PresenterState,
        ViewDelegateState

    enum class StreamPreviewOverlayState {
        Offline, Hosting, Loading, Live
    }

    // Offline and Live share LiveStatusUpdated through its flag, while Loading and Hosting each
    // have their own object.
    sealed class UpdateEvent : StateUpdateEvent {
        object MuteButtonToggled : UpdateEvent()
        object LoadingStateRequested : UpdateEvent()
        object HostModeRequested : UpdateEvent()
        data class LiveStatusUpdated(val isLive: Boolean) : UpdateEvent()
    }

    // The initial State is muted and Offline, and the state machine is passed to
    // registerStateMachine as soon as it is built.
    private val stateMachine = StateMachine<State, UpdateEvent, PresenterAction>(
        State(isMuted = true, overlayState = StreamPreviewOverlayState.Offline),
        processStateUpdates = ::processStateUpdates
    ).apply {
        registerStateMachine(this)
    }

    override fun attach(viewDelegate: CreatorStreamPreviewOverlayViewDelegate) {
        super.attach(viewDelegate)
        // The subscription is tied to DisposeOn.VIEW_DETACHED, and each attach subscribes again.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                CreatorStreamPreviewOverlayViewDelegate.Event.MuteButtonTapped -> {
                    stateMachine.pushEvent(UpdateEvent.MuteButtonToggled)
                }
            }
        }
    }

    // Sends LiveStatusUpdated(false), which the reducer maps to Offline, while showLiveOverlay
    // sends true for Live.
    fun showOfflineOverlay() {
        stateMachine.pushEvent(UpdateEvent.LiveStatusUpdated(false))
    }

    fun showHostingOverlay() {
        stateMachine.pushEvent(UpdateEvent.HostModeRequested)
    }

    fun showLoadingOverlay() {
        stateMachine.pushEvent(UpdateEvent.LoadingStateRequested)
    }

    fun showLiveOverlay() {
        stateMachine.pushEvent(UpdateEvent.LiveStatusUpdated(true))
    }

    // Computes the next state only from the current state and the event, with no side effects.
    // Example: Live and muted plus MuteButtonToggled gives Live and unmuted, while Loading plus
    // the same event returns the state unchanged.
    private fun processStateUpdates(
        state: State,
        event: UpdateEvent
    ): UpdateModel {
        return when (event) {
            UpdateEvent.MuteButtonToggled -> {
                // Muting only applies while a stream is playing
                when (state.overlayState) {
                    StreamPreviewOverlayState.Live,
                    StreamPreviewOverlayState.Hosting -> {
                        noAction(state.copy(isMuted = !state.isMuted))
                    }
                    else -> {
                        // In Offline and Loading the tap is dropped, and the view hides the mute
                        // button in those modes.
                        noAction(state)
                    }
                }
            }
            UpdateEvent.LoadingStateRequested -> {
                noAction(state.copy(overlayState = StreamPreviewOverlayState.Loading))
            }
            UpdateEvent.HostModeRequested -> {
                noAction(state.copy(overlayState = StreamPreviewOverlayState.Hosting))
            }
            is UpdateEvent.LiveStatusUpdated -> {
                if (event.isLive) {
                    noAction(state.copy(overlayState = StreamPreviewOverlayState.Live))
                } else {
                    noAction(state.copy(overlayState = StreamPreviewOverlayState.Offline))
                }
            }
        }
    }

    // Kotlin runs property initializers and init blocks in declaration order, so stateMachine
    // already exists when this runs.
    init {
        renderViewOnStateChange()
    }
}
