/*
 * Drives the goal contribution panel. While the presenter is active and attached, it watches the
 * reward state for goal views and combines five sources into Loaded updates: that goal's live
 * event, the user's contribution this stream, the points balance, the broadcaster and the user
 * status. A StateUpdater folds those updates, plus contribution and cancel events, into a State
 * that is rendered on each change. Contribution taps from the view are throttled and checked
 * against the latest loaded state. They are then sent to the goals provider and answered either
 * with a new reward state and animations or with a toast.
 */
package tv.twitch.android.shared.community.points.presenters

import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.chat.ChatBroadcaster
import tv.twitch.android.models.chat.ChatUserStatus
import tv.twitch.android.models.communitychallenges.GoalContributionError
import tv.twitch.android.models.communitychallenges.GoalContributionResponse
import tv.twitch.android.models.communitychallenges.submodel.GoalState
import tv.twitch.android.models.communitypoints.Goal
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.data.GoalsProvider
import tv.twitch.android.shared.community.points.models.ContributionState
import tv.twitch.android.shared.community.points.viewdelegate.GoalContributionViewDelegate
import tv.twitch.android.shared.community.points.viewdelegatefactory.GoalContributionViewDelegateFactory
import tv.twitch.android.util.ToastUtil

/**
 * ToastUtil arrives as a Lazy and is resolved only inside handleGoalContributionError, so it is
 * fetched only when a contribution fails.
 */
