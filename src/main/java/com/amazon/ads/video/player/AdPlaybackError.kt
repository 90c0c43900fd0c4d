package com.amazon.ads.video.player

import com.amazon.ads.video.AdInfo

/**
 * Sealed class that represents all the possible error states for Ad playback
 */
sealed class AdPlaybackError {

    /**
     * Represents the situation where playback is started for an empty AdPod object
     */
    object AdPodEmpty : AdPlaybackError()

    /**
     * Represents the situation where the player is released by the theatre
     */
    object TheatreRelease : AdPlaybackError()

    /**
     * Represents the situation where the player did not load (buffer) the video fast enough
     */
    data class LoadTimeoutError(val adInfo: AdInfo) : AdPlaybackError()

    /**
     * Represents the situation where the player did not buffer the minimum amount of video before
     * play could be resumed
     */
    data class BufferTimeoutError(val adInfo: AdInfo) : AdPlaybackError()

    /**
     * Represents the situation where the ad break time limit was exceeded
     */
    data class AdBreakTimeoutError(val adInfo: AdInfo, val timeout: Long) : AdPlaybackError()

    /**
     * Represents an asynchronous error from the player
     */
    data class PlaybackError(val adInfo: AdInfo, val exception: Exception) : AdPlaybackError()

    /**
     * Represents the situation where the measured and expected Ad duration cannot be reconciled
     */
    data class InvalidAdDuration(
        val adInfo: AdInfo,
        val measuredDurationMillis: Int,
        val expectedDurationMillis: Int
    ) : AdPlaybackError()
}
