/*
 * Resolves a playable from a replay, live-stream or profile node at construction and keeps the
 * node's tracking info alongside it.
 */
package tv.twitch.android.feature.esports.adapter

import tv.twitch.android.models.ItemImpressionTrackingInfo
import tv.twitch.android.models.Playable
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.verticals.TheatrePlayableProvider

internal class EsportsTheatrePlayableProvider(shelfContentNode: VerticalShelfContentNode) :
    TheatrePlayableProvider {
    override val playable: Playable
    override val trackingInfo: ItemImpressionTrackingInfo

    init {
        // A Replay gives its vodModel, while LiveStream and Profile both give streamModelBase. Any
        // other kind throws, so no instance ever exists without a playable.
        playable = when (shelfContentNode) {
            is VerticalShelfContentNode.Replay -> shelfContentNode.vodModel
            is VerticalShelfContentNode.LiveStream -> shelfContentNode.streamModelBase
            is VerticalShelfContentNode.Profile -> shelfContentNode.streamModelBase
            else -> throw IllegalArgumentException("No playable for this model")
        }
        trackingInfo = shelfContentNode.trackingInfo
    }
}
