/*
 * Turns taps on the overlay's play/pause button into player media-control events. The state comes
 * from outside through bind, which pushes each emitted State into the presenter, and the view
 * delegate renders it and reports taps. Each tap is paired with the latest state, so the event
 * sent is the opposite of what the player is doing now. The tap handling is set up in init, before
 * any view is attached, and is switch-mapped onto the active-and-attached signal.
 */
package tv.twitch.android.shared.player.overlay.stream

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent

class PlayPausePresenter @Inject constructor(
    private val overlayEventUpdater: DataUpdater<@JvmSuppressWildcards RxPlayerOverlayEvent>
) : RxPresenter<PlayPausePresenter.State, PlayPauseViewDelegate>() {

    private val playPauseEventDispatcher = EventDispatcher<Event>()

    sealed class State : PresenterState, ViewDelegateState {
        object Hidden : State()
        object Playing : State()
        object Paused : State()
    }

    sealed class Event {
        object PlayPauseToggled : Event()
    }

    init {
        renderViewOnStateChange()
        dispatchGlobalPlayPauseEvents()
    }

    override fun attach(viewDelegate: PlayPauseViewDelegate) {
        super.attach(viewDelegate)

        // Each view tap is mapped to the presenter's own Event type and pushed into the local
        // dispatcher, a path separate from the overlay updater used below.
        directSubscribe(viewDelegate.eventObserver()
            .map { viewEvent ->
                when (viewEvent) {
                    PlayPauseViewDelegate.Event.PlayPauseToggled -> Event.PlayPauseToggled
                }
            }) { playPauseEventDispatcher.pushEvent(it) }
    }

    fun bind(stateFlowable: Flowable<State>) {
        directSubscribe(stateFlowable) { pushState(it) }
    }

    private fun dispatchGlobalPlayPauseEvents() {

        // withLatestFrom drops taps that arrive before stateObserver has emitted anything, so a
        // tap before the first state from bind sends nothing. For example, with state Paused a tap
        // pushes PlayClicked.
        directSubscribe(onActiveAndAttachedObservable().switchMapFlowable(
            viewEventObserver()
                .ofType(PlayPauseViewDelegate.Event.PlayPauseToggled::class.java)
                .withLatestFrom(stateObserver()) { _, state -> state }
        )) {
            when (it) {
                State.Hidden -> {
                    // no-op
                }
                State.Playing -> overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PauseClicked)
                State.Paused -> overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PlayClicked)
            }
        }
    }
}
