/*
 * Models an ad request as one of two variants: a video ad request, or a multi-format request that
 * carries a VAST response. Both share a BaseAdRequestInfo, and the helper methods here read its
 * player tracking snapshot.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.android.models.ads.MultiAdFormatMetadata
import tv.twitch.android.models.graphql.AdProperties
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.ads.models.sdk.VAST

sealed class AdRequestInfo {
    abstract val baseAdRequestInfo: BaseAdRequestInfo

    /**
     * True only when the snapshot's player type is PIP; every other player type gives false.
     */
    fun isPlayerInPlayerMode(): Boolean {
        return baseAdRequestInfo.playerAdTrackingSnapshot.videoRequestPlayerType ==
            VideoRequestPlayerType.PIP
    }

    fun getQuantizedTimebreak(): Int {
        // Integer division floors the timebreak to a multiple of 30, so 75 becomes 60 and 29
        // becomes 0.
        return baseAdRequestInfo.playerAdTrackingSnapshot.timebreak / 30 * 30
    }

    fun getTimeBreakSec(): Long {
        return baseAdRequestInfo.playerAdTrackingSnapshot.timebreak.toLong()
    }

    data class VideoAdRequestInfo(
        override val baseAdRequestInfo: BaseAdRequestInfo,
        val isAdFromManifest: Boolean,
        val adProperties: AdProperties,
        val playerMode: PlayerMode,
        val accessTokenResponse: AccessTokenResponse?
    ) : AdRequestInfo()

    data class MultiAdFormatRequestInfo(
        override val baseAdRequestInfo: BaseAdRequestInfo,
        private val multiAdFormatMetadata: MultiAdFormatMetadata,
        val vast: VAST
    ) : AdRequestInfo()
}
