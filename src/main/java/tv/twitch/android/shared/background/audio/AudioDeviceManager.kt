/*
 * Decides whether playback may continue as background audio. A disable-audio-only experiment
 * overrides everything. Otherwise the user's BackgroundAudioSetting decides: Always allows it, and
 * HeadphonesSpeaker allows it only while a private output such as headphones, Bluetooth or USB
 * audio is connected. Any other setting returns false.
 */
package tv.twitch.android.shared.background.audio

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import javax.inject.Inject
import tv.twitch.android.provider.background.audio.IAudioDeviceManager
import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.preferences.BackgroundAudioSetting

class AudioDeviceManager @Inject constructor(
    private val audioManager: AudioManager,
    private val appSettingsManager: AppSettingsManager,
    private val disableAudioOnlyExperiment: DisableAudioOnlyExperiment
) : IAudioDeviceManager {

    /**
     * Checks audio device state to determine whether background audio should be played.
     */
    override fun shouldPlayBackgroundAudio(): Boolean {
        // If audio only is disabled, just go ahead and return false.
        return if (disableAudioOnlyExperiment.shouldDisableAudioOnly) {
            false
        } else {
            val backgroundAudioSetting = appSettingsManager.getBackgroundAudioSetting()
            if (backgroundAudioSetting == BackgroundAudioSetting.Always) {
                true
            } else if (backgroundAudioSetting == BackgroundAudioSetting.HeadphonesSpeaker) {
                // This return exits the function directly with the device check's result;
                // getDevices needs API 23 (M), hence the version split.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                    // Stop if the one of the playable devices is found
                    devices.any { device: AudioDeviceInfo ->
                        when (device.type) {
                            // Any one of these output types is enough; the built-in speaker and
                            // other types do not count, so a phone with only its speaker yields
                            // false.
                            AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                            AudioDeviceInfo.TYPE_WIRED_HEADSET,
                            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                            AudioDeviceInfo.TYPE_USB_DEVICE,
                            AudioDeviceInfo.TYPE_USB_HEADSET -> true
                            else -> false
                        }
                    }
                } else {
                    // Pre-M devices use the deprecated AudioManager flags, which cover wired
                    // headsets and Bluetooth A2DP or SCO but not USB.
                    @Suppress("DEPRECATION")
                    audioManager.isWiredHeadsetOn || audioManager.isBluetoothA2dpOn || audioManager.isBluetoothScoOn
                }
            } else {
                false
            }
        }
    }
}
