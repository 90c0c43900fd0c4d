/*
 * Adapts an IVS session wrapper into a game broadcasting solution, turning the session's events
 * into BroadcastSolutionEvents and surface states that callers observe. All wiring happens at
 * construction. It pushes Pending and InitializationStarted, then subscribes to the session's
 * broadcast, analytics, network health and audio streams. It also initializes a session each time
 * new screen capture params arrive, which yields the Surface to capture into. Callers then start
 * or stop the broadcast, mute, or switch scenes. A clearResources call only records a request, and
 * teardown runs once the session also reports it is releasable. Every long-lived subscription sits
 * in one CompositeDisposable that teardown clears.
 */
package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution

import android.view.Surface
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import tv.twitch.android.app.broadcast.GameBroadcastStartData
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer
import tv.twitch.android.broadcast.gamebroadcast.preview.PreviewLifecycleRequest
import tv.twitch.android.broadcast.gamebroadcast.scene.Scene
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneManager
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneState
import tv.twitch.android.broadcast.gamebroadcast.volume.BroadcastVolumeCoordinator
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.experiments.helpers.BroadcastType
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionConfig
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionRxWrapper
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionRxWrapper.IvsBroadcastEvent
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError
import tv.twitch.android.shared.broadcast.ivs.sdk.tracking.IvsBroadcastTracker
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.streaminfo.fetcher.StreamIdFetcher
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.plusAssign
import tv.twitch.android.util.safeSubscribe

