/*
 * Tracks OM SDK viewability sessions for video ads. Each public call pushes a StateEvent into one
 * StateUpdater, which moves between Inactive and AdSessionActive. A side-effect subscriber then
 * reacts on the main thread to each transition, using the resulting state and the event. Those
 * reactions register views, forward playback tracking events to the per-ad media and ad event
 * objects, and finish or clear sessions. initializeAdSession must come first: until a session
 * manager is in state, start, tracking, player-state and click events cause no OM SDK calls.
 */
package com.amazon.ads.video.viewability

import android.view.View
import androidx.annotation.VisibleForTesting
import com.amazon.ads.video.R
import com.amazon.ads.video.RequestBuilder
import com.iab.omid.library.amazon.adsession.media.InteractionType
import com.iab.omid.library.amazon.adsession.media.MediaEvents
import com.iab.omid.library.amazon.adsession.media.PlayerState
import com.iab.omid.library.amazon.adsession.media.VastProperties
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.AdViewabilityModel
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.BUFFERING_END
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.BUFFERING_START
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.COMPLETE
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.FIRST_QUARTILE
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.IMPRESSION
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.MIDPOINT
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.PAUSE
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.RESUME
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.START
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents.Event.THIRD_QUARTILE
import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError
import tv.twitch.android.util.Logger

/**
 * Presenter with no view of its own. Its state is only the session bookkeeping, and all OM SDK
 * work happens in the side-effect handlers registered in init.
 */
