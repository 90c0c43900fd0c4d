package tv.twitch.android.models.watchparties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A watch party session and the title it plays. [title] is the title's own name (an episode's
 * name for an episode, whose series is in [episodeDetails]); [titleId] is the title's id, which the
 * watch party's player plays and syncs.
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
    val episodeDetails: EpisodeDetails?,
    val titleId: String? = null
) : Parcelable {

    @Parcelize
    data class EpisodeDetails(
        val series: String?,
        val season: Int?,
        val episode: Int?
    ) : Parcelable
}
