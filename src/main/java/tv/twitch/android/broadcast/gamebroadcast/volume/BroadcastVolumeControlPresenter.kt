/*
 * Keeps broadcast volume controls in step with BroadcastVolumeCoordinator. Microphone and
 * system-audio gain and RMS streams become update events that StateUpdater folds into one State,
 * and the view is re-rendered on each change. Slider events from the view go the other way: the dB
 * value is converted back to a gain and sent to the coordinator. DecibelConverter handles both
 * directions, so State holds dB adjustments while the coordinator deals in gains. Both experiment
 * flags are read once at construction and decide which streams are subscribed and whether the view
 * is shown.
 */
package tv.twitch.android.broadcast.gamebroadcast.volume

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.volume.AudioInputDeviceType

class BroadcastVolumeControlPresenter @Inject constructor(
    ivsExperiment: IvsBroadcastingExperiment,
    private val broadcastVolumeCoordinator: BroadcastVolumeCoordinator,
    private val decibelConverter: DecibelConverter,
) : RxPresenter<BroadcastVolumeControlPresenter.State, BroadcastVolumeControlViewDelegate>() {
    /**
     * One State drives both sliders and both level readouts, and system-audio controls are shown
     * or hidden by isSystemAudioCaptureEnabled.
     */
    data class State(
        val isSystemAudioCaptureEnabled: Boolean,
        val systemAudioAdjustmentDb: Float,
        val systemAudioRms: Float,
        val microphoneAdjustmentDb: Float,
        val microphoneRms: Float,
    ) : PresenterState, ViewDelegateState

    sealed class UpdateEvent : StateUpdateEvent {
        data class SystemAudioGainUpdated(val gain: Float) : UpdateEvent()
        data class SystemAudioRmsStatsUpdated(val rms: Float) : UpdateEvent()
        data class MicrophoneGainUpdated(val gain: Float) : UpdateEvent()
        data class MicrophoneRmsStatsUpdated(val rms: Float) : UpdateEvent()
    }

    /**
     * These flags are read only once, so a change to the experiment after construction has no
     * effect on this presenter.
     */
    private val isIvsGameBroadcastingEnabled = ivsExperiment.isIvsGameBroadcastingEnabled()
    private val isSystemAudioCaptureEnabled = ivsExperiment.isSystemAudioCaptureEnabled()

    /**
     * Before any stream emits, both adjustments show 0 dB and both RMS readings show -100.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        State(
            isSystemAudioCaptureEnabled = isSystemAudioCaptureEnabled,
            systemAudioAdjustmentDb = 0.0f,
            microphoneRms = -100.0f,
            microphoneAdjustmentDb = 0.0f,
            systemAudioRms = -100.0f,
        ),
    ) {
        // Each event replaces exactly one field and leaves the rest as they were. Gain events are
        // converted to dB here, while RMS values are stored unchanged.
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return when (updateEvent) {
                is UpdateEvent.SystemAudioRmsStatsUpdated ->
                    currentState.copy(systemAudioRms = updateEvent.rms)

                is UpdateEvent.SystemAudioGainUpdated -> {
                    val gainDb = decibelConverter.convertGainToDbLevel(updateEvent.gain)
                    currentState.copy(systemAudioAdjustmentDb = gainDb)
                }

                is UpdateEvent.MicrophoneGainUpdated -> {
                    val gainDb = decibelConverter.convertGainToDbLevel(updateEvent.gain)
                    currentState.copy(microphoneAdjustmentDb = gainDb)
                }

                is UpdateEvent.MicrophoneRmsStatsUpdated ->
                    currentState.copy(microphoneRms = updateEvent.rms)
            }
        }
    }

    init {
        // The updater is registered and rendering is wired before observeAudioChanges subscribes,
        // so the first emissions already reach the state and the view.
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        if (isIvsGameBroadcastingEnabled) {
            observeAudioChanges()
        }
    }

    override fun attach(viewDelegate: BroadcastVolumeControlViewDelegate) {
        super.attach(viewDelegate)

        // When IVS game broadcasting is off, the view is hidden and no audio streams were
        // subscribed in init, but view events are still forwarded to the coordinator.
        viewDelegate.setVisible(isIvsGameBroadcastingEnabled)

        viewDelegate.eventObserver().directSubscribe { event ->
            onViewEvent(event)
        }
    }

    private fun observeAudioChanges() {
        observeMicrophoneAudioUpdates()
        // System-audio streams are added only when capture is enabled, so in that case its fields
        // keep their initial values.
        if (isSystemAudioCaptureEnabled) {
            observeSystemAudioUpdates()
        }
    }

    private fun observeMicrophoneAudioUpdates() {
        broadcastVolumeCoordinator.observeMicrophoneVolumeGain().directSubscribe {
            stateUpdater.pushStateUpdate(UpdateEvent.MicrophoneGainUpdated(it))
        }

        // One volume-stats stream carries both device types, and filtering on deviceType sends
        // each reading to the matching field.
        broadcastVolumeCoordinator
            .observeVolumeStats()
            .filter { it.deviceType == AudioInputDeviceType.MICROPHONE }
            .directSubscribe {
                stateUpdater.pushStateUpdate(UpdateEvent.MicrophoneRmsStatsUpdated(it.rms))
            }
    }

    private fun observeSystemAudioUpdates() {
        broadcastVolumeCoordinator.observeSystemVolumeGain().directSubscribe {
            stateUpdater.pushStateUpdate(UpdateEvent.SystemAudioGainUpdated(it))
        }

        broadcastVolumeCoordinator
            .observeVolumeStats()
            .filter { it.deviceType == AudioInputDeviceType.SYSTEM_AUDIO }
            .directSubscribe {
                stateUpdater.pushStateUpdate(UpdateEvent.SystemAudioRmsStatsUpdated(it.rms))
            }
    }

    /**
     * Any other event type is ignored. The slider's dB adjustment is converted back to a gain, and
     * the coordinator's gain stream then feeds the new value back into State.
     */
    private fun onViewEvent(event: BroadcastVolumeControlViewDelegate.Event) {
        if (event is BroadcastVolumeControlViewDelegate.Event.SystemVolumeChanged) {
            broadcastVolumeCoordinator.setSystemVolumeGain(
                decibelConverter.convertDbLevelToGain(event.dbAdjustment),
            )
        } else if (event is BroadcastVolumeControlViewDelegate.Event.MicrophoneVolumeChanged) {
            broadcastVolumeCoordinator.setMicrophoneVolumeGain(
                decibelConverter.convertDbLevelToGain(event.dbAdjustment),
            )
        }
    }
}
