/*
 * A one-method contract for turning off background audio for the next transition.
 */
package tv.twitch.android.shared.player.routing

interface BackgroundAudioHandler {
    fun disallowBackgroundAudioOnNextTransition()
}
