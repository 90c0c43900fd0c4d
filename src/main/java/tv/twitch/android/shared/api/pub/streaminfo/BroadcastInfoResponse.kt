/*
 * Holds one channel's broadcast information as an immutable value: the channel, an optional last
 * broadcast, optional current settings and ad properties, curated and freeform tags, and a live-up
 * notification.
 */
package tv.twitch.android.shared.api.pub.streaminfo

import tv.twitch.android.models.CustomLiveUpModel
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.ads.UserAdProperties
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag

data class BroadcastInfoResponse(
    val channelModel: ChannelModel,
    val lastBroadcast: LastBroadcastInfo?,
    val broadcastSettings: BroadcastSettingsInfo?,
    val adProperties: UserAdProperties?,
    val tags: List<CuratedTag>,
    val freeformTags: List<FreeformTag>,
    val liveUpNotification: CustomLiveUpModel,
) {
    /**
     * Its id is private, so callers cannot read it, but it still counts in the generated equals
     * and hashCode.
     */
    data class LastBroadcastInfo(
        private val id: String?,
        val title: String?,
        val game: GameModel?,
    )

    data class BroadcastSettingsInfo(
        private val id: String,
        val title: String,
        val game: GameModel?,
        val language: BroadcasterLanguage
    )
}
