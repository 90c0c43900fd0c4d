/*
 * Drives the hype train banner in the community highlight area. Callers push ongoing hype train
 * events, and a private state updater turns them into None, Active or Completed states. A
 * subscription then renders each distinct state through the view delegate. The view reports when
 * each render starts and finishes, and those reports move an Active state from pending to in
 * progress to completed, or into Completed once an ended event has played. Completed hands off to
 * a rewards or expired sub-presenter, and the end of its countdown returns the state to None.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner

import android.content.ContextWrapper
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactoryForSubPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainEndReason
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainLevel
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationAction
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainParticipationSource
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainProgressParticipation
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainReward
import tv.twitch.android.shared.api.pub.hypetrain.calculateTotalForSource
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.hypetrain.HypeTrainHighlightViewEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainEventType
import tv.twitch.android.shared.hypetrain.model.HypeTrainViewState
import tv.twitch.android.shared.hypetrain.model.HypeTrainViewTransition
import tv.twitch.android.shared.hypetrain.model.LargeContributionViewModel
import tv.twitch.android.shared.hypetrain.model.ProgressViewModel
import tv.twitch.android.shared.hypetrain.ongoing.banner.expandIcon.HypeTrainExpandIconPresenter
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.util.CalendarProvider

/**
 * Owns the sub-presenters for the countdown, rewards, expired overlay and expand icon; their views
 * are wired in attach and the countdown is fed from this presenter's state stream.
 */
