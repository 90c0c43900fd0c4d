/*
 * Links the ingest test view delegate to the broadcast flow. Callers push a pending or countdown
 * state, and an async subscription turns it into the delegate's own state and renders it. The
 * delegate's countdown-completed event is sent again through the injected dispatcher for observers
 * of observeViewEvents.
 */
package tv.twitch.android.broadcast.irl.ingest

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class IngestTestViewPresenter @Inject constructor(private val viewEventDispatcher: EventDispatcher<ViewEvent>)
    : RxPresenter<IngestTestViewPresenter.State, IngestTestViewDelegate>() {

    private var ingestTestViewDelegate: IngestTestViewDelegate? = null

    init {
        // Each emitted pair of view and state is mapped and rendered on the delegate that comes
        // with it.
        asyncSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            onPresenterStateChanged(viewDelegate, state)
        }
    }

    override fun attach(viewDelegate: IngestTestViewDelegate) {
        // Only the countdown-completed event is forwarded. It becomes the presenter's own
        // ViewEvent, so listeners never handle delegate types.
        directSubscribe(viewDelegate.eventObserver()
                .ofType(IngestTestViewDelegate.Event.BroadcastCountdownCompleted::class.java)) {
                    viewEventDispatcher.pushEvent(ViewEvent.BroadcastCountdownCompleted)
                }
        // Kept so that onDestroy can stop the delegate's dot animation loop.
        ingestTestViewDelegate = viewDelegate
        super.attach(viewDelegate)
    }

    override fun onDestroy() {
        // Stops the handler loop, which would otherwise keep rescheduling itself after the
        // presenter is gone.
        ingestTestViewDelegate?.destroy()
        super.onDestroy()
    }

    fun observeViewEvents(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    fun showIngestTestPending() {
        pushState(State.IngestTestPending)
    }

    fun showBroadcastCountdown() {
        pushState(State.BroadcastCountdownStarted)
    }

    private fun onPresenterStateChanged(viewDelegate: IngestTestViewDelegate, state: State) {
        // The exhaustive when over the sealed class means any new presenter state must get a
        // mapping here.
        val viewDelegateState: IngestTestViewDelegate.State = when (state) {
            is State.IngestTestPending -> IngestTestViewDelegate.State.IngestTestPending
            is State.BroadcastCountdownStarted -> IngestTestViewDelegate.State.BroadcastCountdownStarted
        }
        viewDelegate.render(viewDelegateState)
    }

    sealed class ViewEvent {
        object BroadcastCountdownCompleted : ViewEvent()
    }

    sealed class State : PresenterState {
        object IngestTestPending : State()
        object BroadcastCountdownStarted : State()
    }
}
