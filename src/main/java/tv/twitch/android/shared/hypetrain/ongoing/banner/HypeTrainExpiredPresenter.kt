/*
 * Shows the expired banner and reports when its countdown ends. bind inflates the view through the
 * factory and pushes the single State object. renderViewOnStateChange, set up in init, hands that
 * state to the view's render. Once attached, the presenter listens for the view's
 * CountdownCompleted, detaches the factory's view and re-emits its own CountdownCompleted through
 * the dispatcher, which outside code reads from eventObserver.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class HypeTrainExpiredPresenter @Inject constructor(
    val viewDelegateFactory: HypeTrainExpiredViewDelegate.Factory,
    private val eventDispatcher: EventDispatcher<Event>
) : RxPresenter<HypeTrainExpiredPresenter.State, HypeTrainExpiredViewDelegate>() {

    sealed class Event {
        object CountdownCompleted : Event()
    }

    object State : PresenterState, ViewDelegateState

    val eventObserver: Flowable<Event> = eventDispatcher.eventObserver()

    init {
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: HypeTrainExpiredViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.eventObserver().directSubscribe {
            if (it == HypeTrainExpiredViewDelegate.Event.CountdownCompleted) {
                // Detaching comes before the event is pushed, so listeners react with the banner
                // already removed.
                viewDelegateFactory.detach()
                eventDispatcher.pushEvent(Event.CountdownCompleted)
            }
        }
    }

    fun bind() {
        viewDelegateFactory.inflate()
        pushState(State)
    }
}
