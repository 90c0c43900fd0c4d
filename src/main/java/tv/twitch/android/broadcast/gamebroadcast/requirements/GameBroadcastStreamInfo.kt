/*
 * Wraps a broadcast info response and exposes the stream fields the broadcast flow needs, with
 * fallbacks for missing values. The category model sits apart from the response and is set after
 * construction.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcastInfoResponse
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

/**
 * Critical stream metadata taken from a [BroadcastInfoResponse].
 */
data class GameBroadcastStreamInfo(private val broadcastInfo: BroadcastInfoResponse) {
    val channel: ChannelModel = broadcastInfo.channelModel
    /**
     * The title comes from the current broadcast settings if present, then from the last
     * broadcast, and is otherwise empty.
     */
    val title: String = broadcastInfo.broadcastSettings?.title
        ?: broadcastInfo.lastBroadcast?.title
        ?: ""
    val tags: List<CuratedTag> = broadcastInfo.tags
    val freeformTags: List<FreeformTag> = broadcastInfo.freeformTags
    /**
     * A missing notification message becomes an empty string.
     */
    val liveUpNotification: String = broadcastInfo.liveUpNotification.message ?: ""
    val displayName: String = broadcastInfo.channelModel.displayName
    /**
     * A missing broadcast settings object gives BroadcasterLanguage.Other.
     */
    val language: BroadcasterLanguage = broadcastInfo.broadcastSettings?.language
        ?: BroadcasterLanguage.Other

    /**
     * This is declared in the body, not the constructor, so equals, hashCode and copy ignore it. A
     * copy starts again from the empty model.
     */
    var categoryModel: GameBroadcastCategoryModel = GameBroadcastCategoryModel.empty
}
