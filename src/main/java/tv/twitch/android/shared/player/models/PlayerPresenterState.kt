/*
 * Lists the states a player presenter can be in; only Finished and Error carry data, namely
 * whether playback loops and the failure's exception.
 */
package tv.twitch.android.shared.player.models

sealed class PlayerPresenterState {
    object Unloaded : PlayerPresenterState()
    object Loading : PlayerPresenterState()
    object FirstPlay : PlayerPresenterState()
    object Playing : PlayerPresenterState()
    object Paused : PlayerPresenterState()
    object Stopped : PlayerPresenterState()
    data class Finished(val loopingPlayback: Boolean) : PlayerPresenterState()
    data class Error(val exception: Exception) : PlayerPresenterState()
}
