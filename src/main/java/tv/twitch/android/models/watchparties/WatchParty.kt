package tv.twitch.android.models.watchparties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A watch party session and the title it plays. [title] is the title's own name (an episode's
 * name for an episode, whose series is in [episodeDetails]).
 */
@Parcelize
data class WatchParty(
    val id: String,
    val state: WatchPartyState,
    val type: WatchPartyItemType?,
    val title: String?,
    val thumbnailUrl: String?,
    val isMature: Boolean,
    val primeVideoLink: String?,
    val episodeDetails: EpisodeDetails?
) : Parcelable {

    @Parcelize
    data class EpisodeDetails(
        val series: String?,
        val season: Int?,
        val episode: Int?
    ) : Parcelable
}
