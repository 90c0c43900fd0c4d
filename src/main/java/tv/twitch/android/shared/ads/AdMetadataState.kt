package tv.twitch.android.shared.ads

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.shared.ads.models.AdMetadataFormat
import tv.twitch.android.shared.ads.models.AdMetadataInfo

/**
 * Whether an ad plays in the player, and if so its format and where it stands in its pod; the
 * player's minimized flag goes with either.
 */
sealed class AdMetadataState : PresenterState {
    abstract val isPlayerMinimized: Boolean

    /**
     * The same state with the player's minimized flag changed.
     */
    abstract fun copyState(isPlayerMinimized: Boolean): AdMetadataState

    /**
     * isAdPodComplete: the ad that ended last was the last one of its pod.
     */
    data class NoAdPlaying(
        override val isPlayerMinimized: Boolean,
        val isAdPodComplete: Boolean
    ) : AdMetadataState() {
        /**
         * No further ad of the break follows.
         */
        val isEndOfLastAd: Boolean
            get() = isAdPodComplete

        override fun copyState(isPlayerMinimized: Boolean): AdMetadataState =
            copy(isPlayerMinimized = isPlayerMinimized)
    }

    data class AdPlaying(
        override val isPlayerMinimized: Boolean,
        val adMetadataFormat: AdMetadataFormat,
        val adMetadataInfo: AdMetadataInfo
    ) : AdMetadataState() {
        override fun copyState(isPlayerMinimized: Boolean): AdMetadataState =
            copy(isPlayerMinimized = isPlayerMinimized)
    }
}
