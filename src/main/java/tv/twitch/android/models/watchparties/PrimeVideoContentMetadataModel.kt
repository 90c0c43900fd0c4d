package tv.twitch.android.models.watchparties

/**
 * The details of the title a watch party plays, as the details sheet and the gates show them.
 */
data class PrimeVideoContentMetadataModel(
    val title: String?,
    val type: WatchPartyItemType?,
    val episodeDetails: WatchParty.EpisodeDetails?,
    val thumbnailUrl: String?,
    val description: String?,
    val contentAgeRating: String?,
    val starRating: Double?,
    val yearPublished: Int?,
    val genres: List<String>,
    val cast: List<String>,
    val isMature: Boolean,
    val isParentalControlRestricted: Boolean?
)
