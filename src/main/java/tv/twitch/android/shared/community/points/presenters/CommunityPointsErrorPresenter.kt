/*
 * Shows the error screen of the community points reward flow. A caller passes a container and
 * either a SelectionError or the channel's settings for the rewards-disabled case. The presenter
 * turns that into one of its own error states, pushes it, and puts the attached view delegate into
 * the container. The subscription made in init renders each state on that view. The view's user
 * events go to ActiveRewardStateObserver as emote-picker, dismissed or cancelled states. Call
 * attach before either show method, or no view is put into the container.
 */
package tv.twitch.android.shared.community.points.presenters

import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.core.SelectionError
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardFlowViewDelegate

class CommunityPointsErrorPresenter @Inject constructor(
    private val activeRewardStateObserver: ActiveRewardStateObserver
) : RxPresenter<CommunityPointsErrorPresenter.CommunityPointsErrorState, CommunityPointsRewardFlowViewDelegate>() {

    /**
     * Kept only so the show methods can place the view into a container. It stays null until
     * attach runs, and while it is null those methods still push state but insert nothing.
     */
    private var viewDelegate: CommunityPointsRewardFlowViewDelegate? = null

    init {
        // Subscribed in init, so rendering is set up before any state can be pushed. Each time a
        // view and a state are both available, the pair is passed on for rendering.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            onPresenterStateChanged(viewDelegate, state)
        }
    }

    private fun onPresenterStateChanged(viewDelegate: CommunityPointsRewardFlowViewDelegate, state: CommunityPointsErrorState) {
        // Because the state class is sealed, this `when` must cover every subtype to compile.
        // Adding an error state without a branch here is a build error. Each branch copies fields
        // one-to-one, so AllRewardsDisabled passes on both its channel name and its points name.
        val delegateState = when (state) {
            is CommunityPointsErrorState.SubOnlyModeOffError -> CommunityPointsRewardFlowViewDelegate.State.SubOnlyModeOff(state.reward)
            is CommunityPointsErrorState.AlreadySubscribedError -> CommunityPointsRewardFlowViewDelegate.State.AlreadySubscribed(state.channelName)
            is CommunityPointsErrorState.AlreadySubscribedEmoteError -> CommunityPointsRewardFlowViewDelegate.State.AlreadySubscribedEmote(state.channelName)
            is CommunityPointsErrorState.InsufficientFundsError -> CommunityPointsRewardFlowViewDelegate.State.InsufficientPoints(state.reward, state.settings)
            is CommunityPointsErrorState.NoEmotesAvailable -> CommunityPointsRewardFlowViewDelegate.State.NoEmotesAvailable(state.rewardType, state.channelName)
            is CommunityPointsErrorState.AllEmotesUnlocked -> CommunityPointsRewardFlowViewDelegate.State.AllEmotesUnlocked(state.channelName)
            is CommunityPointsErrorState.AllRewardsDisabled -> CommunityPointsRewardFlowViewDelegate.State.AllRewardsDisabled(state.channelName, state.pointsName)
            is CommunityPointsErrorState.OutOfStockError -> CommunityPointsRewardFlowViewDelegate.State.OutOfStock(state.reward)
            is CommunityPointsErrorState.RedemptionPausedError -> CommunityPointsRewardFlowViewDelegate.State.RedemptionPaused(state.reward)
            is CommunityPointsErrorState.AprilFools -> CommunityPointsRewardFlowViewDelegate.State.AprilFools(state.reward, state.settings)
        }
        viewDelegate.render(delegateState)
    }

    override fun attach(viewDelegate: CommunityPointsRewardFlowViewDelegate) {
        // The event subscription is set up before the delegate is stored and handed to the base
        // class.
        directSubscribe(viewDelegate.eventObserver()) {
            when (it) {
                is CommunityPointsRewardFlowViewDelegate.Event.OpenEmotePicker -> {
                    activeRewardStateObserver.pushState(ActiveRewardState.ShowEmotePicker)
                }
                is CommunityPointsRewardFlowViewDelegate.Event.ConfirmButtonPressed -> {
                    // Confirming counts as a dismissal only on the rewards-disabled screen.
                    // Confirming any other screen, such as insufficient points, cancels the
                    // reward.
                    if (it.state is CommunityPointsRewardFlowViewDelegate.State.AllRewardsDisabled) {
                        activeRewardStateObserver.pushState(ActiveRewardState.RewardDismissed)
                    } else {
                        activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
                    }
                }
                else -> {
                    // Every event other than the two handled above cancels the active reward.
                    activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
                }
            }
        }

        this.viewDelegate = viewDelegate
        super.attach(viewDelegate)
    }

    /**
     * Maps each selection error to the error state of the same meaning. AllRewardsDisabled has no
     * SelectionError source and is reached only through showRewardsDisabledError.
     */
    fun showRewardError(container: ViewGroup, error: SelectionError) {
        val state = when (error) {
            is SelectionError.InsufficientFunds -> CommunityPointsErrorState.InsufficientFundsError(error.reward, error.settings)
            is SelectionError.AlreadySubscribed -> CommunityPointsErrorState.AlreadySubscribedError(error.channelName)
            is SelectionError.AlreadySubscribedEmote -> CommunityPointsErrorState.AlreadySubscribedEmoteError(error.channelName)
            is SelectionError.SubOnlyModeDisabled -> CommunityPointsErrorState.SubOnlyModeOffError(error.reward)
            is SelectionError.NoEmotesAvailable -> CommunityPointsErrorState.NoEmotesAvailable(error.rewardType, error.channelName)
            is SelectionError.AllEmotesUnlocked -> CommunityPointsErrorState.AllEmotesUnlocked(error.channelName)
            is SelectionError.OutOfStock -> CommunityPointsErrorState.OutOfStockError(error.reward)
            is SelectionError.RedemptionPaused -> CommunityPointsErrorState.RedemptionPausedError(error.reward)
            is SelectionError.AprilFools -> CommunityPointsErrorState.AprilFools(error.reward, error.settings)
        }

        // The state is pushed before the view is inserted, so the view is given its error content
        // as it is placed into the container.
        pushState(state)
        viewDelegate?.replaceChildrenViewsWithView(container)
    }

    fun showRewardsDisabledError(container: ViewGroup, channelSettings: ChannelSettings, channelName: String) {
        // Only pointsName is read from the channel settings. The rest of the settings is not kept
        // in this state.
        pushState(CommunityPointsErrorState.AllRewardsDisabled(channelName, channelSettings.pointsName))
        viewDelegate?.replaceChildrenViewsWithView(container)
    }

    /**
     * Each state is a data class, so two errors built from equal values compare equal.
     */
    sealed class CommunityPointsErrorState : PresenterState {
        data class InsufficientFundsError(val reward: CommunityPointsReward, val settings: ChannelSettings) : CommunityPointsErrorState()
        data class SubOnlyModeOffError(val reward: CommunityPointsReward) : CommunityPointsErrorState()
        data class AlreadySubscribedError(val channelName: String) : CommunityPointsErrorState()
        data class AlreadySubscribedEmoteError(val channelName: String) : CommunityPointsErrorState()
        data class NoEmotesAvailable(val rewardType: CommunityPointsRewardType, val channelName: String) : CommunityPointsErrorState()
        data class AllEmotesUnlocked(val channelName: String) : CommunityPointsErrorState()
        data class AllRewardsDisabled(val channelName: String, val pointsName: String) : CommunityPointsErrorState()
        data class OutOfStockError(val reward: CommunityPointsReward) : CommunityPointsErrorState()
        data class RedemptionPausedError(val reward: CommunityPointsReward) : CommunityPointsErrorState()
        /**
         * Like InsufficientFundsError, this state keeps both the reward and the channel settings,
         * and the view state receives both of them.
         */
        data class AprilFools(val reward: CommunityPointsReward, val settings: ChannelSettings) : CommunityPointsErrorState()
    }
}
