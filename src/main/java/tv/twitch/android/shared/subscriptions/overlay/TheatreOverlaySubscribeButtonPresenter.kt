/*
 * Drives a subscribe upsell overlay over the theatre player through a state machine whose reducer
 * turns eligibility, display, timer, lifecycle and view events into new states plus side-effect
 * actions. Once a channel is bound, an eligibility stream decides whether the overlay may exist at
 * all. When it is eligible, the view is inflated and a display-trigger stream may show the
 * overlay, subject to a cooldown that depends on the active experiment variant. A shown overlay is
 * hidden by a 15 second timer, a dismiss tap, a swipe or a subscribe tap, and a subscribe tap is
 * also forwarded to outside listeners through eventObserver. Lifecycle callbacks pause and resume
 * the trigger subscriptions, and configuration changes are fed back into the eligibility stream.
 */
package tv.twitch.android.shared.subscriptions.overlay

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.with
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperimentVariants
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.subscriptions.debug.TheatreOverlaySubscribeButtonDebugPresenter
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.TwitchTimer
import tv.twitch.android.util.async

/**
 * bind must be called before anything has an effect, because every state other than Initialized is
 * reached only through ChannelUpdated. The presenter owns three subscriptions: eligibility,
 * display triggers and the dismiss timer.
 */
