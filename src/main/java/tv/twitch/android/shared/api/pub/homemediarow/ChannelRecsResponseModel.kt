/*
 * Bundles RecommendedStream entries and VodModel entries into one response.
 */
package tv.twitch.android.shared.api.pub.homemediarow

import tv.twitch.android.models.videos.VodModel

data class ChannelRecsResponseModel(
    val streams: List<RecommendedStream>,
    val vods: List<VodModel>
)
