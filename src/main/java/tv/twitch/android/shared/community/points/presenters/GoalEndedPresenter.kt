/*
 * Shows the ended-goal view for a channel's community points goal. While the presenter is active
 * and attached, each GoalView state from the shared active reward stream becomes a State, and the
 * view re-renders on every pushed State. show and hide inflate or detach the view through the
 * factory. A click on the action button pushes RewardCancelled back into that same shared stream,
 * which the live channel presenter treats as a reason to hide the overlay.
 */
package tv.twitch.android.shared.community.points.presenters

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.viewdelegate.GoalEndedViewDelegate
import tv.twitch.android.shared.community.points.viewdelegatefactory.GoalEndedViewDelegateFactory

class GoalEndedPresenter @Inject constructor(
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val goalEndedViewDelegateFactory: GoalEndedViewDelegateFactory
) : RxPresenter<GoalEndedPresenter.State, GoalEndedViewDelegate>() {
    /**
     * goalReached is worked out from the goal itself rather than read from the stream.
     */
    data class State(
        val goal: Goal,
        val channelSettings: ChannelSettings,
        val goalReached: Boolean
    ) : PresenterState, ViewDelegateState

    init {
        registerWithContainer(goalEndedViewDelegateFactory)
        renderViewOnStateChange()

        // Each activation switches to a new subscription on the shared stream, and ofType drops
        // every state except GoalView. goalReached is true once contribution meets the target: for
        // example, 500 of 500 gives true and 499 of 500 gives false.
        directSubscribe(
            onActiveAndAttachedObservable().switchMapFlowable(activeRewardStateObserver.stateObserver().ofType(ActiveRewardState.GoalView::class.java))
        ) { view ->
            pushState(State(view.goal, view.settings, view.goal.pointsContributed >= view.goal.amountNeeded))
        }
    }

    fun show() {
        goalEndedViewDelegateFactory.inflate()
    }

    fun hide() {
        goalEndedViewDelegateFactory.detach()
    }

    override fun attach(viewDelegate: GoalEndedViewDelegate) {
        super.attach(viewDelegate)

        // This subscription is disposed when the view detaches, so re-attaching does not stack
        // click handlers.
        directSubscribe(viewDelegate.eventObserver().ofType(GoalEndedViewDelegate.ActionButtonClicked::class.java), disposeOn = DisposeOn.VIEW_DETACHED) {
            activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
        }
    }
}
