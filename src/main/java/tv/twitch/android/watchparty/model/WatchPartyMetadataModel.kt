package tv.twitch.android.watchparty.model

import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.models.watchparties.WatchPartyItemType

/**
 * What the sticky metadata banner shows of a channel's running watch party: the stream, the
 * session and the channel's name.
 */
data class WatchPartyMetadataModel(
    val streamModel: StreamModel,
    val watchPartyModel: WatchParty,
    val channelName: String
) {

    /**
     * The title being played, or null when the session names none. For an episode the title is
     * its series' name and [VideoDetails.episodeTitle] the episode's own name.
     */
    val info: VideoDetails?
        get() {
            val title = watchPartyModel.title ?: return null
            val episode = watchPartyModel.episodeDetails
            return if (watchPartyModel.type == WatchPartyItemType.EPISODE && episode?.series != null) {
                VideoDetails(episode.series, episode.season, episode.episode, title)
            } else {
                VideoDetails(title, null, null, null)
            }
        }

    data class VideoDetails(
        val title: String,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val episodeTitle: String?
    )
}
