package tv.twitch.android.shared.api.pub.drops

import java.util.Date

/**
 * The campaigns of one game with one status, shown together: the earliest start and the latest
 * end among them.
 */
data class GameMappedCampaignModel(
    val gameId: String,
    val gameName: String,
    val boxArtUrl: String?,
    val ownerName: String?,
    val firstStartAt: Date,
    val status: DropsCampaignStatus,
    var lastEndAt: Date,
    val campaigns: MutableList<UserDropCampaignModel>
)
