/*
 * Connects the SDK broadcasting wrapper to local video and audio encoders and a surface recorder,
 * and turns their state changes into BroadcastSolutionEvents for observers. Encoder configuration
 * states and readiness feed surfaceStatusObserver, which is paired with the latest screen capture
 * params to set up quality settings and report initialization, readiness or failure.
 * startBroadcast activates the recorder and starts the SDK broadcast, and the encoders are
 * switched on only once the wrapper reports Broadcasting. Encoded packets flow from the encoders
 * into the wrapper on the computation scheduler. clearResources ends everything by disposing the
 * shared subscriptions.
 */
package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution

import android.view.Surface
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.CoreErrorCode
import tv.twitch.android.app.broadcast.GameBroadcastStartData
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.quality.BitrateParams
import tv.twitch.android.broadcast.AudioEncoder
import tv.twitch.android.broadcast.AudioEncoder.AudioEncodingEvent
import tv.twitch.android.broadcast.ConstantSurfaceRecorder
import tv.twitch.android.broadcast.VideoEncoder
import tv.twitch.android.broadcast.VideoEncoder.ConfigurationState
import tv.twitch.android.broadcast.VideoEncoder.VideoEncodingEvent
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer
import tv.twitch.android.broadcast.gamebroadcast.scene.SceneState
import tv.twitch.android.broadcast.models.toBroadcastError
import tv.twitch.android.broadcast.observables.BroadcastingEvent
import tv.twitch.android.broadcast.observables.BroadcastingRxWrapper
import tv.twitch.android.broadcast.observables.BroadcastingState
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.sdk.broadcast.models.BroadcastErrorResponse
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.plusAssign
import tv.twitch.broadcast.BroadcastErrorCode

/**
 * This class facilitates game broadcasts using the Twitch SDK.
 */
