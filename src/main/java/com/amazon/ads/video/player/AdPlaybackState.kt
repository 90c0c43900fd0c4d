package com.amazon.ads.video.player

/**
 * Where the ad player's media is: loading the ad, playing it, or stalled buffering.
 */
sealed class AdPlaybackState {
    object Loading : AdPlaybackState()
    object Buffering : AdPlaybackState()
    object Playing : AdPlaybackState()
}
