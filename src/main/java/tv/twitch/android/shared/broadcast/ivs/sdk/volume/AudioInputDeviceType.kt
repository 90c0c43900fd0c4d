package tv.twitch.android.shared.broadcast.ivs.sdk.volume

/**
 * Represents all the supported audio input devices that we care about receiving calculations for.
 */
enum class AudioInputDeviceType {
    /**
     * Each constant tags the volume reading in AudioDeviceStats.
     */
    SYSTEM_AUDIO,
    MICROPHONE
}
