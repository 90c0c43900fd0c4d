/*
 * Holds the current microphone stats and the system and microphone gains as observable state,
 * shared as one singleton between the code that produces them and the code that consumes them.
 * Both gains get their initial value from preferences when the object is built, so subscribers
 * start from the stored values. Each setter sends the new gain to observers and also saves it.
 * Stats are only relayed, never saved.
 */
package tv.twitch.android.broadcast.gamebroadcast.volume

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ivs.sdk.volume.AudioDeviceStats
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences

@Singleton
class BroadcastVolumeCoordinator @Inject constructor(
    private val broadcastingSharedPreferences: BroadcastingSharedPreferences,
    private val ivsExperiment: IvsBroadcastingExperiment,
) {
    /**
     * Has no initial value, unlike the two gain observers. It only carries what pushStatsUpdate
     * supplies.
     */
    private val volumeStatsObserver = StateObserver<AudioDeviceStats>()
    private val systemVolumeGainObserver = StateObserver<Float>()
    private val microphoneVolumeGainObserver = StateObserver<Float>()

    init {
        // The system gain is read from preferences as is, with no sentinel check, while the
        // microphone gain goes through getInitialMicrophoneVolume.
        systemVolumeGainObserver.pushState(broadcastingSharedPreferences.systemAudioVolumeGain)
        microphoneVolumeGainObserver.pushState(getInitialMicrophoneVolume())
    }

    fun pushStatsUpdate(stats: AudioDeviceStats) {
        volumeStatsObserver.pushState(stats)
    }

    fun observeVolumeStats(): Flowable<AudioDeviceStats> {
        return volumeStatsObserver.stateObserver()
    }

    /**
     * Observers are notified before the value is written, so the saved preference trails the
     * pushed state by one step.
     */
    fun setSystemVolumeGain(newGain: Float) {
        systemVolumeGainObserver.pushState(newGain)
        broadcastingSharedPreferences.systemAudioVolumeGain = newGain
    }

    fun observeSystemVolumeGain(): Flowable<Float> {
        return systemVolumeGainObserver.stateObserver()
    }

    fun setMicrophoneVolumeGain(newGain: Float) {
        microphoneVolumeGainObserver.pushState(newGain)
        broadcastingSharedPreferences.microphoneVolumeGain = newGain
    }

    fun observeMicrophoneVolumeGain(): Flowable<Float> {
        return microphoneVolumeGainObserver.stateObserver()
    }

    // -1 means no stored gain; fall back to the experiment's gain, then to a default of 2
    private fun getInitialMicrophoneVolume(): Float {
        return if (broadcastingSharedPreferences.microphoneVolumeGain != -1f) {
            broadcastingSharedPreferences.microphoneVolumeGain
        } else {
            ivsExperiment.getMicrophoneGain() ?: 2f
        }
    }
}