class GoalContributionPresenter @Inject constructor(
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val goalContributionViewDelegateFactory: GoalContributionViewDelegateFactory,
    private val goalsProvider: GoalsProvider,
    private val lazyToastUtil: Lazy<ToastUtil>,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val communityPointsTracker: CommunityPointsTracker
) : RxPresenter<GoalContributionPresenter.State, GoalContributionViewDelegate>() {

    /**
     * Reducer starting from Loading that maps the current state and an event to the next state;
     * any branch that yields null falls back to Loading through the elvis at the end.
     */
    private val stateUpdater = object : StateUpdater<GoalContributionPresenter.State, GoalContributionPresenter.UpdateEvent>(State.Loading) {
        override fun processStateUpdate(
            currentState: GoalContributionPresenter.State,
            updateEvent: GoalContributionPresenter.UpdateEvent
        ): GoalContributionPresenter.State {
            return when (updateEvent) {
                is UpdateEvent.Loaded -> {
                    // A Loaded event rebuilds the whole state from the event and clears any
                    // contribution animation; the reward state's channel settings get the live
                    // balance, so the balance check in contributeToGoal sees the current figure.
                    State.Loaded(
                        goal = updateEvent.goal,
                        contributionState = createContributionState(
                            goal = updateEvent.goal,
                            userPointsContributedThisStream = updateEvent.userPointsContributedThisStream,
                            balance = updateEvent.balance,
                            isBroadcaster = updateEvent.isBroadcaster
                        ),
                        userPointsContributedThisStream = updateEvent.userPointsContributedThisStream,
                        channelSettings = updateEvent.rewardState.settings.copy(balance = updateEvent.balance),
                        streamerName = updateEvent.streamerName,
                        isShowingGoalDetails = updateEvent.rewardState is ActiveRewardState.GoalView.GoalDetails,
                        goalContributionAnimation = GoalContributionAnimation.DoNothing,
                        countUpAnimation = if (currentState is State.Loaded && currentState.goal.pointsContributed != updateEvent.goal.pointsContributed) {
                            // The count-up starts from the total shown before: if the loaded goal
                            // showed 400 points and the new event carries 450, the view gets
                            // Start(400). The first Loaded after Loading, or an unchanged total,
                            // gives DoNothing.
                            CountUpAnimation.Start(currentState.goal.pointsContributed)
                        } else {
                            CountUpAnimation.DoNothing
                        }
                    )
                }
                is UpdateEvent.ContributeToGoal -> {
                    // Contribution and cancel events only modify an existing Loaded state; from
                    // Loading the as? cast gives null, which the elvis below turns back into
                    // Loading.
                    val currentlyLoadedState = currentState as? State.Loaded
                    // Closes the details view and starts the contribution animation for the amount
                    // just sent, with count-up set to DoNothing for this render.
                    currentlyLoadedState?.copy(
                        isShowingGoalDetails = false,
                        goalContributionAnimation = GoalContributionAnimation.Start(amount = updateEvent.pointsContributed),
                        countUpAnimation = CountUpAnimation.DoNothing
                    )
                }
                is UpdateEvent.CancelAnimations -> {
                    // Clears both animations so the stored state no longer asks the view to
                    // animate.
                    val currentlyLoadedState = currentState as? State.Loaded
                    currentlyLoadedState?.copy(
                        goalContributionAnimation = GoalContributionAnimation.DoNothing,
                        countUpAnimation = CountUpAnimation.DoNothing
                    )
                }
            } ?: State.Loading
        }
    }

    init {
        registerWithContainer(goalContributionViewDelegateFactory)
        registerStateUpdater(stateUpdater)

        // Only GoalView reward states pass the filter, and switchMap drops the previous goal's
        // streams whenever a new GoalView arrives. combineLatest emits nothing until all five
        // sources have emitted once, and after that any change yields a fresh Loaded event.
        asyncSubscribe(
            onActiveAndAttachedObservable().switchMapFlowable(
                activeRewardStateObserver.stateObserver()
                    .ofType(ActiveRewardState.GoalView::class.java)
                    .switchMap { rewardState ->
                        val goalEventFlowable = communityPointsDataProvider.observeGoalEventById(rewardState.goal.id)
                        val goalContributionFlowable = communityPointsDataProvider.observeGoalUserContributionById(rewardState.goal.id)
                        val popsBalanceFlowable = communityPointsDataProvider.observeCommunityPointsBalance()
                        Flowable.combineLatest(
                            goalEventFlowable,
                            goalContributionFlowable,
                            popsBalanceFlowable,
                            chatPropertiesProvider.chatBroadcaster(),
                            chatPropertiesProvider.chatUserStatus(),
                            object : Function5<Goal, Int, Int, ChatBroadcaster, ChatUserStatus, UpdateEvent.Loaded> {
                                override fun apply(
                                    goal: Goal,
                                    userPointsContributedThisStream: Int,
                                    balance: Int,
                                    chatBroadcaster: ChatBroadcaster,
                                    chatUserStatus: ChatUserStatus
                                ): UpdateEvent.Loaded {
                                    // The GoalView reward state travels with the event so the
                                    // reducer can read its settings and tell whether it is
                                    // GoalDetails.
                                    return UpdateEvent.Loaded(
                                        rewardState = rewardState,
                                        goal = goal,
                                        userPointsContributedThisStream = userPointsContributedThisStream,
                                        balance = balance,
                                        streamerName = chatBroadcaster.channelInfo.displayName,
                                        isBroadcaster = chatUserStatus.isBroadcaster
                                    )
                                }
                            }
                        )
                    }
            ),
            onNext = { stateUpdater.pushStateUpdate(it) }
        )

        renderViewOnStateChange()
    }

    fun show() {
        goalContributionViewDelegateFactory.inflate()
    }

    /**
     * Also called when a contribution comes back with an ended goal.
     */
    fun hide() {
        goalContributionViewDelegateFactory.detach()
    }

    override fun attach(viewDelegate: GoalContributionViewDelegate) {
        super.attach(viewDelegate)

        // throttleFirst lets the first contribution event through and drops any further events in
        // the next 500 ms, so a quick double tap sends only one request; the subscription ends
        // when the view detaches.
        directSubscribe(
            viewDelegate.eventObserver().throttleFirst(500, TimeUnit.MILLISECONDS),
            DisposeOn.VIEW_DETACHED
        ) { contributeToGoal(it.amount) }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Animations are cleared on detach here and on inactivity below, so a running animation is
        // not left in the state.
        stateUpdater.pushStateUpdate(UpdateEvent.CancelAnimations)
    }

    override fun onInactive() {
        super.onInactive()
        stateUpdater.pushStateUpdate(UpdateEvent.CancelAnimations)
    }

    /**
     * Validates against a snapshot: the first broadcaster value and the first emitted state are
     * zipped. The checks run in order, so an amount that both exceeds the balance and breaks the
     * per-stream cap reports NOT_ENOUGH_POINTS.
     */
    private fun contributeToGoal(amount: Int) {
        asyncSubscribe(
            Single.zip(
                chatPropertiesProvider.chatBroadcaster().firstOrError(),
                stateObserver().firstOrError(),
                BiFunction { chatBroadcaster: ChatBroadcaster, state: State -> chatBroadcaster to state }
            )
                .flatMap { (chatBroadcaster, state) ->
                    if (state is State.Loaded && state.goal.status == GoalState.Started) {
                        // With a balance of 300, contributing 500 fails here. With a balance of
                        // 1000, 200 already given this stream and a per-stream maximum of 500,
                        // contributing 400 gives 600 > 500 and fails on the next check.
                        if (amount > state.channelSettings.balance) {
                            Single.just(GoalContributionResponse.Error(GoalContributionError.NOT_ENOUGH_POINTS) to null)
                        } else if (state.userPointsContributedThisStream + amount > state.goal.perStreamUserMaximumContribution) {
                            Single.just(GoalContributionResponse.Error(GoalContributionError.MAX_PER_STREAM) to null)
                        } else {
                            // Only this branch calls the provider; its response is paired with the
                            // snapshot state, while local errors are paired with null.
                            goalsProvider.contributeToGoal(chatBroadcaster.channelInfo.id, state.goal, amount)
                                .map { it to state }
                        }
                    } else {
                        // Reached when no goal is loaded yet or the loaded goal's status is
                        // anything but Started.
                        Single.just(GoalContributionResponse.Error(GoalContributionError.NOT_CURRENTLY_REDEEMABLE) to null)
                    }
                },
            onSuccess = { (goalContributionResponse, previousState) ->
                when (goalContributionResponse) {
                    is GoalContributionResponse.Success -> {
                        // A Success only comes from the provider branch, which pairs it with a
                        // Loaded snapshot; the cast unwraps that pairing.
                        val loadedState = previousState as? State.Loaded
                        if (loadedState != null) {
                            handleGoalContributionSuccess(goalContributionResponse, loadedState)
                        }
                    }
                    is GoalContributionResponse.Error -> handleGoalContributionError(goalContributionResponse.error)
                }
            }
        )
    }

    /**
     * Pushes GoalEnded (after hiding the panel) if the returned goal has ended, otherwise
     * GoalContributionSuccess. Both carry the channel settings from the snapshot taken before
     * contributing.
     */
    private fun handleGoalContributionSuccess(goalContributionSuccess: GoalContributionResponse.Success, state: State.Loaded) {
        if (goalContributionSuccess.goal.status == GoalState.Ended) {
            hide()
            activeRewardStateObserver.pushState(ActiveRewardState.GoalView.GoalEnded(
                settings = state.channelSettings,
                goal = goalContributionSuccess.goal
            ))
        } else {
            activeRewardStateObserver.pushState(ActiveRewardState.GoalView.GoalContributionSuccess(
                settings = state.channelSettings,
                goal = goalContributionSuccess.goal
            ))
        }
        // Starts the contribution animation for the confirmed amount, which comes from the
        // response rather than from the tapped amount.
        stateUpdater.pushStateUpdate(UpdateEvent.ContributeToGoal(pointsContributed = goalContributionSuccess.amount))
        // contributedMax is the user's total for the stream after this contribution, from the
        // snapshot: 200 earlier plus 150 now reports 350.
        communityPointsTracker.goalContributionEvent(
            contributed = goalContributionSuccess.amount,
            contributedMax = state.userPointsContributedThisStream + goalContributionSuccess.amount,
            goal = goalContributionSuccess.goal,
            transactionId = goalContributionSuccess.transactionId
        )
    }

    /**
     * NOT_CURRENTLY_REDEEMABLE and any other error share the general toast; only the points and
     * per-stream errors have their own text.
     */
    private fun handleGoalContributionError(error: GoalContributionError) {
        val toastUtil = lazyToastUtil.get()
        when (error) {
            GoalContributionError.NOT_ENOUGH_POINTS -> toastUtil.showToast(R.string.goal_toast_not_enough_points)
            GoalContributionError.MAX_PER_STREAM -> toastUtil.showToast(R.string.goal_toast_maximum_contributed)
            else -> toastUtil.showToast(R.string.goal_toast_general_error)
        }
    }

    /**
     * Takes the smallest of four limits: balance, the goal's total need, what the goal still
     * lacks, and the user's remaining per-stream allowance. For example, balance 1000, need 5000,
     * 4700 contributed, maximum 500 with 100 already given gives 1000, 5000, 300 and 400, so 300.
     * With smallContribution 250 the buttons are 250 and 300; with 500 they are 300 and 0.
     */
    private fun createContributionState(
        goal: Goal,
        userPointsContributedThisStream: Int,
        balance: Int,
        isBroadcaster: Boolean
    ): ContributionState {
        val contributionAmountOptions = listOf(
            balance,
            goal.amountNeeded,
            goal.amountNeeded.minus(goal.pointsContributed),
            goal.perStreamUserMaximumContribution.minus(userPointsContributedThisStream)
        )

        // Largest amount the user may still contribute right now
        val remainingGoalAmountSmallestValue = Collections.min(contributionAmountOptions)

        return when {
            // Checks run in order, so an ended goal shows the ended text even to the broadcaster
            // or a user with no points.
            goal.status != GoalState.Started -> ContributionState.Disabled(R.string.goal_challenge_ended_text)
            // A goal already holding more points than it needs is shown as ended too.
            goal.amountNeeded.minus(goal.pointsContributed) < 0 -> ContributionState.Disabled(R.string.goal_challenge_ended_text)
            isBroadcaster -> ContributionState.Disabled(R.string.goal_streamer_cannot_contribute_text)
            balance == 0 -> ContributionState.Disabled(R.string.goal_nonzero_balance_required_text)
            // The balance is known to be nonzero here, so a zero comes from the goal being exactly
            // full or the per-stream allowance being used up.
            remainingGoalAmountSmallestValue == 0 -> ContributionState.Disabled(R.string.goal_max_contribution_reached_text)
            // When the limit is no larger than the small contribution, a single option is offered
            // and rightAmount is 0.
            remainingGoalAmountSmallestValue <= goal.smallContribution -> ContributionState.Enabled(
                leftAmount = remainingGoalAmountSmallestValue,
                rightAmount = 0
            )
            else -> ContributionState.Enabled(
                leftAmount = goal.smallContribution,
                rightAmount = remainingGoalAmountSmallestValue
            )
        }
    }

    companion object;

    /**
     * Loading holds until the first Loaded event, and again after any contribution or cancel event
     * that arrives while not loaded.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()
        data class Loaded(
            val goal: Goal,
            val contributionState: ContributionState,
            val userPointsContributedThisStream: Int,
            val channelSettings: ChannelSettings,
            val streamerName: String,
            val isShowingGoalDetails: Boolean,
            val goalContributionAnimation: GoalContributionAnimation,
            val countUpAnimation: CountUpAnimation
        ) : State()
    }

    /**
     * Start carries the amount just contributed, as confirmed by the provider.
     */
    sealed class GoalContributionAnimation {
        data class Start(val amount: Int): GoalContributionAnimation()
        object DoNothing: GoalContributionAnimation()
    }

    sealed class CountUpAnimation {
        /**
         * previousValue is the goal total shown before the latest update, where the count-up
         * begins.
         */
        data class Start(val previousValue: Int): CountUpAnimation()
        object DoNothing: CountUpAnimation()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        data class Loaded(
            val rewardState: ActiveRewardState.GoalView,
            val goal: Goal,
            val userPointsContributedThisStream: Int,
            val balance: Int,
            val streamerName: String,
            val isBroadcaster: Boolean
        ) : UpdateEvent()
        /**
         * Pushed only after a successful contribution, with the confirmed amount.
         */
        data class ContributeToGoal(val pointsContributed: Int) : UpdateEvent()
        /**
         * Pushed when the view detaches and when the presenter goes inactive.
         */
        object CancelAnimations : UpdateEvent()
    }

}
