/*
 * Drives the volume menu shown before a broadcast starts. It hands rendering to a shared volume
 * control presenter and, while active, runs a throwaway IVS broadcast session so it can measure
 * the microphone. When the presenter becomes active it attaches the first available microphone,
 * sends the microphone's RMS readings to the coordinator, and applies the coordinator's microphone
 * gain to the device. When it becomes inactive it detaches the microphone. On destroy it releases
 * the session, but only if a session was ever created.
 */
package tv.twitch.android.broadcast.gamebroadcast.volume

import android.content.Context
import com.amazonaws.ivs.broadcast.AudioDevice
import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.BroadcastSession
import com.amazonaws.ivs.broadcast.Device
import com.amazonaws.ivs.broadcast.Presets
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.volume.AudioDeviceStats
import tv.twitch.android.shared.broadcast.ivs.sdk.volume.AudioInputDeviceType
import tv.twitch.android.util.isInitialized
import tv.twitch.android.util.ToastUtil

class IvsPreBroadcastVolumeControlPresenter @Inject constructor(
    private val context: Context,
    private val broadcastVolumeCoordinator: BroadcastVolumeCoordinator,
    private val volumeControlPresenter: BroadcastVolumeControlPresenter,
    private val ivsBroadcastingExperiment: IvsBroadcastingExperiment,
    private val toastUtil: ToastUtil,
) : RxPresenter<BroadcastVolumeControlPresenter.State, BroadcastVolumeControlViewDelegate>() {
    // Short-lived microphone device, used to report volume stats while the presenter is active.
    private var microphoneDevice: AudioDevice? = null

    /**
     * Lazy so that no session exists until attachMicrophone first reads it. The isInitialized
     * checks rely on this to avoid creating a session just to release it.
     */
    private val broadcastSession = lazy { createSimpleBroadcastSession() }

    init {
        registerSubPresentersForLifecycleEvents(volumeControlPresenter)
    }

    override fun attach(viewDelegate: BroadcastVolumeControlViewDelegate) {
        super.attach(viewDelegate)
        // Passes the same view delegate to the sub-presenter, which handles state and rendering.
        volumeControlPresenter.attach(viewDelegate)
    }

    override fun onActive() {
        super.onActive()
        // The microphone is only attached when the experiment enables system audio capture.
        // Otherwise this presenter produces no stats.
        if (ivsBroadcastingExperiment.isSystemAudioCaptureEnabled()) {
            attachMicrophone()
        }
    }

    override fun onInactive() {
        super.onInactive()
        detachMicrophone()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearResources()
    }

    /**
     * Public, so it can be called before onDestroy. It detaches before release because
     * detachMicrophone needs the live session.
     */
    fun clearResources() {
        broadcastSession.isInitialized {
            detachMicrophone()
            it.release()
            microphoneDevice = null
        }
    }

    private fun createSimpleBroadcastSession(): BroadcastSession {
        // Created with no listener and no starting devices. The microphone is added later through
        // attachDevice.
        return BroadcastSession(context, null, BroadcastConfiguration(), emptyArray())
    }

    private fun attachMicrophone() {
        val value = broadcastSession.value
        // Only the first microphone descriptor is used. If there is none, nothing happens and no
        // toast is shown.
        Presets.Devices.MICROPHONE(context).firstOrNull()?.let { microphoneDescriptor ->
            if (value.isReady) {
                // The device arrives in a callback. If it is null or not an AudioDevice, nothing
                // is stored and no gain or stats are wired.
                value.attachDevice(microphoneDescriptor) { device: Device? ->
                    (device as? AudioDevice)?.let { audioDevice ->
                        microphoneDevice = audioDevice
                        // Each callback sends only the RMS value, tagged as MICROPHONE stats. The
                        // first callback argument is ignored.
                        audioDevice.setStatsCallback { _, rms ->
                            broadcastVolumeCoordinator.pushStatsUpdate(
                                AudioDeviceStats(
                                    AudioInputDeviceType.MICROPHONE,
                                    rms,
                                ),
                            )
                        }

                        // The subscription is disposed when the presenter becomes inactive, so
                        // each onActive that attaches again creates a new one. Every gain change
                        // is applied to the device right away.
                        directSubscribe(
                            broadcastVolumeCoordinator.observeMicrophoneVolumeGain(),
                            DisposeOn.INACTIVE,
                        ) { micVolume -> audioDevice.setGain(micVolume) }
                    }
                }
            } else {
                toastUtil.showLongToast(R.string.stream_volume_setup_error)
            }
        }
    }

    private fun detachMicrophone() {
        // Does nothing unless a device was recorded. Clearing the field makes repeated calls
        // harmless, for example onInactive followed by clearResources.
        microphoneDevice?.let { microphone ->
            broadcastSession.isInitialized {
                it.detachDevice(microphone)
            }
            microphoneDevice = null
        }
    }
}
