package tv.twitch.android.shared.broadcast.ivs.sdk.volume

/**
 * Wrapper class for holding volume data for a known IVS audio device.
 *
 * @param deviceType the [AudioInputDeviceType] this calculation value is for.
 * @param rms the volume of the [deviceType].
 */
data class AudioDeviceStats(val deviceType: AudioInputDeviceType, val rms: Float)
