/*
 * Tells whether ads play over a VOD, which carries its model, or over live content, which records
 * whether it is hosted.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.videos.VodModel

sealed class AdPlayerType {
    data class Vod(
        val vod: VodModel
    ) : AdPlayerType()

    data class Live(
        val isHosted: Boolean
    ) : AdPlayerType()
}
