/*
 * Reduces the four kinds of playable content to one set of tracking fields: channel name and id,
 * content mode, game, partner flag and broadcaster software. Each subclass maps these from its own
 * models. Live and Vod also expose their manifest through HasManifest, and Clip and Vod expose a
 * VodTrackingType through HasVodTrackingType. Callers can branch on the sealed type or read only
 * the shared fields.
 */
package tv.twitch.android.shared.player.trackers

import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.models.videos.VodTrackingType
import tv.twitch.android.models.watchparties.WatchParty

sealed class PlayerTrackingModel {

    abstract val channelName: String?
    abstract val channelId: Int
    abstract val contentMode: ContentMode
    abstract val game: String?
    abstract val isPartner: Boolean?
    abstract val broadcasterSoftware: String?

    data class Live(
        private val channel: ChannelModel,
        val stream: StreamModel,
        val hostedChannel: HostedStreamModel?,
        override val manifest: ManifestModel
    ) : PlayerTrackingModel(), HasManifest {

        override val channelName: String?
            get() = channel.name

        override val channelId: Int
            get() = channel.id

        override val contentMode: ContentMode
            get() = if (stream.streamType.isVodcastContentMode()) ContentMode.VODCAST else ContentMode.LIVE

        override val game: String?
            get() = channel.game

        override val isPartner: Boolean?
            get() = channel.isPartner

        override val broadcasterSoftware: String?
            get() = channel.broadcasterSoftware
    }

    data class Clip(val clip: ClipModel) : PlayerTrackingModel(), HasVodTrackingType {
        /**
         * The clip model is itself returned as the VodTrackingType.
         */
        override val vodTrackingType: VodTrackingType
            get() = clip

        override val channelName: String?
            get() = clip.broadcasterName

        override val channelId: Int
            get() = clip.broadcasterId

        override val contentMode: ContentMode
            get() = ContentMode.CLIP

        override val game: String?
            get() = clip.game

        /**
         * Narrows the nullable base type to a non-null Boolean taken from the clip.
         */
        override val isPartner: Boolean
            get() = clip.broadcasterIsPartner

        override val broadcasterSoftware: String?
            get() = null
    }

    data class Vod(private val channel: ChannelModel?, val vod: VodModel, override val manifest: ManifestModel) :
        PlayerTrackingModel(), HasManifest, HasVodTrackingType {

        override val vodTrackingType: VodTrackingType
            get() = vod

        override val channelName: String?
            get() = channel?.name

        /**
         * Falls back to 0 when no channel is given, because the id is non-null.
         */
        override val channelId: Int
            get() = channel?.id ?: 0

        override val contentMode: ContentMode
            get() = ContentMode.VOD

        /**
         * Prefers the VOD's own game and uses the channel's game only when that is null.
         */
        override val game: String?
            get() = vod.game ?: channel?.game

        override val isPartner: Boolean?
            get() = channel?.isPartner

        override val broadcasterSoftware: String?
            get() = channel?.broadcasterSoftware
    }

    /**
     * Broadcaster software and game are fixed strings here and are not read from the channel or
     * the watch party.
     */
    data class PrimeVideoContent(private val channel: ChannelModel, val watchParty: WatchParty) : PlayerTrackingModel() {

        override val channelName: String?
            get() = channel.name

        override val channelId: Int
            get() = channel.id

        override val contentMode: ContentMode
            get() = ContentMode.WATCH_PARTY_CONTENT

        override val isPartner: Boolean?
            get() = channel.isPartner

        override val broadcasterSoftware: String?
            get() = "prime_video_watch_party"

        override val game: String?
            get() = "Watch Party"
    }
}
