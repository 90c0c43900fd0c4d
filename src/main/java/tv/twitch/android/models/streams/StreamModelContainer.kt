/*
 * Wraps a StreamModelBase to mark whether an entry is a plain live stream or a recommendation.
 * Only RecommendationStreamModel also carries impression tracking info.
 */
package tv.twitch.android.models.streams

import tv.twitch.android.models.ItemImpressionTrackingInfo

sealed class StreamModelContainer {
    abstract val streamModel: StreamModelBase

    data class LiveStreamModel(override val streamModel: StreamModelBase) : StreamModelContainer()
    data class RecommendationStreamModel(override val streamModel: StreamModelBase,
                                         val trackingInfo: ItemImpressionTrackingInfo) : StreamModelContainer()
}
