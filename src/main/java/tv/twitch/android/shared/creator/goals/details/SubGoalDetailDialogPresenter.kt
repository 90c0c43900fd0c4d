/*
 * Shows a bottom-sheet dialog with details about a creator sub goal and an embedded subscribe
 * button. show() inflates the view, binds the subscribe button to a channel and pushes a show
 * event. The state updater turns that event into Displayed or Hidden, and that state is then
 * rendered to the attached view. A subscribe click, a view detach or the player entering mini or
 * picture-in-picture mode all go through dismiss(), which pushes Hidden and detaches the view.
 * Subscribe clicks are also re-exposed, tagged with the sub goal detail screen.
 */
package tv.twitch.android.shared.creator.goals.details

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.creatorgoals.CreatorGoalNoticeModel
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.shared.creator.goals.model.CreatorGoalDetailUiModel
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionButtonClickEvent
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory

class SubGoalDetailDialogPresenter @Inject constructor(
    bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val viewDelegateFactory: SubGoalDetailDialogViewDelegateFactory,
    private val subscribeButtonPresenter: ISubscribeButtonPresenter,
    private val playerModeProvider: PlayerModeProvider
) : RxPresenter<SubGoalDetailDialogPresenter.State, SubGoalDetailDialogViewDelegate>() {

    /**
     * Pairs each subscribe click with SUB_GOAL_DETAIL so consumers can tell which screen produced
     * it.
     */
    val eventObserver: Flowable<Pair<SubscriptionButtonClickEvent, SubscriptionScreen.SUB_GOAL_DETAIL>>
    private val stateUpdater =
        SubGoalDetailStateUpdater(State.Hidden)

    init {
        eventObserver = subscribeButtonPresenter.subscriptionButtonClickEventObserver()
            .map { Pair(it, SubscriptionScreen.SUB_GOAL_DETAIL) }
        // Lets the subscribe button presenter receive this presenter's lifecycle events.
        registerInternalObjectForLifecycleEvents(subscribeButtonPresenter)
        registerStateUpdater(stateUpdater)
        registerViewFactory(viewDelegateFactory)
        registerBottomSheetWithViewDelegateFactory(viewDelegateFactory, bottomSheetViewDelegate)
        renderViewOnStateChange()
        observePlayerMode()
    }

    override fun attach(viewDelegate: SubGoalDetailDialogViewDelegate) {
        super.attach(viewDelegate)
        // The container must be set before inflateForDefault so the default button has somewhere
        // to go.
        subscribeButtonPresenter.setViewDelegateContainer(viewDelegate.subscribeButtonViewDelegateContainer)
        subscribeButtonPresenter.inflateForDefault()
        // Any subscribe click closes the dialog.
        eventObserver.directSubscribe { dismiss() }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Detaching also resets state to Hidden, so a later attach does not render a stale dialog.
        dismiss()
    }

    fun show(creatorGoalNoticeModel: CreatorGoalNoticeModel, channelId: Int) {
        // Inflates the view before pushing the show event, so a view exists when Displayed is
        // rendered.
        viewDelegateFactory.inflate()
        subscribeButtonPresenter.bind(channelId)
        // If the goal's contribution type has no title, the updater yields Hidden and nothing is
        // displayed.
        stateUpdater.pushStateUpdate(StateEvent.OnShowInfoDialogRequested(creatorGoalNoticeModel))
    }

    private fun dismiss() {
        // State goes to Hidden first, then the view is detached from the bottom sheet.
        stateUpdater.pushStateUpdate(StateEvent.InfoDialogDismissed)
        viewDelegateFactory.detach()
    }

    // Dismisses the dialog when the player goes into mini or picture-in-picture mode
    private fun observePlayerMode() {
        // switchMapFlowable limits player mode observation to periods when the presenter is active
        // and attached, and distinctUntilChanged skips repeated emissions of the same mode.
        onActiveAndAttachedObservable()
            .switchMapFlowable(
                playerModeProvider.playerModeObserver()
                    .distinctUntilChanged()
            )
            .directSubscribe { playerMode ->
                if (playerMode.isMiniOrPipPlayerMode()) {
                    dismiss()
                }
            }
    }

    /**
     * One sealed type serves as both the presenter state and the state rendered by the view
     * delegate.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Hidden : State()
        data class Displayed(val creatorGoalDetailUiModel: CreatorGoalDetailUiModel) : State()
    }

    sealed class StateEvent : StateUpdateEvent {
        /**
         * Carries the raw notice model, and the updater converts it into the UI model.
         */
        data class OnShowInfoDialogRequested(val creatorGoalNoticeModel: CreatorGoalNoticeModel) : StateEvent()
        object InfoDialogDismissed : StateEvent()
    }
}
