/*
 * Runs an in-real-life broadcast through an IVS session wrapper and turns both host lifecycle
 * calls and session events into IrlBroadcastSolutionEvent values on one outgoing stream. Caller
 * requests to start, swap the camera or clear resources go into private EventDispatchers and are
 * handled by Rx pipelines built in init, so those pipelines exist before anything is pushed. A
 * start request is paired with the latest stream key response and then either fails with a key
 * error or starts the session. A Connected event then triggers a stream info fetch. Destroy does
 * not release at once: it records a clear request, which runs once the session reports it can be
 * released.
 */
package tv.twitch.android.shared.broadcast.solution

import android.view.TextureView

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tv.twitch.android.app.broadcast.BroadcastPermissionConfig
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.IrlBroadcastParams
import tv.twitch.android.app.broadcast.IrlBroadcastStartData
import tv.twitch.android.app.broadcast.IrlPreBroadcastStatus
import tv.twitch.android.app.broadcast.StreamKeyProvider
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.app.broadcast.quality.BitrateParams
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.provider.experiments.helpers.BroadcastType
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionConfig
import tv.twitch.android.shared.broadcast.ivs.sdk.IvsSessionRxWrapper
import tv.twitch.android.shared.broadcast.ivs.sdk.tracking.IvsBroadcastTracker
import tv.twitch.android.shared.streaminfo.fetcher.StreamIdFetcher

