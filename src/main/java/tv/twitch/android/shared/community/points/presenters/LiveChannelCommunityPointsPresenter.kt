/*
 * Maps community points state onto view events for the hosting live channel screen. After
 * inflateAndBindCommunityPoints, reward states and onboarding states become show or hide overlay
 * requests. Chat tray changes become visibility events. All of these go through one dispatcher
 * that the host reads via viewEventObserver. The container presenter follows this presenter's
 * lifecycle and answers back presses.
 */
package tv.twitch.android.shared.community.points.presenters

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.CommunityOnboardingStateObserver
import tv.twitch.android.shared.community.points.core.OnboardingState
import tv.twitch.android.shared.community.points.tray.ChatTrayObserver
import tv.twitch.android.shared.community.points.tray.ChatTrayState

class LiveChannelCommunityPointsPresenter @Inject constructor(
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val chatTrayObserver: ChatTrayObserver,
    private val communityPointsContainerPresenter: CommunityPointsContainerPresenter,
    private val communityOnboardingStateObserver: CommunityOnboardingStateObserver
) : BasePresenter() {
    /**
     * Show carries the container's inflated view delegate for the host to display. Hide carries
     * whether the points drawer should be reopened.
     */
    sealed class ViewEvent {
        data class ShowCommunityPointsOverlayRequested(val viewDelegate: BaseViewDelegate) : ViewEvent()
        data class HideCommunityPointsOverlayRequested(val toggleCommunityPointsDrawerVisibility: Boolean) : ViewEvent()
        data class ChatTrayVisibilityChanged(val isVisible: Boolean) : ViewEvent()
    }

    /**
     * Every event from the reward, onboarding and chat tray subscriptions goes through this single
     * dispatcher.
     */
    private val viewEventDispatcher: EventDispatcher<ViewEvent> = EventDispatcher()

    init {
        // Registering lets the container receive this presenter's lifecycle events without
        // separate wiring by the host.
        registerSubPresenterForLifecycleEvents(communityPointsContainerPresenter)
    }

    fun viewEventObserver(): Flowable<ViewEvent> {
        return viewEventDispatcher.eventObserver()
    }

    /**
     * The return value is whatever the container reports for the back press.
     */
    fun onBackPressed(): Boolean {
        return communityPointsContainerPresenter.onBackPressed()
    }

    /**
     * Inflates the community points container view.
     * Sets up listeners for active reward state and onboarding state to show or hide the overlay,
     * and for chat tray changes to report the tray's visibility.
     */
    fun inflateAndBindCommunityPoints() {
        // Inflation comes first so the container's viewDelegate is set. Otherwise
        // showCommunityPointsOverlay would find it null and drop every show request.
        communityPointsContainerPresenter.inflateViewDelegate()

        // States that need a full panel, such as errors, interstitials, the sub emote grid,
        // predictions and goals, open the overlay. Redeeming and the emote picker close it without
        // reopening the drawer. Dismissed, redeemed and cancelled close it and reopen the drawer.
        // Any other state sends no event.
        directSubscribe(
            activeRewardStateObserver.stateObserver()
        ) { state ->
            if (state is ActiveRewardState.RewardsDisabledError ||
                state is ActiveRewardState.RewardSelectionInterstitial ||
                state is ActiveRewardState.ShowSubEmotesGrid ||
                state is ActiveRewardState.RewardSelectionError ||
                state is ActiveRewardState.PredictionEventView ||
                state is ActiveRewardState.GoalView) {
                showCommunityPointsOverlay()
            } else if (state is ActiveRewardState.RedeemingReward ||
                state is ActiveRewardState.ShowEmotePicker
            ) {
                hideCommunityPointsOverlay(shouldReopenCommunityPointsDrawer = false)
            } else if (state is ActiveRewardState.RewardDismissed ||
                state is ActiveRewardState.RewardRedeemed ||
                state is ActiveRewardState.RewardCancelled
            ) {
                hideCommunityPointsOverlay(shouldReopenCommunityPointsDrawer = true)
            }
        }

        // Only ShowOnboarding and CloseOnboarding act here, and closing onboarding never reopens
        // the drawer.
        directSubscribe(
            communityOnboardingStateObserver.stateObserver()
        ) { state ->
            if (state is OnboardingState.ShowOnboarding) {
                showCommunityPointsOverlay()
            } else if (state is OnboardingState.CloseOnboarding) {
                hideCommunityPointsOverlay(shouldReopenCommunityPointsDrawer = false)
            }
        }

        directSubscribe(chatTrayObserver.observeChatTrayChanges()) {
            // Every tray state except Hidden counts as visible.
            viewEventDispatcher.pushEvent(ViewEvent.ChatTrayVisibilityChanged(it != ChatTrayState.Hidden))
        }
    }

    /**
     * Requests the community points overlay for the container's view delegate,
     * if that view delegate has been inflated.
     */
    private fun showCommunityPointsOverlay() {
        // If the container has no inflated view delegate, no event is pushed at all.
        communityPointsContainerPresenter.viewDelegate?.let { viewDelegate ->
            viewEventDispatcher.pushEvent(ViewEvent.ShowCommunityPointsOverlayRequested(viewDelegate = viewDelegate))
        }
    }

    /**
     * The flag is passed on as toggleCommunityPointsDrawerVisibility.
     */
    private fun hideCommunityPointsOverlay(shouldReopenCommunityPointsDrawer: Boolean) {
        viewEventDispatcher.pushEvent(
            ViewEvent.HideCommunityPointsOverlayRequested(
                shouldReopenCommunityPointsDrawer
            )
        )
    }
}
