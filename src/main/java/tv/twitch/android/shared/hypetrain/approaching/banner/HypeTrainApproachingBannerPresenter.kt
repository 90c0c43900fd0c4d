/*
 * Runs the banner for an approaching hype train as a state machine with three states: None, Active
 * and Completing. Approaching updates, view events, contribution-timer expiries, countdown expiry
 * from the progress presenter and compact-layout changes all come in as events. The reducer turns
 * each event into a new state plus actions, and the executor carries out those actions. Actions
 * start per-contribution timers, drive the child progress presenter and push highlight events to a
 * shared dispatcher. The progress presenter is attached and the countdown subscribed only in
 * `attach`, so countdown expiry can reach the state machine only while a view is attached.
 */
package tv.twitch.android.shared.hypetrain.approaching.banner

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.hypetrain.HypeTrainHighlightViewEvent
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainTracker
import tv.twitch.android.shared.hypetrain.approaching.HypeTrainApproachingProgressPresenter
import tv.twitch.android.shared.hypetrain.highlight.ApproachingHighlight
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.async

/**
 * Feeds approaching data and highlight collapse state in through public methods, and reports
 * banner outcomes outward only through `highlightEventDispatcher`.
 */
class HypeTrainApproachingBannerPresenter @Inject constructor(
    private val viewDelegateFactory: HypeTrainApproachingBannerViewDelegateFactory,
    private val highlightEventDispatcher: EventDispatcher<HypeTrainHighlightViewEvent>,
    private val twitchAccountManager: TwitchAccountManager,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val progressPresenter: HypeTrainApproachingProgressPresenter,
    private val coreDateUtil: CoreDateUtil,
    private val hypeTrainTracker: HypeTrainTracker,
) : RxPresenter<HypeTrainApproachingBannerPresenter.State, HypeTrainApproachingBannerViewDelegate>() {

    /**
     * Every `EmitHighlightEvent`, `RegisterNewApproaching` and `CompleteApproaching` action pushes
     * to this dispatcher, so subscribers see the banner's lifecycle here.
     */
    val highlightEventObserver: Flowable<HypeTrainHighlightViewEvent> =
        highlightEventDispatcher.eventObserver()

    /**
     * Private state machine
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        State.None(isCompact = false),
        reduceState = { state, event ->
            when (event) {
                // A click leaves the state unchanged and is only forwarded.
                Event.View.OnBannerClicked -> state + Action.EmitHighlightEvent(
                    HypeTrainHighlightViewEvent.OnBannerClicked
                )
                is Event.NewApproachingEventReceived -> {
                    // Completion moves only an Active banner to Completing; in None or Completing
                    // it is ignored, so a repeated completed update does not run
                    // `CompleteApproaching` twice.
                    if (event.approaching.hasCompleted) {
                        when (state) {
                            is State.Active -> State.Completing(state.isCompact) + Action.CompleteApproaching
                            is State.None, is State.Completing -> noAction(state)
                        }
                    } else {
                        // Any non-completed update, in any state, builds a fresh Active state,
                        // resetting the animation to Started and recomputing the subtitle.
                        val newState = State.Active(
                            isCompact = state.isCompact,
                            approaching = event.approaching,
                            animState = AnimState.Started,
                            supportingText = getSupportingText(event.approaching)
                        )
                        // Timers, progress data and the compact-state subscription are set up
                        // again on every non-completed update, not only the first.
                        newState + Action.RegisterNewApproaching(event.approaching) + Action.ObserveCompactState
                    }
                }
                is Event.View.EventAnimationCompleted -> {
                    // The animation-completed event is forwarded in every state, but only Active
                    // records Completed in its state.
                    when (state) {
                        is State.Active -> {
                            val newState = state.copy(animState = AnimState.Completed)
                            newState + Action.EmitHighlightEvent(
                                HypeTrainHighlightViewEvent.EventAnimationCompleted
                            )
                        }
                        is State.None, is State.Completing -> {
                            state + Action.EmitHighlightEvent(
                                HypeTrainHighlightViewEvent.EventAnimationCompleted
                            )
                        }
                    }
                }
                is Event.ContributionEventTimerExpired -> when (state) {
                    is State.Active -> {
                        // Expiries that arrive after the banner left Active are dropped.
                        noAction(removeContributionEvent(state, event.eventNumber))
                    }
                    is State.None, is State.Completing -> noAction(state)
                }
                is Event.View.ApproachingCompleted -> {
                    // Returning to None keeps the current compact flag, as every reset below does.
                    val newState = State.None(isCompact = state.isCompact)
                    newState + Action.EmitHighlightEvent(
                        HypeTrainHighlightViewEvent.EventAnimationCompleted
                    )
                }
                is Event.HighlightStateUpdate -> {
                    // Progress visibility is only driven while Active.
                    when (state) {
                        is State.Active -> {
                            // Progress is shown only while the highlight is collapsed
                            val isVisible =
                                event.highlightState == ApproachingHighlight.HighlightState.Collapsed
                            state + Action.UpdateProgressVisibility(isVisible)
                        }
                        is State.None, is State.Completing -> noAction(state)
                    }
                }
                is Event.CompactStateUpdated -> noAction(state.updateCompact(event.isCompact))
                // Raised when the progress presenter's countdown emits (see `attach`); it clears
                // the banner from any state and reports the train as completed.
                Event.CountdownExpired -> {
                    val newState = State.None(isCompact = state.isCompact)
                    newState + Action.EmitHighlightEvent(
                        HypeTrainHighlightViewEvent.HypeTrainCompleted
                    )
                }
                is Event.Reset -> {
                    // Reset clears the banner but emits the same event as a click.
                    val newState = State.None(isCompact = state.isCompact)
                    newState + Action.EmitHighlightEvent(
                        HypeTrainHighlightViewEvent.OnBannerClicked
                    )
                }
                else -> noAction(state)
            }
        },
        executeAction = { action ->
            when (action) {
                is Action.EmitHighlightEvent -> {
                    // Emits the event and changes nothing else.
                    highlightEventDispatcher.pushEvent(action.highlightEvent)
                }
                is Action.RegisterNewApproaching -> {
                    // Timers start first, then the progress presenter gets the new data, and only
                    // then is the animation start announced.
                    registerContributionEventTimers(action.approaching)
                    progressPresenter.updateApproaching(action.approaching)
                    highlightEventDispatcher.pushEvent(
                        HypeTrainHighlightViewEvent.EventAnimationStarted()
                    )
                }
                is Action.UpdateProgressVisibility -> {
                    // The flag from `HighlightStateUpdate` is true only when the highlight is
                    // Collapsed.
                    when (action.setVisible) {
                        true -> progressPresenter.show()
                        false -> progressPresenter.hide()
                    }
                }
                // Starts compact-state observation.
                Action.ObserveCompactState -> observeCompactChangeOnActive()
                Action.CompleteApproaching -> {
                    // Compact updates stop before completion is announced, so a Completing banner
                    // no longer reacts to layout changes.
                    compactStateDisposable?.dispose()
                    highlightEventDispatcher.pushEvent(
                        HypeTrainHighlightViewEvent.HypeTrainCompleting
                    )
                    progressPresenter.cancel()
                }
            }
        }
    )

    /**
     * Each subscription is kept in a property so that a later assignment replaces the earlier one.
     */
    private var eventTimerDisposable: Disposable? by AutoDisposeProperty()
    private var compactStateDisposable: Disposable? by AutoDisposeProperty()

    /**
     * The state machine is registered before the view container and rendering. View events are
     * pushed into the same state machine as all other events.
     */
    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        renderViewOnStateChange()
        directSubscribe(viewEventObserver()) { stateMachine.pushEvent(it) }
    }

    /**
     * Inflates the banner view through the factory.
     */
    fun show() {
       viewDelegateFactory.inflate()
    }

    /**
     * Detaches the banner view through the factory.
     */
    fun hide() {
        viewDelegateFactory.detach()
    }

    /**
     * Only the payload is passed on; completion handling is decided by the reducer.
     */
    fun renderApproachingEvent(event: HypeTrainEvent.Approaching) {
        stateMachine.pushEvent(Event.NewApproachingEventReceived(event.approaching))
    }

    /**
     * The reducer uses this only while Active, to show or hide progress.
     */
    fun updateHighlightState(state: ApproachingHighlight.HighlightState) {
        stateMachine.pushEvent(Event.HighlightStateUpdate(state))
    }

    /**
     * Impression tracking and the countdown subscription are disposed on view detach, so each
     * attach sets them up again.
     */
    override fun attach(viewDelegate: HypeTrainApproachingBannerViewDelegate) {
        super.attach(viewDelegate)
        trackHighlightImpression()
        progressPresenter.attach(viewDelegate.progressViewDelegate)

        directSubscribe(progressPresenter.eventObserver, DisposeOn.VIEW_DETACHED) { _ ->
            stateMachine.pushEvent(Event.CountdownExpired)
        }
    }

    /**
     * Sets timers to dispatch expiration events for individual contributions.
     * Event 1 is excluded from these timers.
     */
    private fun registerContributionEventTimers(approaching: HypeTrainApproaching) {
        // The map is copied before removing key 1, so the approaching object itself keeps all
        // entries.
        val filteredEventMap = approaching.eventToExpirationTime.toMutableMap().apply {
            remove(1)
        }
        // Each remaining entry becomes a timer whose delay is expiration minus now, clamped at
        // zero. For example, an expiry 30000 ms ahead fires after 30000 ms, and a past expiry
        // fires at once. `flatMap` merges the timers, so numbers come out in expiration order.
        val timerObservable = Observable.fromIterable(filteredEventMap.toList())
            .flatMap { (eventNumber, date) ->
                Observable.timer(
                    (date.time - coreDateUtil.getCurrentTimeInMillis()).coerceAtLeast(0),
                    TimeUnit.MILLISECONDS
                ).map { eventNumber }
            }

        // Each fired number re-enters the state machine as a `ContributionEventTimerExpired`
        // event.
        eventTimerDisposable = timerObservable.async().subscribe {
            stateMachine.pushEvent(Event.ContributionEventTimerExpired(it))
        }
    }

    /**
     * Removes the event from the state's event mapping and recomputes the
     * supporting text, since this removal may change it.
     */
    private fun removeContributionEvent(
        active: State.Active,
        eventNumber: Int
    ): State.Active {
        // Works on a copy of the map; removing a number that is not present leaves the map
        // unchanged.
        val newApproaching = active.approaching.run {
            val newEventMap = eventToExpirationTime.toMutableMap().apply {
                remove(eventNumber)
            }
            copy(eventToExpirationTime = newEventMap)
        }

        // The subtitle is recomputed because it depends on whether key 2 is still present.
        return active.copy(
            approaching = newApproaching,
            supportingText = getSupportingText(newApproaching)
        )
    }

    /**
     * Chooses the plural subtitle when the current user appears in the participant ids, and the
     * plain subtitle otherwise.
     */
    private fun getSupportingText(approaching: HypeTrainApproaching): StringResource {
        // The user id is compared as a string because the participant ids are strings.
        return if (approaching.participantsUserIds.contains(twitchAccountManager.getUserId().toString())) {
            // With goal 6 and no key 2, the count is 2. With goal 5, or with goal 10 and key 2
            // still present, the count is 1. The count is used both as the plural quantity and as
            // the format argument.
            val nPlurals = if (approaching.goal > 5 && !approaching.eventToExpirationTime.containsKey(2)) {
                2
            } else {
                1
            }
            StringResource.fromPluralId(
                R.plurals.hype_train_approaching_one_more_subtitle,
                nPlurals,
                nPlurals
            )
        } else {
            // Non-participants always get the same fixed subtitle.
            StringResource.fromStringId(R.string.hype_train_approaching_subtitle)
        }
    }

    private fun observeCompactChangeOnActive() {
        // Hidden states are filtered out so hiding the highlight does not change the flag; every
        // other state maps to true only when it is Compact.
        compactStateDisposable = communityHighlightUpdater.highlightStateObserver()
            .filter { it !is CommunityHighlightState.Hidden }
            .map { it is CommunityHighlightState.Compact }
            .subscribe {
                stateMachine.pushEvent(Event.CompactStateUpdated(it))
            }
    }

    private fun trackHighlightImpression() {
        // `switchMap` replaces the visibility subscription with each emitted Active state, and
        // each true visibility emission tracks one impression with that state's approaching data.
        val observable = stateObserver()
            .ofType(State.Active::class.java)
            .switchMap { activeState ->
                communityHighlightUpdater.highlightVisibleObserver(
                    highlightId = "hypetrain"
                )
                    .filter { it }
                    .map {
                        activeState.approaching
                    }
            }

        directSubscribe(observable, DisposeOn.VIEW_DETACHED) { approaching ->
            hypeTrainTracker.trackApproachingImpression(approaching)
        }
    }

    companion object;

    /**
     * `isCompact` is carried through every transition, including resets to None.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val isCompact: Boolean

        data class None(override val isCompact: Boolean) : State()
        data class Active(
            override val isCompact: Boolean,
            val approaching: HypeTrainApproaching,
            val animState: AnimState,
            val supportingText: StringResource
        ) : State()

        data class Completing(override val isCompact: Boolean) : State()

        /**
         * Changes only the compact flag and keeps both the subtype and the other fields.
         */
        fun updateCompact(isCompact: Boolean) = when (this) {
            is None -> copy(isCompact = isCompact)
            is Active -> copy(isCompact = isCompact)
            is Completing -> copy(isCompact = isCompact)
        }
    }

    /**
     * Events that drive the reducer: some come from the presenter's own methods and timers, and
     * the rest from the view.
     */
    sealed class Event : StateUpdateEvent {
        data class NewApproachingEventReceived(val approaching: HypeTrainApproaching) : Event()
        data class ContributionEventTimerExpired(val eventNumber: Int) : Event()
        data class HighlightStateUpdate(val highlightState: ApproachingHighlight.HighlightState) : Event()

        data class CompactStateUpdated(val isCompact: Boolean) : Event()
        object CountdownExpired : Event()
        object Reset : Event()

        /**
         * These arrive from the view delegate through `viewEventObserver`.
         */
        sealed class View : Event(), ViewDelegateEvent {
            data class EventAnimationCompleted(val approaching: HypeTrainApproaching) : View()
            object OnBannerClicked : View()
            object ApproachingCompleted : View()
        }
    }

    /**
     * Side effects that the reducer requests and the executor runs after each transition.
     */
    sealed class Action : PresenterAction {
        data class RegisterNewApproaching(val approaching: HypeTrainApproaching) : Action()
        data class EmitHighlightEvent(val highlightEvent: HypeTrainHighlightViewEvent) : Action()
        data class UpdateProgressVisibility(val setVisible: Boolean) : Action()
        object ObserveCompactState : Action()
        object CompleteApproaching : Action()
    }

    /**
     * Records whether the Active banner's animation has finished.
     */
    enum class AnimState {
        Started,
        Completed
    }
}