class SdkGameBroadcasting @Inject constructor(
    private val videoEncoder: VideoEncoder,
    private val audioEncoder: AudioEncoder,
    private val broadcastingRxWrapper: BroadcastingRxWrapper,
    private val surfaceRecorder: ConstantSurfaceRecorder,
    screenCaptureParamsConsumer: ScreenCaptureParamsConsumer,
    @Named("sdkVersion") sdkVersion: String
) :
    GameBroadcastingSolution {

    /**
     * For example, an sdkVersion of "1.2" yields "twitchsdk_1.2".
     */
    override val version = "twitchsdk_${sdkVersion}"
    private val compositeDisposable = CompositeDisposable()
    private val broadcastEventDispatcher = EventDispatcher<BroadcastSolutionEvent>()
    /**
     * Written from two sources, the video encoder's configuration states and
     * observeReadyToBroadcast, and read both by onConfigStateChanged and by outside callers
     * through observeSurfaceStatus.
     */
    private val surfaceStatusObserver = StateObserver<SurfaceCreationStatus>()

    init {
        broadcastingRxWrapper.setBroadcasterSoftware("twitch_mobile")

        // switchMap re-pairs each new params emission with later surface statuses and drops the
        // pairing for the old params, so onConfigStateChanged always works from the latest params;
        // it runs on the main thread.
        compositeDisposable += screenCaptureParamsConsumer.stateObserver().switchMap { params ->
            surfaceStatusObserver.stateObserver().map { params to it }
        }.mainThread().subscribe { (params, status) -> onConfigStateChanged(params, status) }
        compositeDisposable += videoEncoder.observeConfigStates().subscribe { onVideoEncoderConfigStateChanged(it) }
        compositeDisposable += broadcastingRxWrapper.observeBroadcastingStateChanges().subscribe { onBroadcastingStateChanged(it) }
        compositeDisposable += broadcastingRxWrapper.observeBroadcastingEvents().subscribe { onBroadcastingEventReceived(it) }
        // Packet forwarding runs on the computation scheduler rather than the encoder's emitting
        // thread, keeping order within each stream.
        compositeDisposable += audioEncoder.observeEncoderEvents().observeOn(Schedulers.computation()).subscribe { onAudioEncodingEventReceived(it) }
        compositeDisposable += videoEncoder.observeEncodingEvents().observeOn(Schedulers.computation()).subscribe { onVideoEncodingEventReceived(it) }

        // Marks the surface as Created with the recorder's streaming source surface only once both
        // conditions hold, which onConfigStateChanged turns into ReadyToStream.
        compositeDisposable += observeReadyToBroadcast().async().subscribe { surfaceStatusObserver.pushState(SurfaceCreationStatus.Created(it)) }
    }

    override fun switchScene(sceneState: SceneState) {
        // no-op
    }

    override fun startBroadcast(startData: GameBroadcastStartData) {
        // A fresh id is made for every start call and is only carried by the StartingStream event.
        val uuid = UUID.randomUUID().toString()
        broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StartingStream(uuid))

        startRecordingInternal(
            startData.screenCaptureParams.selectedIngestServer,
            startData.screenCaptureParams.broadcastingParams.shouldArchiveVods
        )
    }

    override fun stopBroadcast() {
        // The recorder stops feeding before the SDK broadcast stops; the encoders are switched off
        // later, when the wrapper reports StoppingBroadcast.
        surfaceRecorder.setActive(false)
        broadcastingRxWrapper.stopBroadcasting()
    }

    /**
     * Encoders are deactivated and resources released before the subscriptions are disposed; after
     * that no state or packet is forwarded, so the instance cannot be reused.
     */
    override fun clearResources() {
        onBroadcastStopped()
        surfaceRecorder.cleanup()
        videoEncoder.cleanup()
        compositeDisposable.dispose()
    }

    override fun setMuted(muted: Boolean) {
        audioEncoder.setMuted(muted)
    }

    override fun observeSurfaceStatus(): Flowable<SurfaceCreationStatus> {
        return surfaceStatusObserver.stateObserver()
    }

    override fun observeBroadcastingEvents(): Flowable<BroadcastSolutionEvent> {
        return broadcastEventDispatcher.eventObserver()
    }

    private fun onVideoEncoderConfigStateChanged(state: ConfigurationState) {
        when (state) {
            is ConfigurationState.VideoEncoderNotInitialized -> {
                // An uninitialized encoder marks the surface Pending, which makes
                // onConfigStateChanged apply the quality params and report InitializationStarted.
                surfaceStatusObserver.pushState(SurfaceCreationStatus.Pending)
            }
            is ConfigurationState.VideoEncoderSurfaceCreated -> {
                // The encoder's input surface is handed to the recorder, which draws the captured
                // frames into it.
                surfaceRecorder.setEncoderSurface(state.surface)
            }
            is ConfigurationState.VideoEncoderErrorReceived -> {
                surfaceStatusObserver.pushState(SurfaceCreationStatus.Failed(state.errorCode.toBroadcastError()))
            }
        }
    }

    private fun onConfigStateChanged(params: ScreenCaptureParams, status: SurfaceCreationStatus) {
        val event = when (status) {
            is SurfaceCreationStatus.Pending -> {
                // Runs each time a Pending status is paired with params, including when new params
                // arrive while still Pending, so settings are reapplied to the recorder, encoder
                // and wrapper.
                setupStreamingResources(params)
                BroadcastSolutionEvent.InitializationStarted
            }
            is SurfaceCreationStatus.Created -> {
                BroadcastSolutionEvent.ReadyToStream
            }
            is SurfaceCreationStatus.Failed -> {
                BroadcastSolutionEvent.StartFailed(status.error)
            }
        }
        broadcastEventDispatcher.pushEvent(event)
    }

    private fun setupStreamingResources(params: ScreenCaptureParams) {
        val frameRate = params.streamQualityParams.frameRate
        val kbps = params.streamQualityParams.bitrate

        surfaceRecorder.setRecordingParameters(
            params.streamQualityParams.nativeResolution,
            frameRate
        )

        videoEncoder.setStreamQualityParams(
            params.streamQualityParams.nativeResolution,
            frameRate,
            kbps
        )
        // The first and third BitrateParams arguments are both the configured bitrate; for example
        // bitrate 3000 and initialBitrate 2500 give BitrateParams(3000, 2500, 3000).
        broadcastingRxWrapper.setStreamQualityParameters(
            params.streamQualityParams.nativeResolution,
            frameRate,
            BitrateParams(
                kbps,
                params.streamQualityParams.initialBitrate,
                params.streamQualityParams.bitrate
            )
        )
    }

    private fun onBroadcastingStateChanged(state: BroadcastingState) {
        when (state) {
            is BroadcastingState.Broadcasting -> {
                // Encoders produce packets only from this point, so nothing is queued before the
                // SDK is actually broadcasting.
                videoEncoder.setActive(true)
                audioEncoder.setActive(true)
                broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StreamStarted)
            }
            is BroadcastingState.StoppingBroadcast -> {
                onBroadcastStopped()
                // A success code means a normal stop, so StreamEnded carries no error; any other
                // code first raises FatalError, then StreamEnded with the same error.
                val error = if (state.errorCode == CoreErrorCode.TTV_EC_SUCCESS) {
                    null
                } else {
                    state.errorCode.toBroadcastError().also {
                        broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.FatalError(it))
                    }
                }
                broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StreamEnded(error))
            }
            is BroadcastingState.BroadcastStartFailed -> {
                // A missing stream key is reported as the SDK's no-stream-key code; a generic
                // error's code may be null, in which case StartFailed carries no error.
                val errorCode = when (state.errorResponse) {
                    is BroadcastErrorResponse.GenericError -> state.errorResponse.errorCode
                    is BroadcastErrorResponse.StreamKeyError -> BroadcastErrorCode.TTV_EC_BROADCAST_NO_STREAM_KEY
                }
                broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StartFailed(errorCode?.toBroadcastError()))
            }
            is BroadcastingState.StartingBroadcast -> {

            }
            is BroadcastingState.Initialized,
            is BroadcastingState.ReadyToBroadcast -> {

            }
        }
    }

    private fun onBroadcastingEventReceived(event: BroadcastingEvent) {
        // A bandwidth warning whose code is success signals recovery, reported as StreamStabilized
        // instead of a warning.
        if (event is BroadcastingEvent.BandwidthWarningReceived) {
            broadcastEventDispatcher.pushEvent(
                if (event.errorCode == CoreErrorCode.TTV_EC_SUCCESS)
                    BroadcastSolutionEvent.StreamStabilized
                else
                    BroadcastSolutionEvent.WarningReceived(event.errorCode.toBroadcastError())
            )
        } else if (event is BroadcastingEvent.BandwidthStatsReceived) {

        } else if (event is BroadcastingEvent.TargetBitRateAdjusted) {
            // The SDK's bitrate adaptation is fed back so the encoder matches the target rate.
            videoEncoder.adjustKbps(event.bitrateKbps)
        } else if (event is BroadcastingEvent.StreamInfoReceived) {
            broadcastEventDispatcher.pushEvent(BroadcastSolutionEvent.StreamIdReceived(streamId = event.streamInfo.streamId))
        }
    }

    /**
     * Null ingest server and archive flag are passed through unchanged to the wrapper.
     */
    private fun startRecordingInternal(ingestServer: IngestServerModel?, shouldArchiveVods: Boolean?) {
        surfaceRecorder.setActive(true)
        broadcastingRxWrapper.startBroadcasting(ingestServer, shouldArchiveVods)
    }

    private fun onAudioEncodingEventReceived(event: AudioEncodingEvent) {
        when (event) {
            is AudioEncodingEvent.EncodedAudioPacketProduced -> {
                // Encoded audio goes straight to the SDK with its microsecond timestamp.
                broadcastingRxWrapper.enqueueAudioPacket(event.packet, event.timestampUs)
            }
        }
    }

    private fun onVideoEncodingEventReceived(event: VideoEncodingEvent) {
        when (event) {
            is VideoEncodingEvent.SpsAndPpsReceived -> {
                // Codec config from the encoder must reach the SDK so the video stream can be
                // decoded.
                broadcastingRxWrapper.setSpsAndPps(event.spsAndPps)
            }
            is VideoEncodingEvent.EncodedVideoPacketProduced -> {
                broadcastingRxWrapper.enqueueVideoPacket(event.packet, event.timestampUs, event.isKeyframe)
            }
            is VideoEncodingEvent.EncoderFrameProduced -> {

            }
        }
    }

    /**
     * combineLatest emits nothing until both a ReadyToBroadcast state and a streaming source
     * surface have been seen, then re-emits the latest surface whenever either side emits again.
     */
    private fun observeReadyToBroadcast(): Flowable<Surface> = Flowable.combineLatest(
        broadcastingRxWrapper.observeBroadcastingStateChanges()
            .ofType(BroadcastingState.ReadyToBroadcast::class.java),
        surfaceRecorder.observeRecorderState()
            .ofType(ConstantSurfaceRecorder.State.StreamingSourceSurfaceCreated::class.java),
        BiFunction { _: BroadcastingState.ReadyToBroadcast, inputSurfaceCreatedEvent: ConstantSurfaceRecorder.State.StreamingSourceSurfaceCreated ->
            inputSurfaceCreatedEvent.surface
        }
    )

    private fun onBroadcastStopped() {
        // disable the classes that will be producing events to send to the broadcast component
        videoEncoder.setActive(false)
        // Also called from clearResources, so the encoders end up off even if no StoppingBroadcast
        // state ever arrives.
        audioEncoder.setActive(false)
    }
}
