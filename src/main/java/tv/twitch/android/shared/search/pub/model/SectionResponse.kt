/*
 * Models one search result per kind (live stream, channel, category or video), each wrapping its
 * platform model. Every variant overrides searchTrackingInfo, so any result can supply tracking
 * data through SectionTrackingProvider without checking its type.
 */
package tv.twitch.android.shared.search.pub.model

import java.util.Date
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.search.pub.SectionTrackingProvider

sealed class SectionResponse: SectionTrackingProvider {
    data class Live(
        val streamModel: StreamModel,
        val filteredTag: FreeformTag?,
        override val searchTrackingInfo: SearchTrackingInfo
    ) : SectionResponse()

    /**
     * isFollowing and notificationsOn are var, so a result's follow and notification state can
     * change in place. As data class properties they still count in equals and hashCode, so
     * changing them changes equality.
     */
    data class Channel(
        val channelModel: ChannelModel,
        override val searchTrackingInfo: SearchTrackingInfo,
        val lastLiveDate: Date?,
        val canFollow: Boolean,
        var isFollowing: Boolean,
        var notificationsOn: Boolean,
        val isLoggedIn: Boolean
    ) : SectionResponse()

    data class Category(
        val gameModel: GameModel,
        override val searchTrackingInfo: SearchTrackingInfo
    ) : SectionResponse()

    data class Video(
        val vodModel: VodModel,
        override val searchTrackingInfo: SearchTrackingInfo
    ) : SectionResponse()
}
