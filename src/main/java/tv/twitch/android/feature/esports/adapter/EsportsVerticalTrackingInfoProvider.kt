/*
 * Extends the shared vertical tracking provider with an esports sub-section string chosen from the
 * node's subtype.
 */
package tv.twitch.android.feature.esports.adapter

import tv.twitch.android.feature.esports.tracker.EsportsTracker
import tv.twitch.android.shared.api.pub.VerticalShelfContentNode
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProviderImpl

internal class EsportsVerticalTrackingInfoProvider(
    private val shelfContentNode: VerticalShelfContentNode
) : VerticalTrackingInfoProviderImpl(shelfContentNode) {

    /**
     * The value is computed on every read rather than stored. A node other than Replay, Category,
     * LiveStream or Profile still constructs, and only throws when subSection is requested.
     * Otherwise the getter returns the trackingStr of the matching EsportsTracker sub-section.
     */
    override val subSection: String get() {
        val subSection = when (shelfContentNode) {
            is VerticalShelfContentNode.Replay -> EsportsTracker.SubSection.Replay
            is VerticalShelfContentNode.Category -> EsportsTracker.SubSection.GameShelf
            is VerticalShelfContentNode.LiveStream -> EsportsTracker.SubSection.LiveMatch
            is VerticalShelfContentNode.Profile -> EsportsTracker.SubSection.ProPlayer
            else -> throw IllegalArgumentException(
                "Unsupported shelfContentNode " +
                        "with contentType: ${shelfContentNode.trackingInfo.contentType}"
            )
        }
        return subSection.trackingStr
    }
}
