/*
 * Maps a Playable to an id, channel name or channel id by testing its runtime type in order, where
 * the first matching is-branch wins. Types matching no branch give null for the id and name and 0
 * for the channel id. The class holds no state.
 */
package tv.twitch.android.models.player

import javax.inject.Inject
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.PartialClipModel
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.PartialVodModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.PlayableId
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel
import tv.twitch.android.util.StringUtils

class PlayableModelParser @Inject constructor() {
    /**
     * Clips, collection vods and hosted streams give null when their source field is null, and
     * every vod id passes through StringUtils.removeVodId first.
     */
    fun parseModelItemId(model: Playable): PlayableId? {
        return when (model) {
            is ClipModel -> {
                model.clipSlugId?.let { PlayableId.ClipId(it) }
            }
            is CollectionVodModel -> model.id?.let {
                PlayableId.VodId(StringUtils.removeVodId(it))
            }
            is HostedStreamModel -> {
                model.hostedStream?.let {
                    // Uses the hosted stream's own id, not the hosting model's.
                    PlayableId.HostedStreamId(it.id.toString())
                }
            }
            is PartialClipModel -> {
                PlayableId.ClipId(model.clipId)
            }
            is PartialStreamModel -> {
                // A partial stream is keyed by its channel id, while a full StreamModel uses its
                // own id.
                PlayableId.StreamId(model.channelId.toString())
            }
            is PartialVodModel -> {
                PlayableId.VodId(StringUtils.removeVodId(model.vodId))
            }
            is StreamModel -> {
                PlayableId.StreamId(model.id.toString())
            }
            is VodModelBase -> {
                PlayableId.VodId(StringUtils.removeVodId(model.id))
            }
            is WatchPartyLauncherModel -> {
                // A watch party is identified by its embedded stream model's id.
                PlayableId.WatchPartyStreamId(model.streamModel.id.toString())
            }
            else -> null
        }
    }

    /**
     * A VodModel reads its name through a nullable channel, so a vod without a channel gives null.
     */
    fun getChannelName(model: Playable): String? {
        return when (model) {
            is StreamModel -> model.channel.name
            is HostedStreamModel -> model.channelName
            is VodModel -> {
                val channel = model.channel
                channel?.name
            }
            is StreamModelBase -> model.channelName
            is PartialStreamModel -> model.channelName
            is ClipModel -> model.broadcasterName
            else -> null
        }
    }

    /**
     * A branch can yield null, such as a VodModel with no channel, and the trailing elvis turns
     * that into 0, so callers must read 0 as no channel.
     */
    fun getChannelId(model: Playable): Int {
        return when (model) {
            is StreamModel -> model.channel.id
            is HostedStreamModel -> model.targetId
            is VodModel -> {
                val channel = model.channel
                channel?.id
            }
            is PartialStreamModel ->
                model.channelId
            is StreamModelBase -> {
                model.channelId
            }
            is MultiStreamLauncherModel -> {
                // A multi-stream launcher reports its primary stream's channel.
                model.primaryStreamModel.channelId
            }
            is WatchPartyLauncherModel -> {
                model.streamModel.channelId
            }
            is ClipModel -> {
                model.broadcasterId
            }
            else -> null
        } ?: 0
    }
}
