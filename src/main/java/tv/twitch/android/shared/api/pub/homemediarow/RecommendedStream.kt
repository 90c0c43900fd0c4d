/*
 * Pairs a StreamModel with the modelTrackingId string that accompanies it.
 */
package tv.twitch.android.shared.api.pub.homemediarow

import tv.twitch.android.models.streams.StreamModel

data class RecommendedStream(
    val stream: StreamModel,
    val modelTrackingId: String
)
