/*
 * Turns ad playback signals into pixel requests and ad analytics calls through a presenter state
 * machine. Public report and update methods push events, and processStateUpdate folds each event
 * into the current state, sometimes adding a TrackEvent action. The action handler requests every
 * pixel URL in that action and then forwards the tracking event to the AdTracker. State stays
 * Inactive until setPixelTrackableSource supplies a PixelTrackable, and until then most events are
 * dropped. Quartile pixels come from playback-time updates: whenever the computed Position
 * changes, the milestone of the position being left is reported.
 */
package tv.twitch.android.shared.ads.tracking

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.shared.ads.models.PixelTrackable
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError
import tv.twitch.android.shared.ads.pub.PixelTrackingClient
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent

/**
 * The pixel client is not kept as a field; only the state machine's action lambda captures it.
 */
class EventReporterKt @Inject constructor(
    pixelTrackingClient: PixelTrackingClient,
    private val adTracker: AdTracker
) : RxPresenter<EventReporterKt.State, BaseViewDelegate>() {
    /**
     * The click type chooses only the analytics event; both kinds fire the same
     * pixelClickTrackingUrls.
     */
    sealed class ClickThroughType {
        object VideoAd : ClickThroughType()
        object AudioCompanionAd : ClickThroughType()
    }

    /**
     * The playback bucket the ad is in right now, set by getPositionFromSecondsPlayed. Each
     * bucket's event is reported when playback leaves it, so FIRST_QUARTILE means the first
     * quartile has not yet been passed.
     */
    enum class Position {
        IMPRESSION,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        FOURTH_QUARTILE,
        COMPLETED;

        /**
         * FOURTH_QUARTILE and COMPLETED both map to COMPLETE, because leaving FOURTH_QUARTILE is
         * the point at which the ad finishes.
         */
        fun toTrackingEvent(): TrackingEvents.Event {
            return when (this) {
                IMPRESSION -> TrackingEvents.Event.IMPRESSION
                FIRST_QUARTILE -> TrackingEvents.Event.FIRST_QUARTILE
                MIDPOINT -> TrackingEvents.Event.MIDPOINT
                THIRD_QUARTILE -> TrackingEvents.Event.THIRD_QUARTILE
                FOURTH_QUARTILE -> TrackingEvents.Event.COMPLETE
                COMPLETED -> TrackingEvents.Event.COMPLETE
            }
        }
    }

    sealed class State : PresenterState {
        data class Inactive(override val availabilityComponent: AvailabilityComponent? = null) : State()

        /**
         * elapsedDuration is in the same unit as PixelTrackable.duration, since the two are
         * divided to find the Position. isCompleted becomes true only once a seconds update
         * reaches the COMPLETED position.
         */
        data class Active(
            val position: Position,
            val pixelTrackable: PixelTrackable,
            val elapsedDuration: Float,
            val isCompleted: Boolean = false,
            override val availabilityComponent: AvailabilityComponent? = null
        ) : State()

        /**
         * Every transition copies this component forward so that each TrackEvent can carry it to
         * the impression analytics call.
         */
        abstract val availabilityComponent: AvailabilityComponent?
    }

    sealed class Event : StateUpdateEvent {
        data class NewPixelTrackable(val pixelTrackable: PixelTrackable, val secondsPlayed: Int) : Event()
        data class OnTrackingEvent(val trackingEvent: TrackingEvents.Event) : Event()
        data class OnCompanionAdTrackingEvent(val trackingEvent: TrackingEvents.Event) : Event()
        data class OnClickThroughTrackingEvent(val clickThroughType: ClickThroughType) : Event()
        data class OnError(val vastError: VASTError) : Event()
        data class OnErrorWithUrls(val vastError: VASTError, val errorUrls: List<String>) : Event()
        data class UpdateSecondsPlayed(val secondsPlayed: Float) : Event()
        data class AttachAvailabilityComponent(val availabilityComponent: AvailabilityComponent) : Event()
    }

    sealed class Action : PresenterAction {
        /**
         * Each URL in pixelUrls is requested separately, while trackingEvent goes to AdTracker
         * even when pixelUrls is empty.
         */
        data class TrackEvent(val pixelUrls: List<String>, val trackingEvent: TrackingEvents.Event, val availabilityComponent: AvailabilityComponent?) : Action()
    }

    /**
     * Only the two error-code placeholders are substituted, in raw and percent-encoded form, by
     * replaceMacrosInPixelUrl.
     */
    private enum class URLMacros(val macro: String) {
        ERROR_CODE("[ERRORCODE]"),
        ERROR_CODE_ENCODED("%5BERRORCODE%5D"),
        TIME_STAMP("{{timestamp}}"),
        EVENT_TYPE("{{eventtype}}"),
    }

    private val stateMachine = StateMachine(
        initialState = State.Inactive(),
        action = {
            if (it is Action.TrackEvent) {
                val pixelUrls = it.pixelUrls
                pixelUrls.forEach {
                    // Both callbacks are empty, so a failed pixel request changes no state and
                    // does not stop the remaining URLs.
                    asyncSubscribe(pixelTrackingClient.trackPixel(it), {}, {})
                }
                trackSpadeEvents(it.trackingEvent, it.availabilityComponent)
            }
        },
        stateUpdate = ::processStateUpdate
    )

    init {
        // Pushed events reach processStateUpdate only after the state machine has been registered
        // with the presenter.
        registerStateMachine(stateMachine)
    }

    fun processStateUpdate(state: State, event: Event): StateAndAction<State, Action> {
        return when (state) {
            is State.Inactive -> {
                // Without a PixelTrackable there are no URLs to look up, so only events that need
                // none are handled here. These are a new source, error reports that bring their
                // own URLs, and attaching the component. Reports, seconds updates and plain errors
                // are ignored.
                when (event) {
                    is Event.NewPixelTrackable -> calculateActiveStateBasedOnSecondsPlayed(
                        event,
                        state.availabilityComponent
                    )

                    is Event.OnErrorWithUrls -> trackPixelErrorsWithUrls(state, event)

                    is Event.AttachAvailabilityComponent -> noAction(state.copy(availabilityComponent = event.availabilityComponent))

                    else -> noAction(state)
                }
            }

            is State.Active -> {
                // This when has no else, so adding an Event subtype forces a decision here at
                // compile time.
                when (event) {
                    is Event.NewPixelTrackable -> calculateActiveStateBasedOnSecondsPlayed(
                        event,
                        state.availabilityComponent
                    )

                    is Event.UpdateSecondsPlayed -> incrementPlaybackTimeAndTrackPixels(state, event.secondsPlayed)
                    is Event.OnTrackingEvent -> firePixelsForEvent(state, event)
                    is Event.OnCompanionAdTrackingEvent -> fireCompanionAdPixelsForEvent(state, event)
                    is Event.OnClickThroughTrackingEvent -> fireClickThroughPixels(state, event.clickThroughType)
                    is Event.OnError -> trackPixelErrors(state, event)
                    is Event.OnErrorWithUrls -> trackPixelErrorsWithUrls(state, event)

                    is Event.AttachAvailabilityComponent -> noAction(state.copy(availabilityComponent = event.availabilityComponent))
                }
            }
        }
    }

    /**
     * Only the impression call receives the availability component. START, MUTE, PAUSE, ERROR and
     * the other events not listed send no analytics.
     */
    private fun trackSpadeEvents(event: TrackingEvents.Event, availabilityComponent: AvailabilityComponent?) {
        when (event) {
            TrackingEvents.Event.IMPRESSION -> {
                adTracker.trackAdImpression(availabilityComponent)
            }
            TrackingEvents.Event.FIRST_QUARTILE -> {
                adTracker.trackAdQuartileEvent(CompletionRate.FirstQuartile)
            }
            TrackingEvents.Event.MIDPOINT -> {
                adTracker.trackAdQuartileEvent(CompletionRate.Midpoint)
            }
            TrackingEvents.Event.THIRD_QUARTILE -> {
                adTracker.trackAdQuartileEvent(CompletionRate.ThirdQuartile)
            }
            TrackingEvents.Event.COMPLETE -> {
                adTracker.trackAdQuartileEvent(CompletionRate.Finish)
            }
            TrackingEvents.Event.CLICK_THROUGH -> {
                adTracker.trackAdClick()
            }
            TrackingEvents.Event.COMPANION_CREATIVE_VIEW -> {
                adTracker.trackCompanionAdImpression()
            }
            TrackingEvents.Event.COMPANION_CLICK_THROUGH -> {
                adTracker.trackCompanionAdClick()
            }
            else -> {
                // no op
            }
        }
    }

    /**
     * Calling this again mid-ad replaces the source and rebuilds Active from scratch, which resets
     * isCompleted to false.
     */
    fun setPixelTrackableSource(pixelTrackable: PixelTrackable, secondsPlayed: Int) {
        stateMachine.pushEvent(Event.NewPixelTrackable(pixelTrackable, secondsPlayed))
    }

    private fun calculateActiveStateBasedOnSecondsPlayed(
        newPixelTrackable: Event.NewPixelTrackable,
        availabilityComponent: AvailabilityComponent?
    ): StateAndAction<State, Action> {
        // With zero seconds played the state starts at IMPRESSION, so the first later update fires
        // the impression pixels. A non-zero start, for example 10 of 30 seconds (ratio 0.33),
        // begins at MIDPOINT, and no impression is ever reported for that source.
        val elapsedDuration = newPixelTrackable.secondsPlayed.toFloat()
        val position = if (elapsedDuration == 0f) {
            Position.IMPRESSION
        } else {
            getPositionFromSecondsPlayed(elapsedDuration, newPixelTrackable.pixelTrackable.duration)
        }
        return noAction(
            State.Active(
                position,
                newPixelTrackable.pixelTrackable,
                elapsedDuration,
                availabilityComponent = availabilityComponent
            )
        )
    }

    /**
     * The seconds value is absolute playback time, not a delta; it replaces elapsedDuration.
     * Worked example, duration 30: from IMPRESSION, an update at 5 gives ratio 0.17,
     * FIRST_QUARTILE, and fires IMPRESSION. An update at 8 gives 0.27, MIDPOINT, and fires
     * FIRST_QUARTILE. An update at 30 gives COMPLETED and fires COMPLETE.
     */
    private fun incrementPlaybackTimeAndTrackPixels(
        already: State.Active,
        seconsPlayed: Float
    ): StateAndAction<State, Action> {
        val currentPosition = getPositionFromSecondsPlayed(seconsPlayed, already.pixelTrackable.duration)
        val completed = currentPosition == Position.COMPLETED
        val updatedState = already.copy(
            position = currentPosition,
            elapsedDuration = seconsPlayed,
            isCompleted = completed
        )

        // Leaving a position reports the milestone of the position that was just passed
        val action = if (currentPosition != already.position) {
            // Only one event is fired per update. Jumping from FIRST_QUARTILE straight to 0.67
            // reports FIRST_QUARTILE and never MIDPOINT.
            val trackingEvent = already.position.toTrackingEvent()
            Action.TrackEvent(
                if (trackingEvent == TrackingEvents.Event.IMPRESSION) {
                    // Impression URLs are kept in their own list rather than looked up by event
                    // type.
                    already.pixelTrackable.pixelImpressionUrls
                } else {
                    already.pixelTrackable.getPixelUrlsForEventType(already.position.toTrackingEvent())
                },
                trackingEvent,
                availabilityComponent = already.availabilityComponent
            )
        } else {
            // When the position is unchanged no action is produced, so repeated updates inside one
            // bucket fire nothing.
            null
        }
        return updatedState + action
    }

    private fun getPositionFromSecondsPlayed(secondsPlayed: Float, duration: Float): Position {
        // A zero duration makes the ratio Infinity, or NaN at zero seconds. Every comparison below
        // then fails, so the result is COMPLETED.
        val ratio = secondsPlayed / duration
        return when {
            ratio < 0.25f -> Position.FIRST_QUARTILE
            ratio < 0.5f -> Position.MIDPOINT
            ratio < 0.75f -> Position.THIRD_QUARTILE
            ratio < 1f -> Position.FOURTH_QUARTILE
            else -> {
                Position.COMPLETED
            }
        }
    }

    private fun firePixelsForEvent(already: State.Active, trackingEvent: Event.OnTrackingEvent): StateAndAction<State, Action> {
        return when {
            // When progress has already reached COMPLETED, the COMPLETE pixels went out on leaving
            // FOURTH_QUARTILE. A later reportComplete therefore only pins the state, firing no
            // pixels or analytics.
            trackingEvent.trackingEvent == TrackingEvents.Event.COMPLETE && already.isCompleted ->
                noAction(already.copy(position = Position.COMPLETED, elapsedDuration = 1f))
            else -> already + Action.TrackEvent(
                already.pixelTrackable.getPixelUrlsForEventType(trackingEvent.trackingEvent),
                trackingEvent.trackingEvent,
                availabilityComponent = already.availabilityComponent
            )
        }
    }

    private fun fireCompanionAdPixelsForEvent(
        already: State.Active,
        trackingEvent: Event.OnCompanionAdTrackingEvent
    ): StateAndAction<State, Action> {
        // Companion URLs come from their own lookup on the PixelTrackable, apart from the main
        // ad's event URLs.
        return already + Action.TrackEvent(
            already.pixelTrackable.getCompanionAdPixelUrlsForEventType(trackingEvent.trackingEvent),
            trackingEvent.trackingEvent,
            availabilityComponent = already.availabilityComponent
        )
    }

    private fun fireClickThroughPixels(already: State.Active, clickThroughType: ClickThroughType): StateAndAction<State, Action> {
        // Every type other than VideoAd counts as a companion click, which maps to
        // trackCompanionAdClick instead of trackAdClick.
        val event = if (clickThroughType is ClickThroughType.VideoAd) {
            TrackingEvents.Event.CLICK_THROUGH
        } else {
            TrackingEvents.Event.COMPANION_CLICK_THROUGH
        }
        return already + Action.TrackEvent(
            already.pixelTrackable.pixelClickTrackingUrls,
            event,
            availabilityComponent = already.availabilityComponent
        )
    }

    private fun trackPixelErrors(already: State.Active, error: Event.OnError): StateAndAction<State, Action> {
        // Error URLs get the error code filled in. For example, a URL with "[ERRORCODE]" and
        // errorCode 405 becomes a URL with "405".
        val pixelUrls = already.pixelTrackable.pixelErrorUrls
        return already + Action.TrackEvent(
            replaceMacrosInPixelUrl(pixelUrls, error.vastError),
            TrackingEvents.Event.ERROR,
            availabilityComponent = already.availabilityComponent
        )
    }

    /**
     * This takes any State because the URLs arrive with the event, so it also works while
     * Inactive; the state itself is returned unchanged.
     */
    private fun trackPixelErrorsWithUrls(already: State, error: Event.OnErrorWithUrls): StateAndAction<State, Action> {
        return already + Action.TrackEvent(
            replaceMacrosInPixelUrl(error.errorUrls, error.vastError),
            TrackingEvents.Event.ERROR,
            availabilityComponent = already.availabilityComponent
        )
    }

    private fun replaceMacrosInPixelUrl(pixelUrls: List<String>, error: VASTError): List<String> =
        pixelUrls.map {
            // URLs without either placeholder pass through unchanged, and a URL holding both gets
            // both replaced.
            it.replace(URLMacros.ERROR_CODE.macro, error.errorCode.toString())
                .replace(URLMacros.ERROR_CODE_ENCODED.macro, error.errorCode.toString())
        }

    /**
     * Has an effect only while Active; each call may fire at most one quartile milestone.
     */
    fun updateSecondsPlayed(updatedPlaybackTime: Float) {
        stateMachine.pushEvent(Event.UpdateSecondsPlayed(updatedPlaybackTime))
    }

    fun reportStart() {
        // START pixels fire through firePixelsForEvent, but trackSpadeEvents sends no analytics
        // for START.
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.START))
    }

    fun reportClickThrough(clickThroughType: ClickThroughType) {
        stateMachine.pushEvent(Event.OnClickThroughTrackingEvent(clickThroughType))
    }

    fun reportComplete() {
        // Before progress reaches COMPLETED this fires COMPLETE pixels and the Finish quartile
        // analytics; afterwards it only marks the state.
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.COMPLETE))
    }

    fun reportMute() {
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.MUTE))
    }

    fun reportUnmute() {
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.UNMUTE))
    }

    fun reportPause() {
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.PAUSE))
    }

    fun reportResume() {
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.RESUME))
    }

    fun reportBufferingStart() {
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.BUFFERING_START))
    }

    fun reportBufferingEnd() {
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.BUFFERING_END))
    }

    fun reportCreativeView() {
        stateMachine.pushEvent(Event.OnTrackingEvent(TrackingEvents.Event.CREATIVE_VIEW))
    }

    fun reportCompanionAdCreativeView() {
        // Uses the companion URL lookup, and COMPANION_CREATIVE_VIEW leads to
        // trackCompanionAdImpression.
        stateMachine.pushEvent(Event.OnCompanionAdTrackingEvent(TrackingEvents.Event.COMPANION_CREATIVE_VIEW))
    }

    fun reportError(vastError: VASTError) {
        // Ignored while Inactive, because the error URLs come from the current PixelTrackable.
        stateMachine.pushEvent(Event.OnError(vastError))
    }

    fun reportErrorWithUrls(vastError: VASTError, errorUrls: List<String>) {
        stateMachine.pushEvent(Event.OnErrorWithUrls(vastError, errorUrls))
    }

    fun attachAvailabilityComponent(availabilityComponent: AvailabilityComponent) {
        // Works in either state and survives later source changes, since
        // calculateActiveStateBasedOnSecondsPlayed copies the component into the new Active state.
        stateMachine.pushEvent(Event.AttachAvailabilityComponent(availabilityComponent))
    }
}
