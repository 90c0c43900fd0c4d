/*
 * Wraps an IVS BroadcastSession for one broadcast and turns its callbacks into RxJava streams.
 * initialize builds the session and its mixer slots, attaches the first microphone, and then
 * either creates a game input surface or binds a camera and asks for its preview. start,
 * switchScene and the preview methods then act on that stored session, and each does nothing while
 * no session exists. Session state changes and fatal errors become IvsBroadcastEvent values;
 * analytics, network health and audio levels go to their own dispatchers, and a Boolean state
 * stream tells callers when clear() may release the session. Device fields hold the currently
 * attached camera, microphone, system audio and surface sources, so scene switches can rebind or
 * unbind them later.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk

import android.annotation.TargetApi
import android.content.Context
import android.media.projection.MediaProjection
import android.view.Surface
import com.amazonaws.ivs.broadcast.AudioDevice
import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.BroadcastConfiguration.AspectMode
import com.amazonaws.ivs.broadcast.BroadcastException
import com.amazonaws.ivs.broadcast.BroadcastSession
import com.amazonaws.ivs.broadcast.BroadcastSession.State
import com.amazonaws.ivs.broadcast.Device
import com.amazonaws.ivs.broadcast.ImageDevice
import com.amazonaws.ivs.broadcast.Presets
import com.amazonaws.ivs.broadcast.SurfaceSource
import com.amazonaws.ivs.broadcast.experiments.ExperimentData
import io.reactivex.Flowable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.broadcast.BroadcastStartData
import tv.twitch.android.app.broadcast.GameBroadcastStartData
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.provider.experiments.helpers.BroadcastType
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError
import tv.twitch.android.shared.broadcast.ivs.sdk.models.toBroadcastError
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewUnavailabilityReason
import tv.twitch.android.shared.broadcast.ivs.sdk.scenes.SceneDevicesState
import tv.twitch.android.shared.broadcast.ivs.sdk.volume.AudioDeviceStats
import tv.twitch.android.shared.broadcast.ivs.sdk.volume.AudioInputDeviceType
import tv.twitch.android.util.Logger

/**
 * This class provides a reactive wrapper on top of IVS BroadcastSession.
 * This class is responsible for managing the actual IVS session, including starting and stopping broadcast.
 * All updates received from IVS SDK (broadcast events, analytics, etc.) will be passed to the listeners
 * using RxJava subscriber.
 */
