/*
 * Models a playback session as either live or VOD, each wrapping the common player state. Game,
 * game id and tags are read from whichever stream or VOD model the session holds, so callers need
 * not branch on the kind.
 */
package tv.twitch.android.models.ads.context

import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel

sealed class SessionPlayerState {
    abstract val commonSessionPlayerState: CommonSessionPlayerState

    val isLive: Boolean
        get() = this is LiveSessionPlayerState

    val game: String?
        get() = when (this) {
            is LiveSessionPlayerState -> this.streamModel.game
            is VodSessionPlayerState -> this.vodModel.game
        }

    val gameId: String?
        get() = when (this) {
            is LiveSessionPlayerState -> this.streamModel.gameId
            is VodSessionPlayerState -> this.vodModel.gameId
        }

    val tags: List<Tag>
        get() = when (this) {
            is LiveSessionPlayerState -> this.streamModel.tags
            is VodSessionPlayerState -> this.vodModel.vodAndGameTags
        }

    data class LiveSessionPlayerState(
        override val commonSessionPlayerState: CommonSessionPlayerState,
        val pbypEnabled: Boolean,
        val streamModel: StreamModel,
        val liveLatency: Long?
    ) : SessionPlayerState()

    data class VodSessionPlayerState(
        override val commonSessionPlayerState: CommonSessionPlayerState,
        val vodModel: VodModel
    ) : SessionPlayerState()
}
