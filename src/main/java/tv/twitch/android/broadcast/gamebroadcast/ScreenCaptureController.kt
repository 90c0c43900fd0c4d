/*
 * Runs a screen-capture game broadcast: a start request starts capture and the broadcasting
 * solution, and solution events are turned into broadcast updates, a stored session id and
 * tracking calls. All subscriptions are set up in the init block, and three of them read the same
 * solution event stream. The tracking subscription combines each event with the latest capture
 * params and session id, and it also starts or stops a once-a-minute tracking timer. UI broadcast
 * events can stop the stream, mute it or switch its scene, and onDestroy stops the projection,
 * capture and broadcast, then releases the solution's resources.
 */
package tv.twitch.android.broadcast.gamebroadcast

import android.media.projection.MediaProjection
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.core.BatteryManager
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.BroadcastSolutionEvent
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.GameBroadcastingSolution
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.SolutionEventToGameBroadcastUpdateMapper
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEvent
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdater
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer
import tv.twitch.android.broadcast.gamebroadcast.readytostream.GameBroadcastReadyStatus
import tv.twitch.android.broadcast.gamebroadcast.readytostream.GameBroadcastReadyStatusProvider
import tv.twitch.android.broadcast.tracker.gameBroadcastSolutionEventToTrackingEvent
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.sdk.SdkEventTracker
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider
import tv.twitch.android.shared.broadcast.tracking.LiveMobileBroadcastTracker
import tv.twitch.android.shared.broadcast.tracking.MobileBroadcastTrackingConfig
import tv.twitch.android.shared.broadcast.tracking.MobileBroadcastTrackingModel
import tv.twitch.android.shared.referrer.ReferrerProperties
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread

