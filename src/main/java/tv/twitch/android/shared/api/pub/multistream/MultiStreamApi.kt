/*
 * Declares lookups of a channel's multi-view and squad data, each returned as a Single, plus a
 * call that sets the primary player of a multi-stream.
 */
package tv.twitch.android.shared.api.pub.multistream

import io.reactivex.Single
import tv.twitch.android.models.ChannelSquadMetadata
import tv.twitch.android.models.multistream.MultiStreamModel
import tv.twitch.android.models.multiview.ChannelMultiViewMetadata
import tv.twitch.android.models.multiview.ChannelMultiViewSelectable

interface MultiStreamApi {
    fun fetchChannelMultiViewMetadata(channelId: Int): Single<ChannelMultiViewMetadata>
    /**
     * Needs a multi-view id alongside the channel id, unlike the squad variant, which takes only
     * the channel.
     */
    fun fetchChannelMultiViewMultiStreamModel(
        channelId: Int,
        multiViewId: Int
    ): Single<MultiStreamModel>

    fun fetchChannelMultiViewSelectable(channelId: Int): Single<ChannelMultiViewSelectable>
    fun fetchChannelSquadMetadata(channelId: Int): Single<ChannelSquadMetadata>
    fun fetchChannelSquadMultiStreamModel(channelId: Int): Single<MultiStreamModel>
    fun updatePrimaryPlayer(
        multiStreamId: String,
        primaryChannelId: String,
        eventType: String
    ): Single<Any>

}