class AdViewabilitySessionTracker @Inject constructor(
    private val omSdkFactory: OmSdkFactory,
    private val playerStateCalculator: OmSdkPlayerStateCalculator,
    private val clientViewabilityTracker: ClientViewabilityTracker,
) : RxPresenter<AdViewabilitySessionTracker.State, BaseViewDelegate>() {

    /**
     * Inputs to the state updater. Apart from PlayerStateUpdated and AdSessionEnded, which this
     * class pushes itself, each event comes from exactly one public method below.
     */
    sealed class StateEvent : StateUpdateEvent {
        /**
         * Builds a fresh AdSessionActive from either state. Obstructions and player state are
         * kept, but activeAdId resets to null.
         */
        data class AdSessionCreated(
            val adSessionManager: AdViewabilitySessionManager,
            val position: RequestBuilder.AdBreakPosition,
        ) : StateEvent()

        data class AdSessionStarted(val view: View, val adModel: AdViewabilityModel) : StateEvent()
        object AdSessionEnded : StateEvent()
        data class FriendlyObstructionsRegistered(val friendlyObstructions: List<Obstruction>) : StateEvent()
        data class PlayerStateUpdated(val playerState: PlayerState) : StateEvent()
        data class OnTrackingEvent(val event: Event, val adModel: AdViewabilityModel) : StateEvent()
        object OnFatalError : StateEvent()
        object OnDestroy : StateEvent()
        object ClickThroughReported : StateEvent()
    }

    sealed class State : PresenterState {
        /**
         * Holds the obstructions registered before a session exists, so they carry into the next
         * AdSessionActive.
         */
        data class Inactive(val friendlyObstructions: Set<Obstruction> = setOf(), val playerState: PlayerState? = null) : State()
        /**
         * activeAdId is set by AdSessionStarted and is read only when a fatal error occurs, to
         * choose which OM session to finish.
         */
        data class AdSessionActive(
            val adSessionManager: AdViewabilitySessionManager,
            val friendlyObstructions: Set<Obstruction>,
            val position: RequestBuilder.AdBreakPosition,
            val activeAdId: String? = null,
            val playerState: PlayerState? = null,
        ) : State()
    }

    /**
     * Pure transition function, with no side effects here. Events not matched leave the state
     * unchanged but still reach the side-effect observer, which is how tracking and click-through
     * events act. AdSessionEnded and OnDestroy both return a default Inactive, so any registered
     * obstructions are discarded at that point.
     */
    private val stateUpdater = object : StateUpdater<State, StateEvent>(State.Inactive()) {
        override fun processStateUpdate(currentState: State, updateEvent: StateEvent): State {
            return when (currentState) {
                is State.Inactive -> when (updateEvent) {
                    is StateEvent.AdSessionCreated -> {
                        State.AdSessionActive(
                            updateEvent.adSessionManager,
                            currentState.friendlyObstructions,
                            updateEvent.position,
                            playerState = currentState.playerState
                        )
                    }
                    is StateEvent.FriendlyObstructionsRegistered -> {
                        // Set union, so an obstruction registered twice (by equals) is stored
                        // once. For example, {A} plus [A, B] gives {A, B}.
                        currentState.copy(friendlyObstructions = currentState.friendlyObstructions + updateEvent.friendlyObstructions)
                    }
                    else -> {
                        // Every other event, including AdSessionStarted, PlayerStateUpdated and
                        // tracking events, leaves Inactive as it is. Their side effects require
                        // AdSessionActive, so they are dropped.
                        currentState
                    }
                }
                is State.AdSessionActive -> when (updateEvent) {
                    is StateEvent.FriendlyObstructionsRegistered -> {
                        currentState.copy(friendlyObstructions = currentState.friendlyObstructions + updateEvent.friendlyObstructions)
                    }
                    is StateEvent.AdSessionCreated -> {
                        // Re-initializing while active swaps in the new manager and position.
                        // activeAdId starts over as null.
                        State.AdSessionActive(
                            updateEvent.adSessionManager,
                            currentState.friendlyObstructions,
                            updateEvent.position,
                            playerState = currentState.playerState
                        )
                    }
                    is StateEvent.AdSessionStarted -> copyActiveStateWithNewActiveAd(currentState, updateEvent.adModel.adId)
                    is StateEvent.AdSessionEnded -> State.Inactive()
                    is StateEvent.OnDestroy -> State.Inactive()
                    is StateEvent.PlayerStateUpdated -> currentState.copy(playerState = updateEvent.playerState)
                    else -> currentState
                }
            }
        }
    }

    /**
     * Side effects are subscribed before the updater is registered, and are moved onto the Android
     * main thread because they touch Views and OM SDK sessions.
     */
    init {
        stateUpdater.sideEffectObserver
            .observeOn(AndroidSchedulers.mainThread())
            .let { directSubscribe(it) { (previousState, newState, updateEvent) ->
                when {
                    // Only the first matching branch runs. Most branches need the new state to be
                    // AdSessionActive, so they are skipped while Inactive.
                    newState is State.AdSessionActive && updateEvent is StateEvent.AdSessionStarted -> {
                        startAdSessionForVerification(newState, updateEvent.view, updateEvent.adModel)
                    }
                    newState is State.AdSessionActive && updateEvent is StateEvent.PlayerStateUpdated -> {
                        updateMediaEventPlayerStates(newState, updateEvent.playerState)
                    }
                    newState is State.AdSessionActive && updateEvent is StateEvent.OnTrackingEvent -> {
                        handleTrackingEvent(newState, updateEvent.event, updateEvent.adModel)
                    }
                    newState is State.AdSessionActive && updateEvent is StateEvent.ClickThroughReported -> {
                        sendUserInteractionEvent(newState)
                    }
                    // Checked against previousState because OnFatalError never changes the state.
                    // From Inactive it does nothing.
                    updateEvent is StateEvent.OnFatalError -> {
                        handleFatalError(previousState)
                    }
                    // Uses previousState because the new state is Inactive and no longer holds the
                    // manager that must be cleared.
                    previousState is State.AdSessionActive && updateEvent is StateEvent.OnDestroy -> {
                        destroyOmSdkClasses(previousState.adSessionManager)
                    }
                }
            } }

        registerStateUpdater(stateUpdater)

        observePlayerModeChanged()
    }

    private fun observePlayerModeChanged() {
        // Each non-empty player-state value becomes a PlayerStateUpdated event. Empty values are
        // skipped, so the last known state stays.
        playerStateCalculator.observePlayerStateChanges(detachedConfigurationChangedObserver)
            .let { directSubscribe(it) {
                val newState = it.get()
                if (newState != null) {
                    stateUpdater.pushStateUpdate(StateEvent.PlayerStateUpdated(newState))
                }
            } }
    }

    private fun copyActiveStateWithNewActiveAd(activeState: State.AdSessionActive, adId: String?): State {
        return activeState.copy(activeAdId = adId)
    }

    private fun startAdSessionForVerification(newState: State.AdSessionActive, view: View, adModel: AdViewabilityModel) {
        // Null means the manager has no OM session for this ad id, and nothing is started.
        val omServiceState = newState.adSessionManager.getSessionForAdId(adModel.adId)
        if (omServiceState != null) {
            val session = omServiceState.adSession
            try {
                // Order inside the try: the ad view is registered and the event objects are
                // created and stored before start(), and friendly obstructions are added only
                // after start().
                session.registerAdView(view)
                omServiceState.adEvents = omSdkFactory.createAdEvents(session)
                omServiceState.mediaEvents = omSdkFactory.createMediaEvents(session)

                session.start()
                newState.friendlyObstructions.forEach { friendlyObstruction ->
                    friendlyObstruction.view.get()?.let {
                        session.addFriendlyObstruction(
                            it,
                            friendlyObstruction.friendlyObstructionPurpose,
                            null
                        )
                        omServiceState.friendlyObstructionCount += 1
                    }
                }
            } catch (exception: RuntimeException) {
                // Any RuntimeException from view registration, start or obstruction setup is
                // reported here. Steps that already ran are not undone.
                clientViewabilityTracker.trackAdVerificationError(
                    null,
                    203,
                    R.string.failed_to_instantiate_ad_session,
                    exception
                )
            }
        }
    }

    private fun updateMediaEventPlayerStates(newState: State.AdSessionActive, playerState: PlayerState?) {
        // A null player state sends nothing. Each media event has its own try, so one failure is
        // reported and the remaining media events are still updated.
        playerState?.let { state ->
            newState.adSessionManager.forEachMediaEvents { mediaEvent ->
                try {
                    mediaEvent.playerStateChange(state)
                } catch (exception: RuntimeException) {
                    clientViewabilityTracker.trackAdVerificationError(
                        null,
                        202,
                        R.string.om_state_change_error,
                        exception
                    )
                }
            }
        }
    }

    private fun handleTrackingEvent(newState: State.AdSessionActive, event: Event, adModel: AdViewabilityModel) {
        // The manager supplies this ad's media events, ad events and verification properties to
        // the lambda. All OM calls for one tracking event share the single catch below.
        newState.adSessionManager.onMediaAndAdEventsForAd(
            adModel.adId
        ) { mediaEvents, adEvents, adVerifications ->
            try {
                when (event) {
                    START -> {
                        // Declares the ad as non-skippable with autoplay true, at the OM ad-break
                        // position mapped from the session's break position.
                        val vastProperties: VastProperties = VastProperties
                            .createVastPropertiesForNonSkippableMedia(
                                true, newState.position.oMsdkAdBreakPosition
                            )
                        // loaded() is sent before onStartEvent calls mediaEvents.start() for the
                        // same START event.
                        adEvents.loaded(vastProperties)
                        onStartEvent(
                            newState,
                            adModel,
                            mediaEvents,
                            adVerifications
                        )
                    }
                    IMPRESSION -> {
                        Logger.d("$LOG_TAG: sending impression to OM")
                        adEvents.impressionOccurred()
                    }
                    FIRST_QUARTILE -> {
                        Logger.d("$LOG_TAG: sending first quartile to OM")
                        mediaEvents.firstQuartile()
                    }
                    MIDPOINT -> {
                        Logger.d("$LOG_TAG: sending midpoint to OM")
                        mediaEvents.midpoint()
                    }
                    THIRD_QUARTILE -> {
                        Logger.d("$LOG_TAG: sending third quartile to OM")
                        mediaEvents.thirdQuartile()
                    }
                    COMPLETE -> {
                        // Besides completing the media, this finishes the ad's OM session and may
                        // end the whole pod session.
                        onCompleteEvent(
                            newState,
                            adModel,
                            mediaEvents
                        )
                    }
                    PAUSE -> {
                        Logger.d("$LOG_TAG: sending pause to OM")
                        mediaEvents.pause()
                    }
                    RESUME -> {
                        Logger.d("$LOG_TAG: sending resume to OM")
                        mediaEvents.resume()
                    }
                    BUFFERING_START -> {
                        Logger.d("$LOG_TAG: sending buffering start to OM")
                        mediaEvents.bufferStart()
                    }
                    BUFFERING_END -> {
                        Logger.d("$LOG_TAG: sending buffering finish to OM")
                        mediaEvents.bufferFinish()
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            } catch (exception: RuntimeException) {
                // A RuntimeException from any event branch is logged and reported, and the event
                // is not retried.
                Logger.e("$LOG_TAG: Exception while tracking Viewability Measurement Event: ${exception.message}", exception)
                clientViewabilityTracker.trackAdVerificationError(
                    null,
                    201,
                    R.string.viewability_measurement_exception,
                    exception
                )
            }
        }
    }

    private fun handleFatalError(previousState: State) {
        // Only the session of the ad last marked started is finished. Other sessions in the
        // manager stay open, and the state remains AdSessionActive.
        if (previousState is State.AdSessionActive && previousState.activeAdId != null) {
            previousState.adSessionManager.getSessionForAdId(previousState.activeAdId)?.adSession?.finish()
        }
    }

    @VisibleForTesting
    internal fun onStartEvent(
        activeState: State.AdSessionActive,
        adModel: AdViewabilityModel,
        mediaEvents: MediaEvents,
        adVerifications: List<ViewabilityProperties>
    ) {
        // Marks this ad as the manager's active session, which is where later click-through
        // interactions are sent.
        activeState.adSessionManager.setActiveAdSession(adModel.adId)
        // Starts media tracking with the ad's viewability duration and a player volume of 1f.
        mediaEvents.start(adModel.viewabilityDuration, 1f)
        for (adVerification in adVerifications) {
            clientViewabilityTracker.trackAdVerificationStarted(adVerification)
        }
    }

    @VisibleForTesting
    internal fun onCompleteEvent(
        activeState: State.AdSessionActive,
        adModel: AdViewabilityModel,
        mediaEvents: MediaEvents
    ) {
        Logger.d("$LOG_TAG: sending complete to OM")
        mediaEvents.complete()
        // Completion is reported to OM before the session is finished, since onAdEnded closes it.
        onAdEnded(activeState, adModel)
    }

    private fun onAdEnded(activeState: State.AdSessionActive, adModel: AdViewabilityModel) {
        val adId = adModel.adId
        // The OM session is finished before the manager drops it. If there is no session, both
        // steps are skipped, but the last-ad check below still runs.
        val omServiceState = activeState.adSessionManager.getSessionForAdId(adId)
        if (omServiceState != null) {
            omServiceState.adSession.finish()
            activeState.adSessionManager.finishAdSession(adId)
        }
        // The last ad of a pod pushes AdSessionEnded, returning to Inactive. It is pushed from
        // inside a side effect, so it is processed as a separate, later event.
        if (adModel.isLastAdInPod) {
            stateUpdater.pushStateUpdate(StateEvent.AdSessionEnded)
        }
    }

    private fun sendUserInteractionEvent(newState: State.AdSessionActive) {
        // If the manager has no active media events, for example before any START, the click is
        // silently dropped.
        newState.adSessionManager.getActiveAdSessionMediaEvents()?.adUserInteraction(InteractionType.CLICK)
    }

    private fun destroyOmSdkClasses(manager: AdViewabilitySessionManager) {
        manager.clearAll()
    }

    // external calls
    fun startAdSession(view: View, adModel: AdViewabilityModel) {
        // Has an effect only after initializeAdSession; in Inactive the event is ignored.
        stateUpdater.pushStateUpdate(StateEvent.AdSessionStarted(view, adModel))
    }

    fun addFriendlyObstructions(newObstructions: List<Obstruction>) {
        stateUpdater.pushStateUpdate(StateEvent.FriendlyObstructionsRegistered(newObstructions))
    }

    fun onTrackingEvent(event: TrackingEvents.Event, adModel: AdViewabilityModel) {
        when (event) {
            // LOADING never enters the state updater. Every other event is pushed, and
            // handleTrackingEvent ignores those it has no case for.
            TrackingEvents.Event.LOADING -> {
                // Loading events are not forwarded for viewability
            }
            else -> {
                stateUpdater.pushStateUpdate(StateEvent.OnTrackingEvent(event, adModel))
            }
        }
    }

    fun onError(error: AmazonVideoAdsError) {
        // Non-fatal errors are ignored. Fatal ones finish only the active ad's OM session.
        if (error.isFatal) {
            stateUpdater.pushStateUpdate(StateEvent.OnFatalError)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // OnDestroy resets state to Inactive, and its side effect clears all sessions in the
        // manager that was active.
        stateUpdater.pushStateUpdate(StateEvent.OnDestroy)
    }

    fun initializeAdSession(adSessionManager: AdViewabilitySessionManager, position: RequestBuilder.AdBreakPosition) {
        // Required before startAdSession, since only this event moves Inactive to AdSessionActive.
        // Calling it again replaces the manager and position.
        stateUpdater.pushStateUpdate(StateEvent.AdSessionCreated(adSessionManager, position))
    }

    fun reportClickThrough() {
        // Acted on only while a session is active, and only if the manager has an active ad
        // session.
        stateUpdater.pushStateUpdate(StateEvent.ClickThroughReported)
    }

    companion object {
        /**
         * Log tag built from a fixed prefix plus this class's simple name.
         */
        private val LOG_TAG = "AVAP/${AdViewabilitySessionTracker::class.java.simpleName}"
    }
}
