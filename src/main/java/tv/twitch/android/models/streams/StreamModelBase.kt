/*
 * Defines the read-only channel, game, preview, viewer and tag properties that every playable
 * stream entry exposes. HostedStreamModel implements it, so callers can read these values without
 * knowing the concrete model.
 */
package tv.twitch.android.models.streams

import androidx.annotation.Keep
import tv.twitch.android.models.Playable
import tv.twitch.android.models.tags.Tag

@Keep
abstract class StreamModelBase : Playable {
    abstract val channelId: Int
    abstract val channelName: String?
    abstract val channelLogoURL: String?
    abstract val channelDisplayName: String?
    abstract val game: String?
    abstract val gameId: String?
    abstract val gameDisplayName: String?
    abstract val previewImageURL: String
    abstract val isEncrypted: Boolean
    abstract val streamType: StreamType
    abstract val viewerCount: Int
    abstract val broadcastTitle: String
    abstract val tags: List<Tag>
}
