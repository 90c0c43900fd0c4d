/*
 * Derives a shelf item's content type and tracking info from its VerticalShelfContentNode;
 * subSection is not set here.
 */
package tv.twitch.android.shared.verticals.tracker

import tv.twitch.android.shared.api.pub.VerticalShelfContentNode

abstract class VerticalTrackingInfoProviderImpl(shelfContentNode: VerticalShelfContentNode) : VerticalTrackingInfoProvider {
    /**
     * Replay is reported as Vod, Category as Game, and Profile as Channel.
     */
    override val contentType = when (shelfContentNode) {
        is VerticalShelfContentNode.Replay -> VerticalTracker.ContentType.Vod
        is VerticalShelfContentNode.Category -> VerticalTracker.ContentType.Game
        is VerticalShelfContentNode.LiveStream -> VerticalTracker.ContentType.Live
        is VerticalShelfContentNode.Profile -> VerticalTracker.ContentType.Channel
        is VerticalShelfContentNode.Tag -> VerticalTracker.ContentType.Tag
    }

    /**
     * Read from the node once, when the object is built.
     */
    override val trackingInfo = shelfContentNode.trackingInfo
}