class ScreenCaptureController @Inject constructor(
    private val streamingSource: ScreenCaptureStreamingSource,
    private val gameBroadcastUpdater: GameBroadcastUpdater,
    private val broadcastingSolution: GameBroadcastingSolution,
    private val currentUserLiveStatusProvider: CurrentUserLiveStatusProvider,
    private val eventToGameBroadcastUpdateMapper: SolutionEventToGameBroadcastUpdateMapper,
    private val liveMobileBroadcastTracker: LiveMobileBroadcastTracker,
    private val sdkEventTracker: SdkEventTracker,
    private val screenCaptureParamsConsumer: ScreenCaptureParamsConsumer,
    private val batteryManager: BatteryManager,
    private val broadcastReadyStatusProvider: GameBroadcastReadyStatusProvider,
    private val gameBroadcastStateConsumer: GameBroadcastStateConsumer,
    gameBroadcastEventConsumer: GameBroadcastEventConsumer,
    referrerPropertiesProvider: ReferrerPropertiesProvider
) : BasePresenter() {
    /**
     * Set from the start request so that stopBroadcasting can stop the projection; it is null
     * until a StartStreamRequested arrives, and stopping before then skips it through the
     * null-safe call.
     */
    private var systemMediaProjection: MediaProjection? = null
    /**
     * Filled from the first emission of the referrer provider only; until then tracking calls pass
     * null.
     */
    private var referrerProperties: ReferrerProperties? = null
    /**
     * Holds the latest session id from StartingStream; tracking reads it with withLatestFrom.
     */
    private val sessionIdStateObserver = StateObserver<String>()
    private var minuteBroadcastTimer: Disposable? by AutoDisposeProperty()

    init {
        // onDestroy removes this same list, so the two calls must stay paired.
        sdkEventTracker.ignoreEvents(*LiveMobileBroadcastTracker.SDK_BROADCAST_STOP_LIST)
        liveMobileBroadcastTracker.initialize(
            MobileBroadcastTrackingConfig(
                "twitch_mobile",
                broadcastingSolution.version
            )
        )
        // take(1) means later referrer changes are not picked up by this controller.
        directSubscribe(referrerPropertiesProvider.observeProperties().take(1)) { referrerProperties = it }
        mapSolutionEventsToBroadcastUpdates()
        observeBroadcastSessionIdChanges()
        observerBroadcastEventsForTracking()
        observeGameBroadcastStartRequests()
        // Events are handled on the main thread, where onGameBroadcastEvent calls into the
        // broadcasting solution.
        directSubscribe(gameBroadcastEventConsumer.eventObserver().mainThread()) {
            onGameBroadcastEvent(it)
        }
    }

    private fun mapSolutionEventsToBroadcastUpdates() {
        // flatMapMaybe drops events the mapper does not translate, so only mapped updates are
        // pushed, on the main thread.
        directSubscribe(
            broadcastingSolution.observeBroadcastingEvents()
                .doOnNext {
                    // The stream id is recorded before mapping, so the live status gets it even if
                    // the mapper yields no update for this event.
                    if (it is BroadcastSolutionEvent.StreamIdReceived) {
                        currentUserLiveStatusProvider.setMobileStreamId(it.streamId)
                    }
                }
                .flatMapMaybe { eventToGameBroadcastUpdateMapper.maybeMapEventToGameBroadcastUpdate(it) }
                .mainThread()
        ) { gameBroadcastUpdater.pushUpdate(it) }
    }

    private fun observeBroadcastSessionIdChanges() {
        // Only StartingStream carries a session id; later events in the same session reuse the
        // stored value.
        directSubscribe(broadcastingSolution.observeBroadcastingEvents().ofType(BroadcastSolutionEvent.StartingStream::class.java)) {
            sessionIdStateObserver.pushState(it.sessionId)
        }
    }

    private fun observerBroadcastEventsForTracking() {
        // withLatestFrom emits nothing until both the capture params and a session id have a
        // value, so earlier events are neither tracked nor passed to the minute timer; a
        // StreamStarted dropped this way starts no timer.
        directSubscribe(
            broadcastingSolution.observeBroadcastingEvents()
                .withLatestFrom(screenCaptureParamsConsumer.stateObserver(), sessionIdStateObserver.stateObserver())
                { event, params, sessionId ->
                    Triple(event, MobileBroadcastTrackingModel(params), sessionId)
                }
        ) { (event, params, sessionId) ->
            event.gameBroadcastSolutionEventToTrackingEvent()
                ?.let { liveMobileBroadcastTracker.trackEvent(it, params, sessionId, referrerProperties) }
            // Runs for every combined event, including those with no matching tracking event.
            updateMinuteBroadcastTimer(event, params, sessionId)
        }
    }

    private fun observeGameBroadcastStartRequests() {
        directSubscribe(
            broadcastReadyStatusProvider.observeBroadcastStartRequests()
                .ofType(GameBroadcastReadyStatus.StartStreamRequested::class.java)
                .map { it.startData }
        ) {
            // Capture starts before the solution's broadcast, both with the same start data.
            systemMediaProjection = it.systemMediaProjection
            streamingSource.startScreenCapture(it)
            broadcastingSolution.startBroadcast(it)
        }
    }

    // Tracks a minute-broadcast event every minute while the stream is live
    private fun updateMinuteBroadcastTimer(
        event: BroadcastSolutionEvent,
        params: MobileBroadcastTrackingModel,
        sessionId: String
    ) {
        // For a StreamStarted at minute 0, ticks come at minutes 1, 2, 3 and so on, and each tick
        // calls trackMinuteBroadcast with the latest battery status and scene. Ticks that arrive
        // before the battery or state observers have emitted are dropped.
        if (event == BroadcastSolutionEvent.StreamStarted) {
            minuteBroadcastTimer =
                Flowable.interval(1, TimeUnit.MINUTES)
                    .withLatestFrom(batteryManager.trackBatteryStatus(),
                        gameBroadcastStateConsumer.stateObserver()
                    ) { _, battery, state -> battery to state.currentScene }
                    .async()
                    .subscribe {
                        // The pair holds the battery status first and the current scene second.
                        val battery = it.first
                        val state = it.second
                        liveMobileBroadcastTracker.trackMinuteBroadcast(
                            params.category,
                            battery,
                            sessionId,
                            referrerProperties,
                            state.scene.trackingName
                        )
                    }
        } else if (event is BroadcastSolutionEvent.StreamEnded) {
            // Any event other than StreamStarted or StreamEnded leaves the timer running as it is.
            minuteBroadcastTimer?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the ignore list set in init.
        sdkEventTracker.removeIgnoredEvents(*LiveMobileBroadcastTracker.SDK_BROADCAST_STOP_LIST)
        stopBroadcasting()
        broadcastingSolution.clearResources()
        // Disposes the timer here as well, so that no ticker keeps running after destroy when no
        // StreamEnded was seen.
        minuteBroadcastTimer?.dispose()
    }

    private fun stopBroadcasting() {
        // The projection is stopped first, then the capture source is cleaned up, then the
        // broadcast is stopped; a stop request and onDestroy both use this path.
        systemMediaProjection?.stop()
        streamingSource.cleanup()
        broadcastingSolution.stopBroadcast()
    }

    internal fun onGameBroadcastEvent(event: GameBroadcastEvent) {
        // Event types not matched here are ignored.
        when (event) {
            is GameBroadcastEvent.GameBroadcastStopRequested -> {
                stopBroadcasting()
            }
            is GameBroadcastEvent.MicrophoneAudioStateUpdated -> {
                broadcastingSolution.setMuted(event.isMuted)
            }
            is GameBroadcastEvent.GameBroadcastSceneStateChanged -> {
                broadcastingSolution.switchScene(event.sceneState)
            }
            else -> {}
        }
    }
}