class HypeTrainBannerPresenter @Inject constructor(
    private val contextWrapper: ContextWrapper,
    private val countdownTextPresenter: CountdownTextPresenter,
    private val calendarProvider: CalendarProvider,
    private val eventDispatcher: EventDispatcher<HypeTrainHighlightViewEvent>,
    private val viewDelegateFactory: HypeTrainBannerViewDelegate.Factory,
    private val rewardsBannerPresenter: HypeTrainRewardsPresenter,
    private val expiredPresenter: HypeTrainExpiredPresenter,
    private val expandIconPresenter: HypeTrainExpandIconPresenter,
    private val communityHighlightUpdater: CommunityHighlightUpdater
) : RxPresenter<HypeTrainBannerPresenter.State, HypeTrainBannerViewDelegate>() {

    /**
     * Assigned only inside the init subscription below, when the first compact value is delivered.
     * Every push from animateHypeTrainEvent, reset and the view handlers goes through it, so those
     * calls need that value to have arrived.
     */
    private lateinit var stateUpdater: HypeTrainBannerStateUpdater

    /**
     * Outward stream of highlight view events (animation start and end, banner clicks, completing,
     * completed, reset) pushed by the handlers in this class.
     */
    val eventObserver: Flowable<HypeTrainHighlightViewEvent> = eventDispatcher.eventObserver()

    init {
        registerWithContainer(viewDelegateFactory)
        registerSubPresentersForLifecycleEvents(countdownTextPresenter, rewardsBannerPresenter)
        registerViewFactoryForSubPresenter(rewardsBannerPresenter, rewardsBannerPresenter.viewDelegateFactory)
        registerViewFactoryForSubPresenter(expiredPresenter, expiredPresenter.viewDelegateFactory)
        // The first non-hidden highlight state, or false if the stream ends without one, sets the
        // compact flag of the initial None state before the updater is registered.
        communityHighlightCompactObserver().first(false).directSubscribe {
            HypeTrainBannerStateUpdater(it).also {
                registerStateUpdater(it)
                stateUpdater = it
            }
        }
        // distinctUntilChanged keeps an unchanged view and state pair from replaying an animation
        // or rebinding a sub-presenter.
        viewAndStateObserver()
            .distinctUntilChanged()
            .directSubscribe { (viewDelegate, state) ->
                when (state) {
                    is State.None -> Unit
                    is State.Active -> {
                        // A state in RenderInProgress is skipped so the running animation is not
                        // restarted. RenderPending draws the requested event, and RenderCompleted
                        // draws again with a null event, which yields the Default transition.
                        if (state.renderState != State.RenderState.RenderInProgress) {
                            val viewTransition: HypeTrainViewTransition = createActiveViewTransition(state.currentEvent, state.hypeTrainExecution)
                            viewDelegate.render(HypeTrainViewState(viewTransition, state.isInCompactMode))
                        }
                    }
                    is State.Completed -> {
                        // Only a COMPLETED end reason shows the rewards banner; any other end
                        // reason shows the expired overlay.
                        eventDispatcher.pushEvent(HypeTrainHighlightViewEvent.HypeTrainCompleting)
                        if (state.hypeTrainExecution.endReason == HypeTrainEndReason.COMPLETED) {
                            rewardsBannerPresenter.bind(createRewardsViewState(state.hypeTrainExecution))
                        } else {
                            expiredPresenter.bind()
                        }
                    }
                }
            }
        bindCountdownTimer()
        observeCommunityHighlightCompactState()
    }

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    /**
     * The start is reported outward before the state change, so listeners see it ahead of the
     * render that the new RenderPending state triggers.
     */
    fun animateHypeTrainEvent(event: HypeTrainEvent.Ongoing) {
        eventDispatcher.pushEvent(HypeTrainHighlightViewEvent.EventAnimationStarted(event.execution.id))
        stateUpdater.pushStateUpdate(UpdateEvent.EventAnimationRequested(event))
    }

    fun updateExpandIconState(isExpanded: Boolean) {
        if (isExpanded) {
            expandIconPresenter.expand()
        } else {
            expandIconPresenter.collapse()
        }
    }

    /**
     * Makes the same state transition as a finished countdown (back to None), but announces it as
     * a reset rather than a completion.
     */
    fun reset() {
        eventDispatcher.pushEvent(HypeTrainHighlightViewEvent.HypeTrainReset)
        stateUpdater.pushStateUpdate(UpdateEvent.HypeTrainCompleted)
    }

    /**
     * Every subscription here is disposed when the view detaches, so each later attach subscribes
     * afresh to the new view.
     */
    override fun attach(viewDelegate: HypeTrainBannerViewDelegate) {
        countdownTextPresenter.attach(viewDelegate.countDownTextViewDelegate)
        expandIconPresenter.attach(viewDelegate.expandIconViewDelegate)
        viewDelegate.eventObserver()
            .directSubscribe(DisposeOn.VIEW_DETACHED) { viewEvent ->
                when {
                    viewEvent is HypeTrainBannerViewDelegate.ViewEvent.OnBannerClicked -> {
                        eventDispatcher.pushEvent(HypeTrainHighlightViewEvent.OnBannerClicked)
                    }
                    viewEvent == HypeTrainBannerViewDelegate.ViewEvent.ShowCountdownRequested -> {
                        countdownTextPresenter.show()
                    }
                    viewEvent == HypeTrainBannerViewDelegate.ViewEvent.HideCountdownRequested -> {
                        countdownTextPresenter.hide()
                    }
                    // Render reports drive the render state: a start moves Active to
                    // RenderInProgress, and a completion moves it to RenderCompleted, or to
                    // Completed for an Ended event.
                    viewEvent is HypeTrainBannerViewDelegate.ViewEvent.OnRenderStarted -> {
                        stateUpdater.pushStateUpdate(UpdateEvent.EventAnimationStarted(viewEvent.event))
                    }
                    viewEvent is HypeTrainBannerViewDelegate.ViewEvent.OnRenderCompleted -> {
                        stateUpdater.pushStateUpdate(UpdateEvent.EventAnimationCompleted(viewEvent.event))
                        eventDispatcher.pushEvent(HypeTrainHighlightViewEvent.EventAnimationCompleted)
                    }
                }
            }

        // When either sub-presenter finishes its countdown, the train ends: the state returns to
        // None and HypeTrainCompleted is sent outward.
        Flowable.merge(rewardsBannerPresenter.eventObserver, expiredPresenter.eventObserver)
            .directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
                if (event == HypeTrainRewardsPresenter.Event.CountdownCompleted || event == HypeTrainExpiredPresenter.Event.CountdownCompleted) {
                    stateUpdater.pushStateUpdate(UpdateEvent.HypeTrainCompleted)
                    eventDispatcher.pushEvent(HypeTrainHighlightViewEvent.HypeTrainCompleted)
                }
            }

        // Rewards and expired views are layered over the banner when they are inflated and removed
        // when they are detached; other attach states are ignored.
        Flowable.merge(
            rewardsBannerPresenter.viewDelegateFactory.viewAttachObserver(),
            expiredPresenter.viewDelegateFactory.viewAttachObserver()
        ).directSubscribe(DisposeOn.VIEW_DETACHED) { it ->
            when (it) {
                is ViewDelegateFactory.ViewAttachState.Inflated -> viewDelegate.addOverlayView(it.viewDelegate)
                is ViewDelegateFactory.ViewAttachState.Detached -> viewDelegate.removeView(it.viewDelegate)
                else -> Unit
            }
        }

        // Called last, after the sub-presenter views and the subscriptions are set up.
        super.attach(viewDelegate)
    }

    /**
     * Restarts the countdown only when the active execution's expiry time changes, not on
     * render-state or compact changes.
     */
    private fun bindCountdownTimer() {
        stateObserver()
            .ofType(State.Active::class.java)
            .map { it.hypeTrainExecution.expiresAt }
            .distinctUntilChanged()
            .directSubscribe { date ->
                countdownTextPresenter.updateCountdown(
                    calendarProvider.getCalendarInstance().apply { time = date }
                )
            }
    }

    /**
     * Keeps the compact flag in sync after startup. Hidden highlight states are filtered out
     * upstream, so hiding the highlight leaves the last flag unchanged.
     */
    private fun observeCommunityHighlightCompactState() {
        communityHighlightCompactObserver().directSubscribe {
            stateUpdater.pushStateUpdate(UpdateEvent.CompactStateChanged(it))
        }
    }

    /**
     * Maps every non-hidden highlight state to true if it is compact and false otherwise.
     */
    private fun communityHighlightCompactObserver(): Flowable<Boolean> =
        communityHighlightUpdater.highlightStateObserver()
            .filter { it !is CommunityHighlightState.Hidden }
            .map { it is CommunityHighlightState.Compact }

    /**
     * Chooses the transition from the current event's type. A null event (after a render
     * completes) or an unlisted type falls through to Default, which carries only the progress
     * model.
     */
    private fun createActiveViewTransition(currentEvent: HypeTrainEvent.Ongoing?, execution: HypeTrainExecution): HypeTrainViewTransition {
        // Highest level value defined for the configured difficulty. If the difficulty has no
        // settings this is null, so isFinalLevel below stays false.
        val maxLevel = execution.config.difficultySettings[execution.config.difficulty]?.maxByOrNull { it.levelValue }?.levelValue

        val progress = execution.progress

        val progressViewModel = ProgressViewModel(
            progress = progress.progress,
            goal = progress.goal,
            currentLevel = progress.level.levelValue,
            isFinalLevel = maxLevel == progress.level.levelValue
        )

        // Falls back to a fixed emote id when the config has none.
        val emote = execution.config.emoteId ?: "81273"
        return when (currentEvent?.eventType) {
            HypeTrainEventType.Start -> HypeTrainViewTransition.Start(emote, progressViewModel, currentEvent)
            // The first argument is the level just left; for example, reaching level 4 passes 3.
            HypeTrainEventType.LevelUp -> HypeTrainViewTransition.LevelUp(
                progressViewModel.currentLevel - 1,
                emote,
                progressViewModel,
                currentEvent
            )
            HypeTrainEventType.Progress -> {
                // A Progress event shows a large contribution only when the participation is above
                // the notification threshold and maps to a known kind; otherwise it shows a plain
                // progress update.
                val largeParticipation = parseLargeContribution(currentEvent.execution.progress.participation)
                if (largeParticipation != null) HypeTrainViewTransition.LargeContribution(largeParticipation, progressViewModel, currentEvent)
                else HypeTrainViewTransition.ProgressUpdate(progressViewModel, currentEvent)
            }

            // Completion totals bits and subs across all participations of the execution. End
            // reasons other than COMPLETED and EXPIRED render the Default view.
            HypeTrainEventType.Ended -> when (execution.endReason) {
                HypeTrainEndReason.COMPLETED -> {
                    HypeTrainViewTransition.Completed(
                        emote,
                        getLastCompletedLevel(execution).levelValue,
                        execution.participations.calculateTotalForSource(HypeTrainParticipationSource.BITS),
                        execution.participations.calculateTotalForSource(HypeTrainParticipationSource.SUBS),
                        currentEvent
                    )
                }
                HypeTrainEndReason.EXPIRED -> HypeTrainViewTransition.Expired(currentEvent)
                else -> HypeTrainViewTransition.Default(progressViewModel)
            }
            HypeTrainEventType.ConductorUpdate -> HypeTrainViewTransition.ConductorUpdate(currentEvent)
            else -> HypeTrainViewTransition.Default(progressViewModel)
        }
    }

    // While the current level's goal isn't reached yet, the last completed level is the one below it.
    private fun getLastCompletedLevel(execution: HypeTrainExecution): HypeTrainLevel {
        val latestLevel = execution.progress.level
        // Example: progress 500 of goal 500 at level 3 returns level 3, while progress 300 of 500
        // at level 3 looks up level 2 in the difficulty's levels.
        if (execution.progress.progress >= execution.progress.goal) return latestLevel

        // If the difficulty settings are missing, or no level sits one below (for example at level
        // 1), the current level is returned.
        val levels = execution.config.difficultySettings[execution.config.difficulty] ?: return latestLevel
        return levels.firstOrNull { it.levelValue == latestLevel.levelValue - 1 }
            ?: latestLevel
    }

    /**
     * Returns null when there is no participation, it is under the threshold, no display name can
     * be formed, or the source and action are not bits or a tiered sub or gift.
     */
    private fun parseLargeContribution(participation: HypeTrainProgressParticipation?): LargeContributionViewModel? {
        if (participation == null || !participation.isAboveNotificationThreshold) return null
        val userDisplayName = DisplayNameFormatter.nullableInternationalizedDisplayName(
            contextWrapper,
            participation.userDisplayName,
            participation.userLogin
        ) ?: return null

        // Bits carry the quantity. Subs map tiers 1 to 3 to a number, and gifted subs also carry
        // how many were gifted.
        return when (participation.source) {
            HypeTrainParticipationSource.BITS -> LargeContributionViewModel.Bits(userDisplayName, participation.quantity)
            HypeTrainParticipationSource.SUBS -> {
                when (participation.action) {
                    HypeTrainParticipationAction.TIER_1_SUB -> LargeContributionViewModel.Sub(userDisplayName, 1)
                    HypeTrainParticipationAction.TIER_2_SUB -> LargeContributionViewModel.Sub(userDisplayName, 2)
                    HypeTrainParticipationAction.TIER_3_SUB -> LargeContributionViewModel.Sub(userDisplayName, 3)
                    HypeTrainParticipationAction.TIER_1_GIFTED_SUB -> LargeContributionViewModel.SubGift(userDisplayName, participation.quantity, 1)
                    HypeTrainParticipationAction.TIER_2_GIFTED_SUB -> LargeContributionViewModel.SubGift(userDisplayName, participation.quantity, 2)
                    HypeTrainParticipationAction.TIER_3_GIFTED_SUB -> LargeContributionViewModel.SubGift(userDisplayName, participation.quantity, 3)
                    else -> null
                }
            }
            else -> return null
        }
    }

    /**
     * Lists only the emote rewards of the last completed level, by id; other reward kinds are
     * dropped.
     */
    private fun createRewardsViewState(execution: HypeTrainExecution): HypeTrainViewTransition.Rewards {
        return HypeTrainViewTransition.Rewards(
            getLastCompletedLevel(execution).rewards
                .mapNotNull { (it as? HypeTrainReward.HypeTrainEmoteReward)?.id }
        )
    }

    /**
     * None holds only the compact flag. Active holds the event being animated (null once its
     * render has finished) and its execution. Completed holds the ended execution until the
     * rewards or expired countdown finishes.
     */
    sealed class State : PresenterState {
        data class None(val isCompactMode: Boolean) : State()

        data class Active(
            val currentEvent: HypeTrainEvent.Ongoing?,
            val hypeTrainExecution: HypeTrainExecution,
            val isInCompactMode: Boolean,
            val renderState: RenderState
        ) : State()

        data class Completed(
            val hypeTrainExecution: HypeTrainExecution,
            val isInCompactMode: Boolean
        ) : State()

        /**
         * Tracks the current event's render: pending after a request, in progress once the view
         * starts it, and completed once the view reports the end.
         */
        enum class RenderState {
            RenderPending,
            RenderInProgress,
            RenderCompleted
        }
    }

    /**
     * Inputs to the state updater, pushed by the public methods, the view's render reports, the
     * compact stream and the sub-presenter countdowns.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class EventAnimationRequested(val event: HypeTrainEvent.Ongoing) : UpdateEvent()
        data class EventAnimationStarted(private val event: HypeTrainEvent.Ongoing) : UpdateEvent()
        data class EventAnimationCompleted(val event: HypeTrainEvent.Ongoing) : UpdateEvent()

        data class CompactStateChanged(val isCompact: Boolean) : UpdateEvent()

        object HypeTrainCompleted : UpdateEvent()
    }

    /**
     * Pure transition function that starts in None with the given compact flag and maps each state
     * and update event to the next state.
     */
    private class HypeTrainBannerStateUpdater(
        isCompactMode: Boolean
    ) : StateUpdater<State, UpdateEvent>(initialState = State.None(isCompactMode)) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return when (currentState) {
                is State.None -> {
                    // From None, only an animation request (to Active, RenderPending) or a compact
                    // change has any effect; completions and render reports are ignored.
                    when (updateEvent) {
                        is UpdateEvent.EventAnimationRequested -> State.Active(updateEvent.event, updateEvent.event.execution, currentState.isCompactMode, State.RenderState.RenderPending)
                        is UpdateEvent.CompactStateChanged -> currentState.copy(isCompactMode = updateEvent.isCompact)
                        else -> currentState
                    }
                }
                is State.Active -> {
                    // A new request replaces the current event even mid-render and resets the
                    // render state to pending.
                    when (updateEvent) {
                        is UpdateEvent.EventAnimationRequested -> State.Active(updateEvent.event, updateEvent.event.execution, currentState.isInCompactMode, State.RenderState.RenderPending)
                        is UpdateEvent.EventAnimationStarted -> currentState.copy(renderState = State.RenderState.RenderInProgress)
                        is UpdateEvent.EventAnimationCompleted -> {
                            // Trace for an Ended event: the request gives Active pending, the
                            // render start gives in progress, and the completion report moves to
                            // Completed, which binds the rewards or expired presenter.
                            if (updateEvent.event.eventType != HypeTrainEventType.Ended) {
                                currentState.copy(currentEvent = null, renderState = State.RenderState.RenderCompleted)
                            } else {
                                State.Completed(
                                    updateEvent.event.execution,
                                    currentState.isInCompactMode
                                )
                            }
                        }
                        is UpdateEvent.CompactStateChanged -> currentState.copy(isInCompactMode = updateEvent.isCompact)
                        is UpdateEvent.HypeTrainCompleted -> State.None(currentState.isInCompactMode)
                    }
                }
                is State.Completed -> {
                    // Completed ignores every event except HypeTrainCompleted, including compact
                    // changes, so the bound sub-presenter is not rebound.
                    when (updateEvent) {
                        is UpdateEvent.HypeTrainCompleted -> State.None(currentState.isInCompactMode)
                        else -> currentState
                    }
                }
            }
        }
    }
}
