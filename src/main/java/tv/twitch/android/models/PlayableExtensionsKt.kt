@file:JvmName("PlayableExtensionsKt")

package tv.twitch.android.models

import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.models.streams.StreamModelBase
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel

/**
 * Yields null for unlisted types and for a CollectionVodModel without a playable. Launcher models
 * report their primary or inner stream's game.
 */
fun Playable.getGame(): String? = when (this) {
    is ClipModel -> this.game
    is CollectionVodModel -> this.playable?.game
    is VodModelBase -> game
    is StreamModelBase -> game
    is MultiStreamLauncherModel -> this.primaryStreamModel.game
    is WatchPartyLauncherModel -> this.streamModel.game
    else -> null
}

/**
 * The channel id as PlayableModelParser reads it: 0 when the type or its id is unknown.
 */
fun Playable.getChannelId(): Int = tv.twitch.android.models.player.PlayableModelParser().getChannelId(this)

/**
 * The channel name as PlayableModelParser reads it: null for unhandled types or a VOD without a
 * channel.
 */
fun Playable.getChannelName(): String? = tv.twitch.android.models.player.PlayableModelParser().getChannelName(this)
