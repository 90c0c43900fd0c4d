/*
 * Runs an IRL camera broadcast by joining a camera session, an OpenGL surface recorder, audio and
 * video encoders and a broadcasting wrapper into one pipeline, and reports its progress as
 * IrlBroadcastSolutionEvent values. Camera frames go through the surface recorder into the video
 * encoder's input surface. Encoded audio and video packets, plus SPS/PPS, go to the wrapper.
 * Control runs from start(), to a preview size reported by the camera, to startBroadcasting on the
 * wrapper, to the Broadcasting state, and then to active encoders. The stored start params let a
 * preview-size callback begin the broadcast, so start() sets them and stop() clears them before
 * anything else.
 */
package tv.twitch.android.broadcast.irl.broadcastsolution

import android.graphics.SurfaceTexture
import android.util.Size
import android.view.TextureView

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.broadcast.BroadcastPermissionConfig
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.IrlBroadcastParams
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.app.broadcast.quality.BitrateParams
import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.app.core.Experience
import tv.twitch.android.broadcast.AudioEncoder
import tv.twitch.android.broadcast.CameraSessionManager
import tv.twitch.android.broadcast.VideoEncoder
import tv.twitch.android.broadcast.VideoSizeUtils
import tv.twitch.android.broadcast.irl.OpenGlSurfaceRecorder
import tv.twitch.android.broadcast.models.toBroadcastError
import tv.twitch.android.broadcast.observables.BroadcastingEvent
import tv.twitch.android.broadcast.observables.BroadcastingRxWrapper
import tv.twitch.android.broadcast.observables.BroadcastingState
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.sdk.broadcast.models.BroadcastErrorResponse
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastSolutionEvent
import tv.twitch.android.shared.broadcast.solution.IrlBroadcastingSolution
import tv.twitch.android.util.NullableUtils
import tv.twitch.broadcast.BroadcastState

/**
 * Built by injection; sdkVersion is not stored and only feeds the reported version string.
 */