class IvsGameBroadcasting @Inject constructor(
    private val ivsSessionWrapper: IvsSessionRxWrapper,
    private val ivsBroadcastTracker: IvsBroadcastTracker,
    private val ivsExperiment: IvsBroadcastingExperiment,
    private val streamIdFetcher: StreamIdFetcher,
    private val screenCaptureParamsConsumer: ScreenCaptureParamsConsumer,
    private val broadcastVolumeCoordinator: BroadcastVolumeCoordinator,
    private val broadcastingSharedPreferences: BroadcastingSharedPreferences,
    private val sceneManager: SceneManager,
    private val toastUtil: ToastUtil,
    previewLifecycleRequestProvider: @JvmSuppressWildcards DataProvider<PreviewLifecycleRequest>
) : GameBroadcastingSolution {
    /**
     * Prefixes the wrapper's version, so a wrapper version of "1.2" reports "ivs_1.2".
     */
    override val version = "ivs_${ivsSessionWrapper.version}"

    private val broadcastEventDispatcher = EventDispatcher<BroadcastSolutionEvent>()
    /**
     * Latest surface status for observeSurfaceStatus: Pending at construction, then Created with a
     * Surface or Failed with an error.
     */
    private val surfaceStatusObserver = StateObserver<SurfaceCreationStatus>()

    /**
     * Carries the clear request: true from clearResources, false once teardown has run.
     */
    private val isClearResourcesRequestedDispatcher = EventDispatcher<Boolean>()
    private val disposable = CompositeDisposable()
    /**
     * Kept outside the composite because it is replaced on every Connected event and disposed on
     * reset or teardown; starting as an empty disposable makes an early dispose a no-op.
     */
    private var streamIdDisposable: Disposable = Disposables.empty()

    init {
        // Initial status and event are pushed before any session subscription exists, so observers
        // see them first.
        surfaceStatusObserver.pushState(SurfaceCreationStatus.Pending)

        broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.InitializationStarted)

        observeBroadcastingVolumeUpdates()

        disposable += ivsSessionWrapper.observeBroadcastEvents().safeSubscribe(::onIvsBroadcastEvent)

        // Teardown is moved to the main thread, whichever thread the releasable status arrives on.
        disposable += observeClearResourcesConditionsMet()
            .mainThread()
            .safeSubscribe { clearResourcesInternal() }

        disposable += ivsSessionWrapper.observeAnalyticsEvents().safeSubscribe { event ->
            ivsBroadcastTracker.forwardEvent(event.name, event.jsonPayload)
        }

        // Uses an explicit error handler instead of safeSubscribe, so a failed initialization
        // becomes a Failed surface status. Each new params emission builds a new session config
        // and yields another Created status plus ReadyToStream. After an error the stream has
        // terminated, and later params are not handled.
        val surfaceCreateStatusDisposable = observeSurfaceCreationStatus()
            .subscribe(
                { surface ->
                    surfaceStatusObserver.pushState(SurfaceCreationStatus.Created(surface))
                    broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.ReadyToStream)
                },
                { error ->
                    val message = error?.message ?: "Failed to create surface"
                    val broadcastError = BroadcastSolutionError(INITIALIZE_SURFACE_FAILED, message)
                    surfaceStatusObserver.pushState(SurfaceCreationStatus.Failed(broadcastError))
                }
            )
        disposable += surfaceCreateStatusDisposable

        disposable += ivsSessionWrapper.observeNetworkHealthEvents().safeSubscribe { event ->
            broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.NetworkHealthEventReceived(event))
        }

        // Scenes are initialized before preview requests are handled, since previews and scene
        // switches both go through the session.
        sceneManager.initialize()

        // Create requests are acted on only when the scenes experiment is on. Destroy always
        // resets the preview and passes the same experiment flag along.
        disposable += previewLifecycleRequestProvider.dataObserver().mainThread().safeSubscribe { previewLifecycleRequest ->
            when (previewLifecycleRequest) {
                PreviewLifecycleRequest.CreateSessionPreview -> {
                    if (ivsExperiment.isGameBroadcastScenesEnabled()) {
                        ivsSessionWrapper.maybeCreateSessionPreview()
                    }
                }
                PreviewLifecycleRequest.CreateCameraPreview -> {
                    if (ivsExperiment.isGameBroadcastScenesEnabled()) {
                        ivsSessionWrapper.maybeCreateCameraPreview(fitPreview = true)
                    }
                }
                PreviewLifecycleRequest.Destroy -> {
                    ivsSessionWrapper.resetPreview(ivsExperiment.isGameBroadcastScenesEnabled())
                }
            }
        }

        // Set the initial preview state
        ivsSessionWrapper.resetPreview(ivsExperiment.isGameBroadcastScenesEnabled())
    }

    override fun startBroadcast(startData: GameBroadcastStartData) {
        // StartingStream goes out before the ingest check, so a missing server yields
        // StartingStream followed by FatalError, and the session is never started.
        broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StartingStream(ivsSessionWrapper.getSessionId()))

        // Report a fatal error instead of starting when no ingest server is selected
        if (startData.screenCaptureParams.selectedIngestServer != null) {
            ivsSessionWrapper.start(startData)
        } else {
            broadcastEventDispatcher.pushEvent(
                BroadcastSolutionEvent.FatalError(
                    BroadcastSolutionError(
                        INVALID_INGEST_URL,
                        "Missing url for selected ingest server"
                    )
                )
            )
        }
    }

    override fun stopBroadcast() {
        ivsSessionWrapper.stop()
        // The preview is reset after stopping, with the scenes experiment flag passed as
        // streamNotStarted.
        ivsSessionWrapper.resetPreview(streamNotStarted = ivsExperiment.isGameBroadcastScenesEnabled())
    }

    override fun clearResources() {
        // Only records the request; resources stay held until the session reports it is
        // releasable.
        isClearResourcesRequestedDispatcher.pushEvent(true)
    }

    override fun setMuted(isMuted: Boolean) {
        ivsSessionWrapper.toggleMute(isMuted)
    }

    override fun observeSurfaceStatus(): Flowable<SurfaceCreationStatus> {
        return surfaceStatusObserver.stateObserver()
    }

    override fun observeBroadcastingEvents(): Flowable<BroadcastSolutionEvent> {
        return broadcastEventDispatcher.eventObserver()
    }

    override fun switchScene(sceneState: SceneState) {
        // The scene manager learns the selection before the session switches devices to the
        // scene's device state. BRB then mutes, and shows the auto-muted toast only once, because
        // the shown flag is persisted in preferences. CHATTING unmutes. Any other scene leaves the
        // mute state as it was.
        sceneManager.onSceneSelected(sceneState.scene)
        ivsSessionWrapper.switchScene(sceneState.toSceneDevicesState())
        when (sceneState.scene) {
            Scene.BRB -> {
                ivsSessionWrapper.toggleMute(true)
                if (!broadcastingSharedPreferences.hasShownAutomaticallyMutedToast) {
                    toastUtil.showToast(R.string.auto_muted_toast_string)
                    broadcastingSharedPreferences.hasShownAutomaticallyMutedToast = true
                }
            }
            Scene.CHATTING -> {
                ivsSessionWrapper.toggleMute(false)
            }

            else -> {}
        }
    }

    private fun onIvsBroadcastEvent(event: IvsBroadcastEvent) {
        when {
            // A connection reports StreamStarted at once, then fetches the stream id in the
            // background. On success StreamIdReceived follows; a fetch error is dropped.
            event == IvsBroadcastEvent.Connected -> {
                broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StreamStarted)
                streamIdDisposable =
                    streamIdFetcher.fetchCurrentStreamId(isAudioOnly = false)
                        .async()
                        .subscribe({ response ->
                            broadcastEventDispatcher.pushEvent(
                                BroadcastSolutionEvent.StreamIdReceived(
                                    response.streamId
                                )
                            )
                        }, { })
            }

            // Disconnected, FailedToConnect and FatalError each forward their error as the
            // matching solution event, then reset so observers see ReadyToStream again.
            event is IvsBroadcastEvent.Disconnected -> {
                broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StreamEnded(event.error))
                resetBroadcasting()
            }

            event is IvsBroadcastEvent.FailedToConnect -> {
                broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StartFailed(event.error))
                resetBroadcasting()
            }

            event is IvsBroadcastEvent.FatalError -> {
                broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.FatalError(event.error))
                resetBroadcasting()
            }

            // Connecting produces no solution event.
            event is IvsBroadcastEvent.Connecting -> {
                // do nothing
            }
        }
    }

    /**
     * Clearing is evaluated whenever either the request or the releasable status changes, paired
     * with the latest value of the other, so a pending request is acted on once the session later
     * reports it is releasable.
     */
    private fun observeClearResourcesConditionsMet(): Flowable<Unit> {
        // Nothing is emitted until both sources have emitted at least once, and the pair is then
        // reduced to a bare Unit signal.
        return Flowable.combineLatest(isClearResourcesRequestedDispatcher.eventObserver(),
            ivsSessionWrapper.observeSessionReleasableStatus(),
                { isClearResourcesRequested, isSessionReleasable ->
                    isClearResourcesRequested to isSessionReleasable
                })
            .filter { (isClearResourcesRequested, isSessionReleasable) ->
                isClearResourcesRequested && isSessionReleasable
            }
            .map { }
    }

    /**
     * The mapped value is the Surface returned by initialize, so each params emission creates a
     * session sized to the native resolution. Initial and max bitrate get the same value, so a
     * 6000 kbps quality setting gives 6000 for both.
     */
    private fun observeSurfaceCreationStatus(): Flowable<Surface> {
        return screenCaptureParamsConsumer.stateObserver()
            .mainThread()
            .map { screenCaptureParams ->
                val sessionConfig = IvsSessionConfig(
                    broadcastType = BroadcastType.GAME_BROADCAST,
                    videoWidth = screenCaptureParams.streamQualityParams.nativeResolution.width,
                    videoHeight = screenCaptureParams.streamQualityParams.nativeResolution.height,
                    initialBitrateKbps = screenCaptureParams.streamQualityParams.bitrate,
                    maxBitrateKbps = screenCaptureParams.streamQualityParams.bitrate
                )
                ivsSessionWrapper.initialize(sessionConfig)
            }
    }

    /**
     * Closes a loop: session audio stats feed the volume coordinator, and the gains it computes
     * for system audio and microphone are written back to the session.
     */
    private fun observeBroadcastingVolumeUpdates() {
        disposable += ivsSessionWrapper.observeAudioDeviceStats().safeSubscribe { statsUpdate ->
            broadcastVolumeCoordinator.pushStatsUpdate(statsUpdate)
        }
        disposable += broadcastVolumeCoordinator.observeSystemVolumeGain().safeSubscribe { volumeGainValue ->
            ivsSessionWrapper.systemAudioVolumeGain = volumeGainValue
        }
        disposable += broadcastVolumeCoordinator.observeMicrophoneVolumeGain().safeSubscribe { gainValue ->
            ivsSessionWrapper.microphoneGain = gainValue
        }
    }

    /**
     * Cancels any stream id fetch still in flight, then announces the solution can stream again.
     */
    private fun resetBroadcasting() {
        streamIdDisposable.dispose()
        broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.ReadyToStream)
    }

    /**
     * Clears scenes, then the session, then resets the preview. The request is then marked false,
     * which the filter drops, so no second teardown is triggered. Clearing the composite ends
     * every subscription made in init, and nothing in this class subscribes again, so the instance
     * receives no further session events.
     */
    private fun clearResourcesInternal() {
        sceneManager.clear()
        ivsSessionWrapper.clear()
        ivsSessionWrapper.resetPreview(streamNotStarted = ivsExperiment.isGameBroadcastScenesEnabled())
        isClearResourcesRequestedDispatcher.pushEvent(false)
        disposable.clear()
        streamIdDisposable.dispose()
    }

    companion object {
        /**
         * Error codes attached to BroadcastSolutionError for a missing ingest server and a failed
         * surface initialization.
         */
        private const val INVALID_INGEST_URL = "INVALID_INGEST_URL"
        private const val INITIALIZE_SURFACE_FAILED = "INITIALIZE_SURFACE_FAILED"
    }
}
