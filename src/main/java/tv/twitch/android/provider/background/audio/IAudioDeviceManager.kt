/*
 * Lets callers ask whether audio should keep playing in the background.
 */
package tv.twitch.android.provider.background.audio

interface IAudioDeviceManager {
    fun shouldPlayBackgroundAudio(): Boolean
}