class SdkIrlBroadcasting @Inject constructor(
    private val activity: FragmentActivity,
    private val broadcastingRxWrapper: BroadcastingRxWrapper,
    private val audioEncoder: AudioEncoder,
    private val videoEncoder: VideoEncoder,
    private val surfaceRecorder: OpenGlSurfaceRecorder,
    private val cameraSessionManager: CameraSessionManager,
    private val experienceHelper: Experience.Helper,
    private val permissionChecker: PermissionHelper.Checker,
    private val irlBroadcastPermissionConfig: BroadcastPermissionConfig,
    private val analyticsTracker: AnalyticsTracker,
    @Named("sdkVersion") sdkVersion: String): IrlBroadcastingSolution() {

    /**
     * Every status and error event below is pushed here and exposed through
     * observeIrlBroadcastSolutionEvents.
     */
    private val irlBroadcastEventDispatcher: EventDispatcher<IrlBroadcastSolutionEvent> = EventDispatcher()
    /**
     * Non-null only between start() and stop(); while set, a preview size change starts the
     * broadcast if the wrapper is not already broadcasting.
     */
    private var irlBroadcastParams: IrlBroadcastParams? = null
    /**
     * Kept so onActive can reopen the camera on a surface that already exists, and so preview
     * transforms can be applied to it.
     */
    private var textureView: TextureView? = null
    /**
     * Last preview size reported by the camera; it stays null until the first report, and until
     * then configureTransform does nothing.
     */
    private var previewSize: Size? = null

    /**
     * Camera callbacks: a first frame or a size change refreshes the preview transform and
     * mirroring, and any exception becomes a CameraAccessErrorOccurred event.
     */
    private val cameraStateListener = object : CameraSessionManager.CameraStateListener {

        override fun onNewPreviewFirstFrameCaptured() {
            // A new preview can differ in size from the old one, so the view's matrix is
            // recomputed once frames actually arrive.
            configureTextureViewTransform()
        }

        override fun onPreviewSizeChanged(previewSize: Size, mirrored: Boolean) {
            this@SdkIrlBroadcasting.previewSize = previewSize
            surfaceRecorder.setMirrored(mirrored)
            // The broadcast starts here rather than in start(), so it waits until the camera has a
            // preview size; the isBroadcasting check keeps a later size change from starting a
            // second broadcast.
            irlBroadcastParams?.let { irlBroadcastParams ->
                if (!broadcastingRxWrapper.isBroadcasting()) {
                    startBroadcastingWithParams(irlBroadcastParams)
                }
            }
        }

        override fun onException(e: Exception) {
            irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.CameraAccessErrorOccurred)
        }
    }

    /**
     * Opens the camera once the view's surface exists and refits the preview matrix when the view
     * is resized.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            setupSurfacesAndOpenCamera(surfaceTexture, width, height)
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            configureTransform(width, height)
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            // Returning true lets TextureView release the SurfaceTexture itself after this
            // callback.
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    }

    /**
     * Passed to the wrapper in init; version is built from the injected sdkVersion.
     */
    override val broadcasterSoftware = "sdk"
    override val version = "twitchsdk_$sdkVersion"

    init {
        broadcastingRxWrapper.setBroadcasterSoftware(broadcasterSoftware)

        cameraSessionManager.setCameraStateListener(cameraStateListener)

        // Config-state streams report encoder setup and errors; the packet streams are moved to
        // the computation scheduler before they are handled.
        asyncSubscribe(audioEncoder.observeConfigStates()) { onAudioEncodingConfigStateChanged(it) }
        directSubscribe(audioEncoder.observeEncoderEvents().observeOn(Schedulers.computation())) { onAudioEncodingEventReceived(it) }

        asyncSubscribe(videoEncoder.observeConfigStates()) { onVideoEncodingConfigStateChanged(it) }
        directSubscribe(videoEncoder.observeEncodingEvents().observeOn(Schedulers.computation())) { onVideoEncodingEventReceived(it) }

        asyncSubscribe(broadcastingRxWrapper.observeBroadcastingStateChanges()) { onBroadcastingStateChanged(it) }
        directSubscribe(broadcastingRxWrapper.observeBroadcastingEvents()) { onBroadcastingEventReceived(it) }

        // Only the CameraTextureCreated state matters here: the recorder's texture goes to the
        // camera, so camera frames are drawn through the recorder.
        directSubscribe(surfaceRecorder.observeRecorderState().ofType(OpenGlSurfaceRecorder.State.CameraTextureCreated::class.java)) {
            cameraSessionManager.setCameraTexture(it.cameraTexture)
        }

        // Sets 720p with the default bitrate params before any caller supplies its own.
        setStreamQualityParams(VideoResolution.RESOLUTION_720P.getDimensions(), BroadcastingConstants.DEFAULT_ABS_BITRATE_PARAMS)
    }

    override fun onActive() {
        super.onActive()

        broadcastingRxWrapper.setSessionId(analyticsTracker.appSessionId)

        cameraSessionManager.setActive(true)
        // If the view's surface already exists, the availability callback will not arrive again,
        // so the camera is set up directly here.
        textureView?.let { textureView ->
            val surfaceTexture = textureView.surfaceTexture
            if (surfaceTexture != null && textureView.isAvailable) {
                setupSurfacesAndOpenCamera(surfaceTexture, textureView.width, textureView.height)
            }
        }
    }

    override fun onInactive() {
        // The camera goes inactive and the broadcast stops before the base class is told, the
        // reverse of onActive's order.
        cameraSessionManager.setActive(false)

        stopBroadcasting()

        super.onInactive()
    }

    override fun onDestroy() {
        // Encoders are switched off before their resources and the recorder's are cleaned up.
        stopEncoders()
        videoEncoder.cleanup()
        surfaceRecorder.cleanup()

        super.onDestroy()
    }

    override fun observeIrlBroadcastSolutionEvents(): Flowable<IrlBroadcastSolutionEvent> = irlBroadcastEventDispatcher.eventObserver()

    override fun start(startParams: IrlBroadcastParams) {
        // Start is ignored unless the wrapper is ReadyToBroadcast, so a repeat call while starting
        // or streaming does nothing.
        if (broadcastingRxWrapper.broadcastState != BroadcastState.ReadyToBroadcast) {
            return
        }

        // Each start attempt is tagged in its StartingStream event with a new random UUID string.
        irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StartingStream(startParams, UUID.randomUUID().toString()))
        irlBroadcastParams = startParams

        // The wrapper is not started here; cameraStateListener.onPreviewSizeChanged starts it once
        // the params are stored.
        surfaceRecorder.setActive(true)
        cameraSessionManager.setIsRecording(true)
    }

    override fun stop() {
        // Cleared first so that a preview-size callback arriving during shutdown cannot restart
        // the broadcast.
        irlBroadcastParams = null
        // If the wrapper never reached broadcasting, no StoppingBroadcast state will come to stop
        // the encoders and report the end. This branch therefore does both and reports an Unknown
        // fatal error; otherwise the StoppingBroadcast handler does that work.
        if (!broadcastingRxWrapper.isBroadcasting()) {
            stopEncoders()
            irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.FatalErrorOccurred(BroadcastSolutionError.Unknown))
        } else {
            stopBroadcasting()
        }
    }

    override fun setTextureView(textureView: TextureView) {
        this.textureView = textureView
        // Replaces any listener already on the view; setup then waits for
        // onSurfaceTextureAvailable or onActive.
        textureView.surfaceTextureListener = surfaceTextureListener
    }

    override fun setStreamingResources(bitrateParams: BitrateParams) {
        // Only the bitrate changes; the resolution stays at 720p.
        setStreamQualityParams(VideoResolution.RESOLUTION_720P.getDimensions(), bitrateParams)
    }

    /**
     * Rotation changes what the recorder draws, so the on-screen preview matrix is recomputed too.
     */
    override fun onRotated(rotation: Int) {
        surfaceRecorder.setRotation(rotation)
        configureTextureViewTransform()
    }

    override fun setMuted(muted: Boolean) {
        audioEncoder.setMuted(muted)
    }

    override fun swapCameraLens() {
        cameraSessionManager.swapCameraLens()
    }

    private fun configureTextureViewTransform() {
        // Posted to the UI thread because it is called from camera callbacks and from onRotated,
        // and the view's transform is set there.
        activity.runOnUiThread {
            textureView?.let { textureView ->
                configureTransform(textureView.width, textureView.height)
            }
        }
    }

    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // Does nothing until both the view and a preview size exist; the matrix uses the width and
        // height passed in, not values read back from the view.
        NullableUtils.ifNotNull(textureView, previewSize) { textureView, previewSize ->
            textureView.setTransform(VideoSizeUtils.getMatrixForPreview(viewWidth, viewHeight, previewSize, experienceHelper))
        }
    }

    private fun startBroadcastingWithParams(irlBroadcastParams: IrlBroadcastParams) {
        // Sends the ingest server chosen at start() to the wrapper.
        broadcastingRxWrapper.startBroadcasting(irlBroadcastParams.ingestServerModel, true)
    }

    private fun setupSurfacesAndOpenCamera(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // A permission counts as present when the config does not require it or the checker finds
        // it granted; if either is missing, the camera stays closed and no event is pushed.
        val hasCameraPermission = !irlBroadcastPermissionConfig.isCameraPermissionRequired || permissionChecker.hasPermissionsGranted(PermissionHelper.CAMERA_PERMISSION)
        val hasAudioPermission = !irlBroadcastPermissionConfig.isMicrophonePermissionRequired || permissionChecker.hasPermissionsGranted(PermissionHelper.MIC_PERMISSION)

        if (!hasCameraPermission || !hasAudioPermission) {
            return
        }

        // The preview texture and its size are set before the camera is opened.
        cameraSessionManager.setPreviewTexture(surfaceTexture, width, height)
        cameraSessionManager.openCameraAndStartPreview()
    }

    private fun setStreamQualityParams(videoSize: tv.twitch.android.util.Size, bitrateParams: BitrateParams) {
        // The same size goes to the recorder, the encoder and the wrapper, and the same constant
        // 30 goes to the encoder and the wrapper; the encoder gets only initialKbps, while the
        // wrapper gets the full bitrate params.
        surfaceRecorder.setVideoSize(videoSize.toAndroidSize())
        videoEncoder.setStreamQualityParams(videoSize, 30, bitrateParams.initialKbps)

        broadcastingRxWrapper.setStreamQualityParameters(videoSize, 30, bitrateParams)
    }

    private fun onAudioEncodingConfigStateChanged(configurationState: AudioEncoder.ConfigurationState) {
        // Only encoder errors are acted on, as a generic start failure; other states are ignored.
        when (configurationState) {
            is AudioEncoder.ConfigurationState.AudioEncoderErrorReceived -> {
                irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StartFailed.Generic(configurationState.errorCode.toBroadcastError()))
            }
        }
    }

    private fun onAudioEncodingEventReceived(event: AudioEncoder.AudioEncodingEvent) {
        when (event) {
            is AudioEncoder.AudioEncodingEvent.EncodedAudioPacketProduced -> {
                // Each packet is forwarded with its microsecond timestamp on the computation
                // scheduler.
                broadcastingRxWrapper.enqueueAudioPacket(event.packet, event.timestampUs)
            }
        }
    }

    private fun onVideoEncodingConfigStateChanged(configState: VideoEncoder.ConfigurationState) {
        when (configState) {
            is VideoEncoder.ConfigurationState.VideoEncoderNotInitialized -> {}
            is VideoEncoder.ConfigurationState.VideoEncoderSurfaceCreated -> {
                // The encoder's input surface becomes the recorder's render target, which links
                // camera frames to video encoding.
                surfaceRecorder.setEncoderSurface(configState.surface)
            }
            is VideoEncoder.ConfigurationState.VideoEncoderErrorReceived -> {
                irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StartFailed.Generic(configState.errorCode.toBroadcastError()))
            }
        }
    }

    private fun onVideoEncodingEventReceived(event: VideoEncoder.VideoEncodingEvent) {
        when(event) {
            is VideoEncoder.VideoEncodingEvent.EncoderFrameProduced -> {
                irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.EncoderFrameProduced)
            }
            is VideoEncoder.VideoEncodingEvent.SpsAndPpsReceived -> {
                // SPS and PPS reach the wrapper separately from the packet stream.
                broadcastingRxWrapper.setSpsAndPps(event.spsAndPps)
            }
            is VideoEncoder.VideoEncodingEvent.EncodedVideoPacketProduced -> {
                // The keyframe flag travels with each packet.
                broadcastingRxWrapper.enqueueVideoPacket(event.packet, event.timestampUs, event.isKeyframe)
            }
        }
    }

    private fun onBroadcastingStateChanged(state: BroadcastingState) {
        when {
            // These early states produce no events.
            state is BroadcastingState.Initialized ||
                    state is BroadcastingState.ReadyToBroadcast ||
                    state is BroadcastingState.StartingBroadcast -> {}
            state is BroadcastingState.BroadcastStartFailed -> {
                state.errorResponse.let { errorResponse ->
                    when (errorResponse) {
                        is BroadcastErrorResponse.StreamKeyError -> {
                            // The two_factor_disabled code maps to its own type; any other code
                            // keeps its code, message and URLs in a Generic type.
                            val streamKeyErrorType = if (errorResponse.errorCode == "two_factor_disabled") {
                                StreamKeyErrorType.TwoFactorDisabled
                            } else {
                                StreamKeyErrorType.Generic(
                                    errorResponse.errorCode,
                                    errorResponse.localizedMessage,
                                    errorResponse.urls.toList())
                            }

                            irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StartFailed.StreamKey(streamKeyErrorType))
                        }
                        is BroadcastErrorResponse.GenericError -> {
                            val errorCode = errorResponse.errorCode
                            // A missing error code gives a null error in the Generic failure.
                            val broadcastSolutionError = errorCode?.toBroadcastError()

                            irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StartFailed.Generic(broadcastSolutionError))
                        }
                    }
                }
            }
            state is BroadcastingState.Broadcasting -> {
                // Encoders are activated only once the wrapper reports Broadcasting, so no packets
                // are produced before the stream can take them.
                irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StreamStarted)

                videoEncoder.setActive(true)
                audioEncoder.setActive(true)
            }
            state is BroadcastingState.StoppingBroadcast -> {
                // Encoders stop whether the stop was requested or caused by an error; a failed
                // errorCode is reported as fatal, and otherwise the stream ends with no error.
                stopEncoders()

                if (state.errorCode.failed()) {
                    irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.FatalErrorOccurred(state.errorCode.toBroadcastError()))
                } else {
                    irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StreamEnded(null))
                }
            }
        }
    }

    private fun onBroadcastingEventReceived(broadcastingEvent: BroadcastingEvent) {
        when (broadcastingEvent) {
            is BroadcastingEvent.StreamInfoReceived -> {
                irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.StreamInfoReceived(
                    broadcastingEvent.streamInfo.streamId,
                    broadcastingEvent.streamInfo.archiveVideoId))
            }
            is BroadcastingEvent.BandwidthWarningReceived -> {
                irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.BandwidthWarningReceived(broadcastingEvent.errorCode.toBroadcastError()))
            }
            is BroadcastingEvent.TargetBitRateAdjusted -> {
                // Bitrate changes from the wrapper feed back into the video encoder.
                videoEncoder.adjustKbps(broadcastingEvent.bitrateKbps)
            }
            is BroadcastingEvent.BandwidthStatsReceived -> {
                irlBroadcastEventDispatcher.pushEvent(IrlBroadcastSolutionEvent.BandwidthStatsReceived(broadcastingEvent.stats))
            }
        }
    }

    private fun stopBroadcasting() {
        // Camera recording and the recorder stop before the wrapper does; the encoders stop later,
        // when the wrapper reports StoppingBroadcast.
        cameraSessionManager.setIsRecording(false)
        surfaceRecorder.setActive(false)
        broadcastingRxWrapper.stopBroadcasting()
    }

    private fun stopEncoders() {
        audioEncoder.setActive(false)
        videoEncoder.setActive(false)
    }
}