class TheatreOverlaySubscribeButtonPresenter @Inject constructor(
    private val viewDelegateFactory: TheatreOverlaySubscribeButtonViewDelegateFactory,
    private val buildConfigUtil: BuildConfigUtil,
    private val theatreOverlaySubscribeButtonDebugPresenterProvider: Provider<TheatreOverlaySubscribeButtonDebugPresenter>,
    private val eventDispatcher: EventDispatcher<SubscribeEvent>,
    private val configurationChangesEventDispatcher: EventDispatcher<Unit>,
    private val coreDateUtil: CoreDateUtil,
    private val twitchTimer: TwitchTimer,
    private val eligibilityFetcher: TheatreOverlaySubscribeButtonEligibilityFetcher,
    private val displayTriggersFetcher: TheatreOverlaySubscribeButtonDisplayTriggersFetcher,
    private val experiment: TheatreOverlaySubscribeButtonExperiment,
    private val tracker: TheatreOverlaySubscribeButtonTracker,
    private val adsStateProvider: TheatreAdsStateProvider
) : RxPresenter<TheatreOverlaySubscribeButtonPresenter.State, TheatreOverlaySubscribeButtonViewDelegate>() {

    /**
     * Inputs to the reducer. View subtypes come from the view delegate. The rest are pushed by the
     * stream subscriptions, the timer, the lifecycle callbacks, bind and the debug presenter.
     */
    sealed class Event : StateUpdateEvent {
        /**
         * These arrive through viewEventObserver in attach. Only Displayed reacts to them; every
         * other state drops them.
         */
        sealed class View : Event(), ViewDelegateEvent {
            object SubscribeClicked : View()
            object DismissClicked : View()
            object SwipedDown : View()
        }

        /**
         * Checked before the current state is looked at, so it moves any state, including
         * NotEligibleToBeDisplayed, to Bound.
         */
        data class ChannelUpdated(val channelDetails: ChannelDetails) : Event()
        data class OverlayEligibilityTriggerReceived(
            val eligibility: TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility
        ) : Event()

        /**
         * Pushed for every item of the display-trigger stream. Only Hidden reacts, and only when
         * the cooldown check passes.
         */
        object OverlayDisplayTriggerReceived : Event()
        /**
         * Comes only from the debug presenter and skips the cooldown check. Like the real trigger,
         * it is ignored outside Hidden.
         */
        object DisplayOverlayRequested : Event()
        /**
         * Only Displayed reacts, so a timer that fires after the overlay has already gone to Bound
         * or Hidden changes nothing.
         */
        object DismissTimerTriggered : Event()
        /**
         * Resume and Pause come from onActive and onInactive and re-create or dispose whichever
         * streams the current state uses.
         */
        object ResumeEligibilityTriggersSubscriptions : Event()
        object PauseEligibilityTriggersSubscriptions : Event()
    }

    /**
     * Side effects returned by the reducer and run by the state machine's action lambda. Apart
     * from reading the clock and generating upsell ids, the reducer touches no views, streams or
     * timers itself.
     */
    sealed class Action : PresenterAction {
        data class SubscribeForEligibilityTriggers(val channelId: Int, val channelName: String) : Action()
        object UnsubscribeFromEligibilityTriggers : Action()
        data class SubscribeForDisplayTriggers(val channelId: Int) : Action()
        object UnsubscribeFromDisplayTriggers : Action()
        object AttachView : Action()
        object DetachView : Action()
        data class NotifyChannelSubscriptionRequested(val channelId: Int) : Action()
        object ScheduleAutomaticDismissAfterDisplay : Action()
        object CancelAutomaticDismissTriggers : Action()
        data class BindTrackingData(val channelId: Int) : Action()
        data class SendTrackingEvent(
            val trackingEvent: TheatreOverlaySubscribeButtonTracker.TrackingEvent,
            val upsellId: String
        ) : Action()
    }

    /**
     * Each state is also handed to the view delegate's render as its view state.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Initialized : State()
        /**
         * Channel known and eligibility stream running, with no view inflated and no display
         * triggers.
         */
        data class Bound(val channelDetails: ChannelDetails) : State()
        /**
         * View inflated and display triggers subscribed. lastDisplayedTimestamp is null after
         * entering from Bound, and after each showing it holds the time that showing started.
         */
        data class Hidden(
            val channelDetails: ChannelDetails,
            val lastDisplayedTimestamp: Long? = null
        ) : State()

        /**
         * trackingUpsellId is made fresh for each showing and reused for every tracking event of
         * that showing. displayedTimestamp is the coreDateUtil reading taken when the showing
         * began.
         */
        data class Displayed(
            val trackingUpsellId: String,
            val channelDetails: ChannelDetails,
            val displayedTimestamp: Long
        ) : State()

        /**
         * Nothing leaves this state except a new ChannelUpdated, since the reducer drops all other
         * events here.
         */
        object NotEligibleToBeDisplayed : State()
    }

    /**
     * Delivered to outside listeners through eventObserver when the user taps subscribe on the
     * overlay.
     */
    sealed class SubscribeEvent {
        data class Subscribe(
            val subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata,
            val pageType: SubscriptionPageType,
            val subscriptionScreen: SubscriptionScreen
        ) : SubscribeEvent()
    }

    data class ChannelDetails(val channelId: Int, val channelDisplayName: String, val channelName: String)

    companion object {}

    /**
     * The eligibility handle is tied to INACTIVE and the other two to VIEW_DETACHED. The Pause and
     * Resume events also dispose and recreate them explicitly.
     */
    private var automaticDismissDisposable by AutoDisposeProperty(DisposeOn.VIEW_DETACHED)
    private var overlayEligibilityTriggersDisposable by AutoDisposeProperty(DisposeOn.INACTIVE)
    private var overlayDisplayTriggersDisposable by AutoDisposeProperty(DisposeOn.VIEW_DETACHED)

    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.Initialized,
        action = { action ->
            when (action) {
                is Action.SubscribeForEligibilityTriggers -> subscribeForOverlayEligibilityTriggers(
                    channelId = action.channelId,
                    channelName = action.channelName
                )
                // Disposing does not clear the property, so a later
                // SubscribeForEligibilityTriggers simply assigns a new handle.
                Action.UnsubscribeFromEligibilityTriggers -> overlayEligibilityTriggersDisposable?.dispose()
                is Action.SubscribeForDisplayTriggers -> subscribeForOverlayDisplayTriggers(
                    channelId = action.channelId
                )
                Action.UnsubscribeFromDisplayTriggers -> overlayDisplayTriggersDisposable?.dispose()
                // AttachView is emitted only on the move from Bound to Hidden. DetachView is
                // emitted on the eligibility-driven moves from Hidden or Displayed back to Bound
                // or to NotEligibleToBeDisplayed.
                Action.AttachView -> viewDelegateFactory.inflate()
                Action.DetachView -> viewDelegateFactory.detach()
                is Action.NotifyChannelSubscriptionRequested -> {
                    // The subscribe path stops the pending dismiss timer here instead of through a
                    // separate CancelAutomaticDismissTriggers action.
                    automaticDismissDisposable?.dispose()

                    // Listeners receive a default SubscribeButtonTrackingMetadata together with a
                    // fixed page type and screen.
                    eventDispatcher.pushEvent(
                        SubscribeEvent.Subscribe(
                            SubscribeButtonTrackingMetadata(),
                            SubscriptionPageType.SubscribePageType,
                            SubscriptionScreen.THEATRE_MODE_FULLSCREEN
                        )
                    )
                }
                Action.ScheduleAutomaticDismissAfterDisplay -> {
                    // Disposing first keeps at most one timer pending, so a second display
                    // restarts the 15 second countdown instead of stacking timers.
                    automaticDismissDisposable?.dispose()
                    // Fires once, 15 seconds after the overlay is shown, and routes back into the
                    // state machine as DismissTimerTriggered.
                    automaticDismissDisposable = twitchTimer.delay(15, TimeUnit.SECONDS)
                        .async()
                        .subscribe { onDismissTimerTriggered() }
                }
                Action.CancelAutomaticDismissTriggers -> {
                    automaticDismissDisposable?.dispose()
                }
                is Action.BindTrackingData -> tracker.bind(
                    action.channelId,
                    15f
                )
                is Action.SendTrackingEvent -> tracker.trackEvent(
                    action.trackingEvent,
                    action.upsellId
                )
            }
        },
        reducer = { state, event ->
            if (event is Event.ChannelUpdated) {
                // Whatever the previous state, a new channel restarts the eligibility subscription
                // and hands the channel id to the tracker.
                State.Bound(event.channelDetails) +
                    Action.SubscribeForEligibilityTriggers(
                        event.channelDetails.channelId,
                        event.channelDetails.channelName
                    ) +
                    Action.BindTrackingData(event.channelDetails.channelId)
            } else {
                // Binding the state to s lets each branch below use the smart-cast fields of that
                // state.
                when (val s = state) {
                    is State.Bound -> {
                        when (event) {
                            is Event.OverlayEligibilityTriggerReceived -> {
                                when (event.eligibility) {
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.Ineligible -> {
                                        // An Ineligible result stops the stream for good, and only
                                        // a new bind leaves NotEligibleToBeDisplayed.
                                        State.NotEligibleToBeDisplayed +
                                            Action.UnsubscribeFromEligibilityTriggers
                                    }
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.NotYetEligible -> {
                                        // Keeps waiting in Bound for a later eligibility item.
                                        s.noAction()
                                    }
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.Eligible -> {
                                        // A fresh Hidden has a null lastDisplayedTimestamp, so the
                                        // first display after becoming eligible always passes the
                                        // cooldown check.
                                        State.Hidden(s.channelDetails) +
                                            Action.AttachView +
                                            Action.SubscribeForDisplayTriggers(s.channelDetails.channelId)
                                    }
                                }
                            }
                            // Bound has no display-trigger subscription, so only the eligibility
                            // stream is paused here. Hidden and Displayed pause both streams.
                            Event.PauseEligibilityTriggersSubscriptions -> {
                                s + Action.UnsubscribeFromEligibilityTriggers
                            }
                            // Restarts the eligibility stream after onActive. Before bind, the
                            // state is Initialized and this event is dropped instead.
                            Event.ResumeEligibilityTriggersSubscriptions -> {
                                s + Action.SubscribeForEligibilityTriggers(
                                    channelId = s.channelDetails.channelId,
                                    channelName = s.channelDetails.channelName
                                )
                            }
                            else -> s.noAction()
                        }
                    }
                    is State.Hidden -> {
                        when (event) {
                            is Event.DisplayOverlayRequested,
                            is Event.OverlayDisplayTriggerReceived -> {
                                // The same clock reading is used for the cooldown check and stored
                                // as displayedTimestamp, so the next cooldown is measured from
                                // exactly this moment.
                                val currentTimeInMillis = coreDateUtil.getCurrentTimeInMillis()
                                val activeExperimentVariantCooldownRulesAllowOverlayToBeDisplayed =
                                    canDisplayOverlayBasedOnActiveVariantCooldownRules(
                                        event,
                                        currentTimeInMillis,
                                        s.lastDisplayedTimestamp
                                    )
                                // A blocked trigger is dropped rather than queued, so only a later
                                // trigger that arrives after the cooldown shows the overlay.
                                if (activeExperimentVariantCooldownRulesAllowOverlayToBeDisplayed) {
                                    // The new id ties UPSELL_LOADED to whichever dismiss or
                                    // subscribe event later closes this same showing.
                                    val newUpsellId = tracker.generateUpsellId()
                                    State.Displayed(
                                        newUpsellId,
                                        s.channelDetails,
                                        currentTimeInMillis
                                    ) +
                                        Action.ScheduleAutomaticDismissAfterDisplay +
                                        Action.SendTrackingEvent(
                                            TheatreOverlaySubscribeButtonTracker.TrackingEvent.UPSELL_LOADED,
                                            newUpsellId
                                        )
                                } else {
                                    s.noAction()
                                }
                            }
                            is Event.OverlayEligibilityTriggerReceived -> {
                                when (event.eligibility) {
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.Ineligible -> {
                                        // Tears down the view and both streams, leaving the
                                        // overlay off until a new bind.
                                        State.NotEligibleToBeDisplayed +
                                            Action.DetachView +
                                            Action.UnsubscribeFromEligibilityTriggers +
                                            Action.UnsubscribeFromDisplayTriggers
                                    }
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.NotYetEligible -> {
                                        // The eligibility stream keeps running, so a later
                                        // Eligible re-enters Hidden with a null
                                        // lastDisplayedTimestamp and the cooldown history cleared.
                                        State.Bound(s.channelDetails) +
                                            Action.DetachView +
                                            Action.UnsubscribeFromDisplayTriggers
                                    }
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.Eligible -> {
                                        s.noAction()
                                    }
                                }
                            }
                            // Both streams are paused because Hidden depends on display triggers
                            // as well as eligibility.
                            Event.PauseEligibilityTriggersSubscriptions -> {
                                s +
                                    Action.UnsubscribeFromEligibilityTriggers +
                                    Action.UnsubscribeFromDisplayTriggers
                            }
                            // Re-subscribes both streams so that Hidden keeps receiving display
                            // triggers after onActive.
                            Event.ResumeEligibilityTriggersSubscriptions -> {
                                s +
                                    Action.SubscribeForEligibilityTriggers(
                                        channelId = s.channelDetails.channelId,
                                        channelName = s.channelDetails.channelName
                                    ) +
                                    Action.SubscribeForDisplayTriggers(
                                        channelId = s.channelDetails.channelId
                                    )
                            }
                            else -> s.noAction()
                        }
                    }
                    is State.Displayed -> {
                        when (event) {
                            Event.DismissTimerTriggered -> {
                                // Every close path carries displayedTimestamp into Hidden, so the
                                // cooldown runs from when the overlay appeared rather than when it
                                // closed; a showing that started at minute 0 is measured from
                                // minute 0 even if it closed at 0:15.
                                State.Hidden(
                                    s.channelDetails,
                                    s.displayedTimestamp
                                ) +
                                    Action.CancelAutomaticDismissTriggers +
                                    Action.SendTrackingEvent(
                                        TheatreOverlaySubscribeButtonTracker.TrackingEvent.TRACKING_DISMISSES_AFTER_TIMEOUT,
                                        s.trackingUpsellId
                                    )
                            }
                            // Same transition as the timer path; only the tracking event differs.
                            Event.View.DismissClicked -> {
                                State.Hidden(
                                    s.channelDetails,
                                    s.displayedTimestamp
                                ) +
                                    Action.CancelAutomaticDismissTriggers +
                                    Action.SendTrackingEvent(
                                        TheatreOverlaySubscribeButtonTracker.TrackingEvent.USER_CLICKS_DISMISS_ICON,
                                        s.trackingUpsellId
                                    )
                            }
                            Event.View.SwipedDown -> {
                                State.Hidden(
                                    s.channelDetails,
                                    s.displayedTimestamp
                                ) +
                                    Action.CancelAutomaticDismissTriggers +
                                    Action.SendTrackingEvent(
                                        TheatreOverlaySubscribeButtonTracker.TrackingEvent.USER_SWIPES_DOWN_TO_DISMISS,
                                        s.trackingUpsellId
                                    )
                            }
                            // Subscribing also hides the overlay. The timer is disposed inside
                            // NotifyChannelSubscriptionRequested rather than by
                            // CancelAutomaticDismissTriggers.
                            Event.View.SubscribeClicked -> {
                                State.Hidden(
                                    s.channelDetails,
                                    s.displayedTimestamp
                                ) +
                                    Action.NotifyChannelSubscriptionRequested(
                                        channelId = s.channelDetails.channelId
                                    ) +
                                    Action.SendTrackingEvent(
                                        TheatreOverlaySubscribeButtonTracker.TrackingEvent.USER_CLICKS_SUBSCRIBE,
                                        s.trackingUpsellId
                                    )
                            }
                            is Event.OverlayEligibilityTriggerReceived -> {
                                when (val eligibility = event.eligibility) {
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.Ineligible -> {
                                        // Same teardown as from Hidden. The visible overlay is
                                        // removed through DetachView without sending a dismiss
                                        // tracking event.
                                        State.NotEligibleToBeDisplayed +
                                            Action.DetachView +
                                            Action.UnsubscribeFromEligibilityTriggers +
                                            Action.UnsubscribeFromDisplayTriggers
                                    }
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.NotYetEligible -> {
                                        // Drops back to Bound while the overlay is shown. The
                                        // dismiss timer is not cancelled here, and if it still
                                        // fires, Bound ignores DismissTimerTriggered.
                                        val addToCart = mutableListOf<Action>(
                                            Action.DetachView,
                                            Action.UnsubscribeFromDisplayTriggers
                                        )
                                        // Only a NotYetEligible caused by the PiP rules is
                                        // tracked, using this showing's upsell id. Other
                                        // NotYetEligible reasons send no tracking event.
                                        if (eligibility.isFailingPipEligibilityRules) {
                                            addToCart.add(
                                                Action.SendTrackingEvent(
                                                    TheatreOverlaySubscribeButtonTracker.TrackingEvent.DISMISSED_DUE_TO_PIP_MODE,
                                                    s.trackingUpsellId
                                                )
                                            )
                                        }
                                        // with takes its actions as varargs, so the list is
                                        // spread, which keeps DetachView and the unsubscribe ahead
                                        // of the optional tracking action.
                                        State.Bound(s.channelDetails).with(*addToCart.toTypedArray())
                                    }
                                    is TheatreOverlaySubscribeButtonEligibilityFetcher.Eligibility.Eligible -> {
                                        s.noAction()
                                    }
                                }
                            }
                            // Pausing while shown leaves the overlay and its dismiss timer in
                            // place; only the streams stop.
                            Event.PauseEligibilityTriggersSubscriptions -> {
                                s +
                                    Action.UnsubscribeFromEligibilityTriggers +
                                    Action.UnsubscribeFromDisplayTriggers
                            }
                            // Resuming while shown re-creates both streams. The dismiss timer is
                            // not touched.
                            Event.ResumeEligibilityTriggersSubscriptions -> {
                                s +
                                    Action.SubscribeForEligibilityTriggers(
                                        channelId = s.channelDetails.channelId,
                                        channelName = s.channelDetails.channelName
                                    ) +
                                    Action.SubscribeForDisplayTriggers(
                                        channelId = s.channelDetails.channelId
                                    )
                            }
                            else -> s.noAction()
                        }
                    }
                    // Before bind and after ineligibility, every event except ChannelUpdated is
                    // dropped here.
                    State.Initialized,
                    State.NotEligibleToBeDisplayed -> s.noAction()
                }
            }
        }
    )

    /**
     * The provider is consulted only on first access, which happens only in attach and only when
     * the debug config is enabled.
     */
    private val theatreFullScreenSubscribeDialogDebugPresenter: TheatreOverlaySubscribeButtonDebugPresenter by lazy {
        theatreOverlaySubscribeButtonDebugPresenterProvider.get()
    }

    /**
     * Outside code subscribes here to receive the Subscribe events pushed by
     * NotifyChannelSubscriptionRequested.
     */
    val eventObserver: Flowable<SubscribeEvent> = eventDispatcher.eventObserver()

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        // Rendering is driven by pairs of view delegate and state. distinctUntilChanged skips a
        // pair equal to the previous one, which relies on data-class and object equality of the
        // states.
        viewAndStateObserver()
            .distinctUntilChanged()
            .directSubscribe { (viewDelegate, state) ->
                viewDelegate.render(state)
            }
        // adsStateProvider is registered for this presenter's lifecycle events, and the same
        // instance is passed into the eligibility fetcher.
        registerInternalObjectForLifecycleEvents(adsStateProvider)
    }

    override fun onActive() {
        super.onActive()
        // Runs after super so the INACTIVE-scoped eligibility handle is re-created once the
        // presenter is active again.
        stateMachine.pushEvent(Event.ResumeEligibilityTriggersSubscriptions)
    }

    override fun onInactive() {
        super.onInactive()
        // Disposes the streams through the reducer so the state keeps its data and Resume can
        // rebuild the same subscriptions.
        stateMachine.pushEvent(Event.PauseEligibilityTriggersSubscriptions)
    }

    override fun attach(viewDelegate: TheatreOverlaySubscribeButtonViewDelegate) {
        super.attach(viewDelegate)

        // The subscription is tied to VIEW_DETACHED, so each attach creates a fresh one, and view
        // events go straight into the state machine.
        viewEventObserver()
            .directSubscribe(DisposeOn.VIEW_DETACHED) { viewEvent -> stateMachine.pushEvent(viewEvent) }

        if (buildConfigUtil.isDebugConfigEnabled()) {
            theatreFullScreenSubscribeDialogDebugPresenter.eventObserver
                .directSubscribe(DisposeOn.VIEW_DETACHED) { debugEvent ->
                    if (debugEvent is TheatreOverlaySubscribeButtonDebugPresenter.TheatreOverlaySubscribeButtonDebugEvent.ShowTheatreOverlaySubscribeButton) {
                        // Bypasses the cooldown check, but only takes effect while the state is
                        // Hidden.
                        stateMachine.pushEvent(Event.DisplayOverlayRequested)
                    }
                }
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // The Unit feeds the stream that subscribeForOverlayEligibilityTriggers hands to the
        // eligibility fetcher, so eligibility can be re-evaluated after a configuration change.
        configurationChangesEventDispatcher.pushEvent(Unit)
    }

    fun bind(channelDetails: ChannelDetails) {
        // May be called again for another channel; ChannelUpdated is handled in every state.
        stateMachine.pushEvent(Event.ChannelUpdated(channelDetails))
    }

    private fun subscribeForOverlayEligibilityTriggers(channelId: Int, channelName: String) {
        // Each eligibility item becomes an OverlayEligibilityTriggerReceived event. The fetcher
        // also receives the configuration-change observer and the ads state provider as inputs.
        overlayEligibilityTriggersDisposable = eligibilityFetcher
            .observeEligibilityTriggers(
                channelId,
                channelName,
                configurationChangesEventDispatcher.eventObserver(),
                adsStateProvider
            )
            .async()
            .subscribe { eligibility ->
                stateMachine.pushEvent(
                    Event.OverlayEligibilityTriggerReceived(
                        eligibility
                    )
                )
            }
    }

    private fun subscribeForOverlayDisplayTriggers(channelId: Int) {
        // Every item, whatever its value, becomes OverlayDisplayTriggerReceived, and the reducer
        // decides whether it shows anything.
        overlayDisplayTriggersDisposable = displayTriggersFetcher
            .observeDisplayTriggers(channelId)
            .subscribe {
                stateMachine.pushEvent(Event.OverlayDisplayTriggerReceived)
            }
    }

    private fun onDismissTimerTriggered() {
        stateMachine.pushEvent(Event.DismissTimerTriggered)
    }

    /**
     * Returns false only when none of the bypasses apply and fewer than 16 whole minutes have
     * passed, because toMinutes truncates. For example, with a last display at 1,000,000 ms and
     * now at 1,959,999 ms, the gap is 15 minutes and the result is false under
     * CHAT_ACTIVITY_INCREASED; at 1,960,000 ms it is 16 minutes and the result is true.
     */
    private fun canDisplayOverlayBasedOnActiveVariantCooldownRules(
        event: Event,
        currentTimeInMillis: Long,
        lastDisplayedTimestamp: Long?
    ) = when {
        // Debug requests skip the cooldown; it only applies to the chat activity variant.
        (
            event is Event.DisplayOverlayRequested
                || lastDisplayedTimestamp == null
                || experiment.getCurrentExperimentVariant() != TheatreOverlaySubscribeButtonExperimentVariants.CHAT_ACTIVITY_INCREASED
                || TimeUnit.MILLISECONDS.toMinutes(
                currentTimeInMillis - lastDisplayedTimestamp
            ) > 15
            ) -> true
        else -> false
    }
}
