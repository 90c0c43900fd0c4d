/*
 * Drives the rewards banner and reports when its countdown ends. bind inflates the view through
 * the factory and wraps the Rewards transition in State, which renderViewOnStateChange delivers to
 * the view's render. On the view's CountdownCompleted, the presenter detaches the view and
 * forwards its own CountdownCompleted on the dispatcher, readable through eventObserver.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.hypetrain.model.HypeTrainViewTransition

class HypeTrainRewardsPresenter @Inject constructor(
    val viewDelegateFactory: HypeTrainRewardsViewDelegate.Factory,
    val eventDispatcher: EventDispatcher<Event>
) : RxPresenter<HypeTrainRewardsPresenter.State, HypeTrainRewardsViewDelegate>() {

    sealed class Event {
        object CountdownCompleted : Event()
    }

    /**
     * Holds the transition whose rewardEmoteIds the view uses to fill its emote images.
     */
    data class State(val viewTransition: HypeTrainViewTransition.Rewards) : PresenterState, ViewDelegateState

    val eventObserver: Flowable<Event> = eventDispatcher.eventObserver()

    init {
        renderViewOnStateChange()
    }

    fun bind(rewardsViewTransition: HypeTrainViewTransition.Rewards) {
        viewDelegateFactory.inflate()
        pushState(State(rewardsViewTransition))
    }

    override fun attach(viewDelegate: HypeTrainRewardsViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.eventObserver().directSubscribe {
            if (it == HypeTrainRewardsViewDelegate.Event.CountdownCompleted) {
                // Detach happens before forwarding, so subscribers see the rewards banner already
                // gone.
                viewDelegateFactory.detach()
                eventDispatcher.pushEvent(Event.CountdownCompleted)
            }
        }
    }
}