class IvsIrlBroadcasting @Inject constructor(
    private val ivsSessionWrapper: IvsSessionRxWrapper,
    private val ivsBroadcastTracker: IvsBroadcastTracker,
    private val streamKeyProvider: StreamKeyProvider,
    private val streamIdFetcher: StreamIdFetcher,
    private val permissionChecker: PermissionHelper.Checker,
    private val irlBroadcastPermissionConfig: BroadcastPermissionConfig,
) : IrlBroadcastingSolution() {

    /**
     * The only outgoing channel; every lifecycle, session and stream info result reaches observers
     * through it.
     */
    private val broadcastEventDispatcher = EventDispatcher<IrlBroadcastSolutionEvent>()
    /**
     * Carries start parameters into the pipeline that pairs them with the latest stream key.
     */
    private val broadcastStartRequestDispatcher = EventDispatcher<IrlBroadcastParams>()
    /**
     * Holds true while a clear is pending and false after it runs; it feeds the combineLatest in
     * observeClearResourcesConditionsMet.
     */
    private val isClearResourcesRequestedDispatcher = EventDispatcher<Boolean>()
    private val swapCameraRequestDispatcher = EventDispatcher<Unit>()
    /**
     * Lens choice used by both onActive and the swap handler; it starts as the front camera and
     * flips only after a permission check passes.
     */
    private var isFrontCamera = true

    override val broadcasterSoftware: String
        get() = "twitch_mobile_irl"

    /**
     * Fixed at construction as the wrapper's version with an "ivs_" prefix.
     */
    override val version: String = "ivs_${ivsSessionWrapper.version}"

    init {
        // Session broadcast events are mapped to solution events by onIvsBroadcastEvent.
        directSubscribe(ivsSessionWrapper.observeBroadcastEvents(), onNext = ::onIvsBroadcastEvent)
        // Analytics events are passed to the tracker as they arrive, as name plus JSON payload.
        directSubscribe(ivsSessionWrapper.observeAnalyticsEvents()) { event ->
            ivsBroadcastTracker.forwardEvent(
                event.name,
                event.jsonPayload,
            )
        }
        // Not disposed at destroy: the clear that onDestroy requests waits here until the session
        // reports it is releasable.
        observeClearResourcesConditionsMet().firstElement().subscribe { clearResourcesInternal() }
        // Both request pipelines are subscribed here, before the session is initialized, so no
        // pushed request is missed by an absent subscriber.
        observeBroadcastStartRequests()
        observeSwapCameraRequests()
        // initialize session if Mic and Camera permissions are granted
        if ((!irlBroadcastPermissionConfig.isCameraPermissionRequired || permissionChecker.hasPermissionsGranted(
                PermissionHelper.CAMERA_PERMISSION,
            )) &&
            (!irlBroadcastPermissionConfig.isMicrophonePermissionRequired || permissionChecker.hasPermissionsGranted(
                PermissionHelper.MIC_PERMISSION,
            ))
        ) {
            // A permission whose config flag says it is not required counts as satisfied. For
            // example, if camera is required but not granted, the session is not initialized here.
            initializeSession()
        }
    }

    override fun onActive() {
        // Only the camera permission is checked here. The microphone is not.
        if (irlBroadcastPermissionConfig.isCameraPermissionRequired && !permissionChecker.hasPermissionsGranted(
                PermissionHelper.CAMERA_PERMISSION,
            )
        ) {
            broadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.CameraAccessErrorOccurred)
        } else {
            // Binds the lens stored in isFrontCamera, so a swap made earlier carries over when the
            // solution becomes active again.
            ivsSessionWrapper.bindCameraAndCreatePreview(isFrontCamera, fitPreview = false)
        }

        super.onActive()
    }

    override fun onInactive() {
        // Stop the stream but keep the session; it is only cleared once resources are cleared
        ivsSessionWrapper.stop()
        super.onInactive()
    }

    override fun onDestroy() {
        // Only records the request. The actual clear happens in clearResourcesInternal, after the
        // session reports that it is releasable.
        isClearResourcesRequestedDispatcher.pushEvent(true)
        super.onDestroy()
    }

    override fun observeIrlBroadcastSolutionEvents(): Flowable<IrlBroadcastSolutionEvent> =
        broadcastEventDispatcher.eventObserver()

    override fun setTextureView(textureView: TextureView) {
        // no-op
    }

    override fun start(startParams: IrlBroadcastParams) {
        // StartingStream is pushed before the stream key is checked, so observers can see
        // StartingStream followed by StartFailed.StreamKey.
        broadcastEventDispatcher.pushEvent(
            IrlBroadcastSolutionEvent.StartingStream(
                startParams,
                ivsSessionWrapper.getSessionId(),
            ),
        )
        // Handled asynchronously by the pipeline in observeBroadcastStartRequests.
        broadcastStartRequestDispatcher.pushEvent(startParams)
    }

    override fun stop() {
        ivsSessionWrapper.stop()
    }

    override fun onRotated(newRotation: Int) {
        // no-op
    }

    override fun setMuted(muted: Boolean) {
        // The mute state is not stored here, so the session wrapper holds it.
        ivsSessionWrapper.toggleMute(muted)
    }

    override fun setStreamingResources(bitrateParams: BitrateParams) {
        // no-op
    }

    override fun swapCameraLens() {
        // Requests are rate-limited in observeSwapCameraRequests, not here.
        swapCameraRequestDispatcher.pushEvent(Unit)
    }

    private fun initializeSession() {
        // Resolution and bitrate always come from the shared defaults. setStreamingResources does
        // not change them.
        ivsSessionWrapper.initialize(
            IvsSessionConfig(
                broadcastType = BroadcastType.IRL_BROADCAST,
                videoWidth = BroadcastingConstants.DEFAULT_BROADCASTING_RESOLUTION.dimensions.width,
                videoHeight = BroadcastingConstants.DEFAULT_BROADCASTING_RESOLUTION.dimensions.height,
                initialBitrateKbps = BroadcastingConstants.DEFAULT_ABS_BITRATE_PARAMS.initialKbps,
                maxBitrateKbps = BroadcastingConstants.DEFAULT_ABS_BITRATE_PARAMS.maxKbps,
            ),
        )
    }

    /**
     * Clearing is evaluated whenever either the request or the releasable status changes, paired
     * with the latest value of the other. A pending request is acted on once the session later
     * reports it is releasable. Both values must be true to pass the filter.
     */
    private fun observeClearResourcesConditionsMet(): Flowable<Unit> =
        Flowable.combineLatest(
            isClearResourcesRequestedDispatcher.eventObserver(),
            ivsSessionWrapper.observeSessionReleasableStatus(),
            BiFunction { isClearResourcesRequested: Boolean, isSessionReleasable: Boolean ->
                Pair(isClearResourcesRequested, isSessionReleasable)
            },
        )
            .filter { (isClearResourcesRequested, isSessionReleasable) ->
                isClearResourcesRequested && isSessionReleasable
            }.map { Unit }

    private fun observeBroadcastStartRequests() {
        // withLatestFrom drops any start request that arrives before the stream key provider has
        // emitted. Each later request uses the most recent key response, whether that response is
        // a key or an error.
        val preBroadcastStatuses = broadcastStartRequestDispatcher.eventObserver()
            .withLatestFrom(streamKeyProvider.observeStreamKeyResponse()) { startData, streamKeyResponse ->
                return@withLatestFrom Pair(startData, streamKeyResponse)
            }.map { (startParams, streamKeyResponse) ->
                when (streamKeyResponse) {
                    is StreamKeyResponse.StreamKeyError -> IrlPreBroadcastStatus.StreamKeyMissing(
                        streamKeyResponse.errorType,
                    )
                    is StreamKeyResponse.StreamKey -> IrlPreBroadcastStatus.StartStreamPending(
                        startParams,
                        streamKeyResponse.value,
                    )
                }
            }

        directSubscribe(
            source = preBroadcastStatuses,
            onNext = ::onIrlPreBroadcastStatus,
        )
    }

    /**
     * Decides the outcome from the stream key check: a missing key becomes a StartFailed event,
     * and a pending start hands the key, the broadcaster software name and the original params to
     * the session.
     */
    fun onIrlPreBroadcastStatus(preBroadcastStatus: IrlPreBroadcastStatus) {
        when (preBroadcastStatus) {
            is IrlPreBroadcastStatus.StreamKeyMissing -> {
                broadcastEventDispatcher.pushEvent(
                    IrlBroadcastSolutionEvent.StartFailed.StreamKey(preBroadcastStatus.errorType),
                )
            }
            is IrlPreBroadcastStatus.StartStreamPending -> {
                // The session's own outcome arrives later as broadcast events, handled in
                // onIvsBroadcastEvent.
                ivsSessionWrapper.start(
                    IrlBroadcastStartData(
                        preBroadcastStatus.streamKey,
                        broadcasterSoftware,
                        preBroadcastStatus.startData,
                    ),
                )
            }
        }
    }

    private fun onIvsBroadcastEvent(broadcastEvent: IvsSessionRxWrapper.IvsBroadcastEvent) {
        when (broadcastEvent) {
            // Connected is the only event that emits StreamStarted and triggers a stream info
            // lookup.
            IvsSessionRxWrapper.IvsBroadcastEvent.Connected -> {
                broadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StreamStarted)
                fetchStreamInfo()
            }
            is IvsSessionRxWrapper.IvsBroadcastEvent.Disconnected -> {
                // The error from the disconnect is forwarded unchanged.
                broadcastEventDispatcher.pushEvent(
                    IrlBroadcastSolutionEvent.StreamEnded(broadcastEvent.error),
                )
            }
            is IvsSessionRxWrapper.IvsBroadcastEvent.FailedToConnect -> {
                // A connection failure is reported as a generic start failure, separate from the
                // stream key failure reported in onIrlPreBroadcastStatus.
                broadcastEventDispatcher.pushEvent(
                    IrlBroadcastSolutionEvent.StartFailed.Generic(broadcastEvent.error),
                )
            }
            is IvsSessionRxWrapper.IvsBroadcastEvent.FatalError -> {
                broadcastEventDispatcher.pushEvent(
                    IrlBroadcastSolutionEvent.FatalErrorOccurred(broadcastEvent.error),
                )
            }
            is IvsSessionRxWrapper.IvsBroadcastEvent.Connecting -> {
                /* no-op */
            }
        }
    }

    private fun fetchStreamInfo() {
        // Runs after each Connected event, so every reconnect fetches and emits the stream and
        // archive video ids again.
        asyncSubscribe(
            streamIdFetcher.fetchCurrentStreamId(true),
        ) { streamInfoResponse ->
            broadcastEventDispatcher.pushEvent(
                IrlBroadcastSolutionEvent.StreamInfoReceived(
                    streamInfoResponse.streamId,
                    streamInfoResponse.archiveVideoId,
                ),
            )
        }
    }

    /**
     * Invoked at most once because of firstElement in init. The session is cleared before the
     * preview is reset.
     */
    private fun clearResourcesInternal() {
        ivsSessionWrapper.clear()
        ivsSessionWrapper.resetPreview(false)
        // Resets the pending flag so the combined clear condition no longer holds.
        isClearResourcesRequestedDispatcher.pushEvent(false)
    }

    private fun swapCameraLensInternal() {
        // If camera permission is required and missing, an error is emitted and the lens stays
        // unchanged.
        if (irlBroadcastPermissionConfig.isCameraPermissionRequired && !permissionChecker.hasPermissionsGranted(
                PermissionHelper.CAMERA_PERMISSION,
            )
        ) {
            broadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.CameraAccessErrorOccurred)
        } else {
            // The flag is flipped before binding, so the preview opens the new lens.
            isFrontCamera = !isFrontCamera
            ivsSessionWrapper.bindCameraAndCreatePreview(isFrontCamera, fitPreview = false)
        }
    }

    private fun observeSwapCameraRequests() {
        // throttleFirst passes the first request and drops any others within the next 2 seconds.
        // For example, taps at 0, 500 and 2100 ms produce swaps at 0 and 2100.
        val onSwapCameraRequest = swapCameraRequestDispatcher.eventObserver().throttleFirst(
            2_000,
            TimeUnit.MILLISECONDS,
        )

        directSubscribe(onSwapCameraRequest) { swapCameraLensInternal() }
    }
}
