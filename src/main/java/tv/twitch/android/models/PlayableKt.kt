/*
 * Extension properties reading a channel id and name from any Playable, even null, by its concrete
 * type; unmatched types give 0 and null.
 */
@file:JvmName("PlayableKt")

package tv.twitch.android.models

import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel

/**
 * The when takes the first matching branch, so a VodModel with no channel yields 0, and a null
 * receiver falls through to else.
 */
val Playable?.channelId: Int
    get() = when (this) {
        is StreamModel -> this.channel.id
        is HostedStreamModel -> this.targetId
        is VodModel -> this.channel?.id ?: 0
        is PartialStreamModel -> this.channelId
        is StreamModelBase -> this.channelId
        is MultiStreamLauncherModel -> this.primaryStreamModel.channelId
        is WatchPartyLauncherModel -> this.streamModel.channelId
        is ClipModel -> this.broadcasterId
        else -> 0
    }

/**
 * Multi-stream and watch-party launchers have no branch here, so they give null even though
 * channelId handles them.
 */
val Playable?.channelName: String?
    get() = when (this) {
        is StreamModel -> this.channel.name
        is HostedStreamModel -> this.channelName
        is VodModel -> this.channel?.name
        is StreamModelBase -> this.channelName
        is PartialStreamModel -> this.channelName
        is ClipModel -> this.broadcasterName
        else -> null
    }