class IvsSessionRxWrapper @Inject constructor(
    private val context: Context,
    private val ivsExperiment: IvsBroadcastingExperiment,
    private val previewCreationStatusUpdater: @JvmSuppressWildcards DataUpdater<PreviewCreationStatus>,
    @param:Named("SceneOverlaySurface") private val sceneOverlayUpdater: @JvmSuppressWildcards DataUpdater<Surface>,
    @param:Named("SceneBackgroundSurface") private val sceneBackgroundUpdater: @JvmSuppressWildcards DataUpdater<Surface>
) {
    companion object {
        private const val STREAM_CLIENT_ID = "YOUR_CLIENT_ID"
        /**
         * The camera inset's padding and scale always add up to 1, so the inset keeps the full
         * frame's aspect ratio and is centred with half the padding on each side.
         */
        private const val IRL_PADDING = 1f - 0.95f
        private const val IRL_INSET_PERCENTAGE = 1f - IRL_PADDING
    }

    /**
     * Read once from the SDK and also sent as the sdk_version query parameter when a stream
     * starts.
     */
    val version: String = BroadcastSession.getVersion()

    /**
     * Set by initialize; every other session method is a no-op while this is null.
     */
    private var broadcastSession: BroadcastSession? = null
    private var activeCameraDevice: ImageDevice? = null
    private var microphoneDevice: AudioDevice? = null
    private var systemAudioDevice: AudioDevice? = null

    /**
     * The stored value is applied at once if system audio is attached; otherwise initSystemAudio
     * applies it when the device is created.
     */
    var systemAudioVolumeGain: Float = 0.7f
        set(value) {
            field = value
            systemAudioDevice?.setGainRanged(value)
        }

    /**
     * While muted, only the stored value changes; toggleMute(false) applies it later, so a gain
     * change during mute is not heard until unmute.
     */
    var microphoneGain: Float = 2f
        set(value) {
            field = value
            if (!isMuted) {
                microphoneDevice?.setGainRanged(value)
            }
        }

    // Surface sources
    private var sceneOverlaySurface: SurfaceSource? = null
    /**
     * The background and overlay sources are created lazily on their first scene use and then
     * reused, so their Surface is pushed to its updater only once.
     */
    private var backgroundSurface: SurfaceSource? = null

    // Game surface, bound to the Default mixer slot
    private var defaultSurface: SurfaceSource? = null

    // Keeping reference to the latest fatal error as it's needed to produce DISCONNECTED event
    private var latestFatalError: BroadcastException? = null

    /**
     * The last state reported by the session listener; onBroadcastException reads it to tell a
     * failed connection from an error during streaming.
     */
    private var currentSessionState: State? = null

    /**
     * Kept separately from microphoneGain so the gain setter can skip touching the device while
     * muted.
     */
    private var isMuted = false

    /**
     * Broadcast, analytics, audio-level and network-health updates each have their own dispatcher,
     * so subscribers receive only one kind of update.
     */
    private val broadcastEventDispatcher = EventDispatcher<IvsBroadcastEvent>()

    private val analyticsEventDispatcher = EventDispatcher<AnalyticsEvent>()

    private val audioStatsDispatcher = EventDispatcher<AudioDeviceStats>()

    private val networkHealthDispatcher = EventDispatcher<Double>()

    /**
     * Pushed on every session state change and once after initialize, as a state stream rather
     * than a stream of one-off events.
     */
    private val sessionReleasableStatus = StateObserver<Boolean>()

    private val broadcastSessionListener = object : BroadcastSession.Listener {
        override fun onStateChanged(state: State) {
            // Only CONNECTING, CONNECTED and DISCONNECTED produce an event; other states, such as
            // INVALID, update the state fields without emitting anything.
            val event = when (state) {
                State.CONNECTING -> {
                    // Clearing the error here means a later DISCONNECTED carries only a fatal
                    // error raised during this connection attempt or the stream that follows it.
                    latestFatalError = null
                    IvsBroadcastEvent.Connecting
                }

                State.CONNECTED -> IvsBroadcastEvent.Connected
                // If no fatal error was stored since the last CONNECTING, the event carries a null
                // error, which marks a normal disconnect.
                State.DISCONNECTED -> IvsBroadcastEvent.Disconnected(latestFatalError?.toBroadcastError())
                else -> null
            }

            // Updated after the event is chosen but before it is pushed, so subscribers reacting
            // to the event already see the new state in later error handling.
            currentSessionState = state

            // The session is releasable only in the DISCONNECTED and INVALID states
            val sessionIsReleasable = state in listOf(State.DISCONNECTED, State.INVALID)
            if (event != null) {
                broadcastEventDispatcher.pushEvent(event)
            }
            sessionReleasableStatus.pushState(sessionIsReleasable)
        }

        override fun onError(exception: BroadcastException) {
            Logger.e("BroadcastSession.onError: $exception")
            // Errors are not pushed directly; onBroadcastException decides whether and how they
            // become broadcast events.
            onBroadcastException(exception)
        }

        override fun onAnalyticsEvent(name: String, properties: String) {
            analyticsEventDispatcher.pushEvent(AnalyticsEvent(name, properties))
        }

        override fun onNetworkHealthChanged(networkHealth: Double) {
            networkHealthDispatcher.pushEvent(networkHealth)
        }
    }

    /**
     * Initializes the IVS broadcast session.
     *
     * @param config IVS session configuration
     * @return The input surface of the default (game) surface, if the session is for [BroadcastType.GAME_BROADCAST].
     * This input surface is required in order for the user to be able to stream the game view.
     */
    fun initialize(config: IvsSessionConfig): Surface? {
        // For example, a 1280x720 configuration with initial and max bitrates of 2500 and 6000
        // kbps sets the SDK to 2,500,000 and 6,000,000 bits per second.
        val videoWidth = config.videoWidth
        val videoHeight = config.videoHeight
        val builtConfiguration = BroadcastConfiguration().apply {
            video.setSize(videoWidth, videoHeight)
            video.enableTransparency(true)
            video.initialBitrate = config.initialBitrateKbps.getBitrateFromKilobits()
            video.maxBitrate = config.maxBitrateKbps.getBitrateFromKilobits()
            // Later bind calls refer to these slots by their IvsMixerSlotType name, so the
            // Default, Microphone, SceneOverlay and Camera names must stay in step with these
            // slots.
            mixer.slots = arrayOf(
                IvsMixerSlotType.Microphone.toMixerSlot(),
                IvsMixerSlotType.Default.toMixerSlot(),
                IvsMixerSlotType.SceneOverlay.toMixerSlot(),
                IvsMixerSlotType.Camera.toMixerSlot().apply {
                    // Only game broadcasts shrink the camera slot. For a 1280x720 video it becomes
                    // about 1216x684 (toInt truncates, so float rounding can lose a pixel),
                    // positioned near (32, 18). IRL broadcasts keep the slot's default size.
                    if (config.broadcastType == BroadcastType.GAME_BROADCAST) {
                        // IRL style camera view
                        setSize(
                            (videoWidth * IRL_INSET_PERCENTAGE).toInt(),
                            (videoHeight * IRL_INSET_PERCENTAGE).toInt()
                        )
                        setPosition(
                            BroadcastConfiguration.Vec2(
                                videoWidth * IRL_PADDING / 2,
                                videoHeight * IRL_PADDING / 2
                            )
                        )
                    }
                }
            )
            // Each experiment assignment for this broadcast type is copied field by field into the
            // SDK's ExperimentData, so the SDK receives the same assignments the app uses.
            experiments = ivsExperiment.getBroadcastExperimentsData(config.broadcastType).map {
                ExperimentData(it.id, it.assignment, it.version, it.type)
            }.toTypedArray()
        }
        // Created with no initial devices; the microphone and camera are attached afterwards
        // through attachDevice, whose callbacks store them in the device fields.
        broadcastSession =
            BroadcastSession(context, broadcastSessionListener, builtConfiguration, emptyArray<Device.Descriptor>())
        sessionReleasableStatus.pushState(broadcastSession != null)
        // Runs for both broadcast types, so every session gets the first available microphone
        // before any video source is set up.
        attachInitialAudioDevice()
        // Only a game broadcast returns a Surface; an IRL broadcast binds the front camera with a
        // FILL preview and returns null.
        val inputSurface = when (config.broadcastType) {
            BroadcastType.GAME_BROADCAST -> {
                broadcastSession?.run {
                    defaultSurface = createImageInputSource()
                    mixer.bind(defaultSurface, IvsMixerSlotType.Default.name)
                    // The not-null assertion holds because the field was assigned just above
                    // within the same block.
                    defaultSurface!!.inputSurface
                }
            }

            BroadcastType.IRL_BROADCAST -> {
                bindCameraAndCreatePreview(isFrontCamera = true, fitPreview = false)
                null
            }
        }
        return inputSurface
    }

    /**
     * Returns the session ID of the underlying IVS session, or a random UUID if there's no session ID.
     */
    fun getSessionId(): String = broadcastSession?.sessionId ?: UUID.randomUUID().toString()

    /**
     * Starts the IVS broadcast session.
     */
    fun start(startData: BroadcastStartData) {
        // The stream key and the query string are joined into one string, for example
        // key123?client_id=...&sdk_version=...&os=Android&broadcaster=...&recorder=1.
        val streamUrl = startData.streamKey + constructRtmpQueryParams(startData)
        // System audio needs both game start data, which carries the MediaProjection, and the
        // experiment flag. It is attached before start so the audio is in the mix from the
        // beginning.
        if (startData is GameBroadcastStartData && ivsExperiment.isSystemAudioCaptureEnabled()) {
            initSystemAudio(startData.systemMediaProjection)
        }
        broadcastSession?.start(startData.serverUrlWithoutStreamKey, streamUrl)
    }

    /**
     * Stops the IVS broadcast session.
     */
    fun stop() {
        broadcastSession?.stop()
    }

    /**
     * Toggles the mute of the broadcast.
     *
     * @param mute If the broadcast is to be muted.
     */
    fun toggleMute(mute: Boolean) {
        // Muting sets the device gain to 0 and does not detach it, so audio level stats keep
        // arriving while muted.
        isMuted = mute
        microphoneDevice?.run {
            setGainRanged(if (mute) 0f else microphoneGain)
        }
    }

    /**
     * Sets up the camera and creates its preview.
     *
     * @param isFrontCamera Whether the used camera is front or back-facing.
     * @param fitPreview Whether the camera preview should fit the window.
     */
    fun bindCameraAndCreatePreview(isFrontCamera: Boolean, fitPreview: Boolean) {
        // The camera is bound first, and maybeCreateCameraPreview waits for pending device
        // changes, so the preview is taken from the newly attached camera.
        broadcastSession?.run {
            bindCameraDevice(isFrontCamera)
            maybeCreateCameraPreview(fitPreview)
        }
    }

    fun clear() {
        // The session reference is kept after release; observeSessionReleasableStatus reports when
        // the session state allows releasing.
        broadcastSession?.release()
    }

    /**
     * Binds/unbinds the IVS devices based on the SceneDevicesState.
     * This function also takes care of activating or deactivating the corresponding devices.
     *
     * @param sceneDevicesState The current state of the scene.
     */
    fun switchScene(sceneDevicesState: SceneDevicesState) {
        // Nothing happens before initialize, so a scene chosen earlier must be applied again once
        // a session exists.
        broadcastSession?.run {
            bindAndUnbindDevices(sceneDevicesState, this)
        }
    }

    /**
     * Pushes NotAvailable both when no session exists and when the session has no preview view.
     */
    fun maybeCreateSessionPreview() {
        val previewView = broadcastSession?.previewView
        val previewState = previewView?.let { PreviewCreationStatus.Created(it) } ?: PreviewCreationStatus.NotAvailable
        previewCreationStatusUpdater.pushUpdate(previewState)
    }

    /**
     * Runs after pending device changes, so a camera attached just before is already set in
     * activeCameraDevice. When no camera is active, no status is pushed at all.
     */
    fun maybeCreateCameraPreview(fitPreview: Boolean) {
        broadcastSession?.run {
            awaitDeviceChanges {
                activeCameraDevice?.run {
                    // FIT shows the whole frame inside the view, and FILL covers the view and may
                    // crop the frame.
                    val aspectMode = if (fitPreview) AspectMode.FIT else AspectMode.FILL
                    try {
                        val preview = getPreviewView(aspectMode)
                        previewCreationStatusUpdater.pushUpdate(
                            PreviewCreationStatus.Created(
                                preview
                            )
                        )
                    } catch (e: BroadcastException) {
                        // Only fatal exceptions turn into events, so a non-fatal preview failure
                        // leaves the preview status unchanged.
                        onBroadcastException(e)
                    }
                }
            }
        }
    }

    fun resetPreview(streamNotStarted: Boolean) {
        // Pending tells the UI that a preview should appear once the stream starts; NotAvailable
        // tells it that no preview will come.
        if (streamNotStarted) {
            previewCreationStatusUpdater.pushUpdate(
                PreviewCreationStatus.Pending(PreviewUnavailabilityReason.StreamNotStarted)
            )
        } else {
            previewCreationStatusUpdater.pushUpdate(PreviewCreationStatus.NotAvailable)
        }
    }

    fun observeBroadcastEvents(): Flowable<IvsBroadcastEvent> {
        return broadcastEventDispatcher.eventObserver()
    }

    fun observeAnalyticsEvents(): Flowable<AnalyticsEvent> {
        return analyticsEventDispatcher.eventObserver()
    }

    fun observeAudioDeviceStats(): Flowable<AudioDeviceStats> {
        return audioStatsDispatcher.eventObserver()
    }

    fun observeNetworkHealthEvents(): Flowable<Double> {
        return networkHealthDispatcher.eventObserver()
    }

    fun observeSessionReleasableStatus(): Flowable<Boolean> {
        return sessionReleasableStatus.stateObserver()
    }

    private fun onBroadcastException(exception: BroadcastException) {
        // Non-fatal exceptions are only logged by the listener and produce no event.
        if (exception.isFatal) {
            latestFatalError = exception

            // A fatal error while connecting becomes FailedToConnect; in any other state it
            // becomes FatalError. The same exception is stored so the following DISCONNECTED can
            // carry it.
            val event = if (currentSessionState == State.CONNECTING) {
                IvsBroadcastEvent.FailedToConnect(exception.toBroadcastError())
            } else {
                IvsBroadcastEvent.FatalError(exception.toBroadcastError())
            }
            broadcastEventDispatcher.pushEvent(event)
        }
    }

    private fun bindAndUnbindDevices(sceneDevicesState: SceneDevicesState, session: BroadcastSession) {
        with(sceneDevicesState) {
            // Binding uses defaultSurface as it stands, while unbinding is deferred through
            // awaitDeviceChanges and skipped when the surface was never created.
            if (usesGameSurface) {
                session.mixer.bind(defaultSurface, IvsMixerSlotType.Default.name)
            } else {
                session.awaitDeviceChanges {
                    defaultSurface?.let { session.mixer.unbind(it) }
                }
            }

            // The background source is created on first use and bound to the Default slot, the
            // same slot used by the game surface.
            if (usesBackgroundSurface) {
                val bgSurface = getBackgroundSurface(session)
                session.mixer.bind(bgSurface, IvsMixerSlotType.Default.name)
            } else {
                session.awaitDeviceChanges {
                    backgroundSurface?.let { session.mixer.unbind(it) }
                }
            }

            // The overlay source is created on first use, and its Surface is published for drawing
            // scene overlays.
            if (usesOverlaySurface) {
                val overlaySurface = getOverlaySurface(session)
                session.mixer.bind(overlaySurface, IvsMixerSlotType.SceneOverlay.name)
            } else {
                session.awaitDeviceChanges {
                    sceneOverlaySurface?.let { session.mixer.unbind(it) }
                }
            }

            // The front camera is checked first, so a state that sets both camera flags uses the
            // front camera.
            if (usesFrontCamera) {
                session.bindCameraDevice(isFrontCamera = true)
            } else if (usesBackCamera) {
                session.bindCameraDevice(isFrontCamera = false)
            } else {
                // With no camera in the scene, the active camera is unbound and detached, and the
                // field is cleared so the next bind attaches a fresh device instead of exchanging.
                session.awaitDeviceChanges {
                    activeCameraDevice?.run {
                        session.mixer.unbind(this)
                        session.detachDevice(this)
                    }
                    activeCameraDevice = null
                }
            }
        }
    }

    private fun BroadcastSession.bindCameraDevice(isFrontCamera: Boolean) {
        // The first listed device matching the wanted position and the CAMERA type is chosen; if
        // none matches, nothing changes and the current camera stays active.
        val cameraDescriptor = BroadcastSession.listAvailableDevices(context).firstOrNull {
            val position = if (isFrontCamera) Device.Descriptor.Position.FRONT else Device.Descriptor.Position.BACK
            it.position == position && it.type == Device.Descriptor.DeviceType.CAMERA
        }
        cameraDescriptor?.run {
            activeCameraDevice?.let {
                // An active camera is swapped in place and only the field is updated; a first
                // camera is attached and then bound to the Camera slot.
                exchangeDevices(it, this) { activeCameraDevice = it as ImageDevice }
            } ?: run {
                attachDevice(this) {
                    activeCameraDevice = it as ImageDevice
                    mixer.bind(activeCameraDevice, IvsMixerSlotType.Camera.name)
                }
            }
        }
    }

    private fun attachInitialAudioDevice() {
        broadcastSession?.run {
            // Only the first microphone preset is used; if the device has none, the session runs
            // without a microphone and microphoneDevice stays null.
            val microphoneDescriptor = Presets.Devices.MICROPHONE(context).firstOrNull()
            microphoneDescriptor?.let {
                attachDevice(it) { mic ->
                    (mic as? AudioDevice)?.apply {
                        microphoneDevice = this
                        microphoneDevice!!.setGainRanged(microphoneGain)
                        // Each stats callback pushes the reported volume tagged as MICROPHONE to
                        // the shared audio stats stream.
                        microphoneDevice!!.setStatsCallback { _, volume ->
                            audioStatsDispatcher.pushEvent(AudioDeviceStats(AudioInputDeviceType.MICROPHONE, volume))
                        }
                    }
                    mixer.bind(mic, IvsMixerSlotType.Microphone.name)
                }
            }
        }
    }

    private fun AudioDevice.setGainRanged(gain: Float) {
        setGain(gain)
    }

    /**
     * Returns the cached source when one exists; otherwise it creates one, caches it and pushes
     * its input Surface to the background updater.
     */
    private fun getBackgroundSurface(session: BroadcastSession) = backgroundSurface ?: run {
        session.createImageInputSource().apply {
            backgroundSurface = this
            sceneBackgroundUpdater.pushUpdate(inputSurface)
        }
    }

    /**
     * Same lazy pattern as the background source, publishing to the overlay updater.
     */
    private fun getOverlaySurface(session: BroadcastSession) = sceneOverlaySurface ?: run {
        session.createImageInputSource().apply {
            sceneOverlaySurface = this
            sceneOverlayUpdater.pushUpdate(inputSurface)
        }
    }

    private fun constructRtmpQueryParams(data: BroadcastStartData): String {
        val queryParams = data.run {
            // mutableMapOf keeps insertion order, so the parameters always appear in this order,
            // followed by recorder when one is set.
            mutableMapOf(
                "client_id" to STREAM_CLIENT_ID,
                "sdk_version" to version,
                "os" to "Android",
                "broadcaster" to broadcaster
            ).apply {
                // shouldForceArchive is nullable: true adds recorder=1, false adds recorder=0, and
                // null leaves the parameter out.
                when (shouldForceArchive) {
                    true -> put("recorder", "1")
                    false -> put("recorder", "0")
                    else -> {}
                }
            }
        }
        // Keys and values are joined as they are, for example
        // ?client_id=...&os=Android&broadcaster=name.
        return queryParams.entries.joinToString(
            separator = "&",
            prefix = "?"
        ) { "${it.key}=${it.value}" }
    }

    /**
     * Capturing system audio from a MediaProjection needs Android 10 (API 29), so callers must
     * only reach this on such devices.
     */
    @TargetApi(29)
    private fun initSystemAudio(projection: MediaProjection) {
        broadcastSession?.run {
            createSystemAudioSource(projection) { deviceList ->
                systemAudioDevice = (deviceList.firstOrNull() as? AudioDevice)?.apply {
                    setGainRanged(systemAudioVolumeGain)
                    setStatsCallback { _, volume ->
                        audioStatsDispatcher.pushEvent(AudioDeviceStats(AudioInputDeviceType.SYSTEM_AUDIO, volume))
                    }
                    // System audio is mixed through the Default slot, and its levels are reported
                    // as SYSTEM_AUDIO on the same stats stream as the microphone.
                    broadcastSession?.mixer?.bind(this, IvsMixerSlotType.Default.name)
                }
            }
        }
    }

    /**
     * Converts kilobits to bits with a factor of 1000, not 1024, so 2500 becomes 2,500,000.
     */
    private fun Int.getBitrateFromKilobits() = this * 1000

    /**
     * Connecting, Connected and Disconnected follow session state changes, while FatalError and
     * FailedToConnect come from fatal exceptions reported through onError or preview creation.
     */
    sealed class IvsBroadcastEvent {
        object Connecting : IvsBroadcastEvent()
        object Connected : IvsBroadcastEvent()

        data class Disconnected(val error: BroadcastSolutionError? = null) : IvsBroadcastEvent()
        data class FatalError(val error: BroadcastSolutionError) : IvsBroadcastEvent()
        data class FailedToConnect(val error: BroadcastSolutionError) : IvsBroadcastEvent()
    }

    /**
     * The SDK's properties string is passed through unchanged as jsonPayload.
     */
    data class AnalyticsEvent(val name: String, val jsonPayload: String)
}
