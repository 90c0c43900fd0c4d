/*
 * Singleton events that reset or duck audio and pause or resume ads.
 */
package tv.twitch.android.models.player

sealed class AudioFocusEvent {
    object ResetAudioLevel : AudioFocusEvent()
    object ResumeAd : AudioFocusEvent()
    object PauseAd : AudioFocusEvent()
    object DuckAudioLevel : AudioFocusEvent()
}
