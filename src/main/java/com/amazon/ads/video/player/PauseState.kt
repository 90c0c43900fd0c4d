package com.amazon.ads.video.player

/**
 * Whether the viewer asked the playing ad to pause.
 */
sealed class PauseState {
    object PauseRequested : PauseState()
    object Resumed : PauseState()
}
