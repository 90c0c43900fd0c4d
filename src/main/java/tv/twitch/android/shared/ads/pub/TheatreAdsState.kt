package tv.twitch.android.shared.ads.pub

import tv.twitch.android.models.ads.VideoAdType

sealed class TheatreAdsState {
    object NoAdActive : TheatreAdsState()

    data class VideoAdActive(
        val isPaused: Boolean,
        val type: VideoAdType
    ) : TheatreAdsState()

    object DisplayAdActive : TheatreAdsState()

    data class AudioAdActive(
        val isPaused: Boolean
    ) : TheatreAdsState()

    fun isVideoAdActive(): Boolean {
        return this is VideoAdActive
    }

    /**
     * Display ads are not interruptive; only video and audio ads count.
     */
    fun isInterruptiveAdActive(): Boolean {
        return this is VideoAdActive || this is AudioAdActive
    }

    /**
     * Returns whether the ad is playing or is paused, or null if an ad is not currently active.
     */
    fun isAdPaused(): Boolean? {
        // Null means no pausable ad, so callers must not read null as false, which means playing.
        return when (this) {
            is NoAdActive, is DisplayAdActive -> null
            is VideoAdActive -> isPaused
            is AudioAdActive -> isPaused
        }
    }
}
