package tv.twitch.android.shared.api.pub.drops

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A drops campaign as the current user sees it: its game and owner, when it runs, whether the
 * user's game account is connected, and its drops of each kind.
 */
@Parcelize
data class UserDropCampaignModel(
    val id: String,
    val name: String,
    val gameId: String,
    val gameName: String,
    val boxArtUrl: String?,
    val ownerName: String?,
    val imageUrl: String,
    val detailsUrl: String,
    val connectionUrl: String,
    val startAt: Date,
    val endAt: Date,
    val status: DropsCampaignStatus,
    val isAccountConnected: Boolean,
    val timeBasedDrops: List<TimeBasedDropModel> = emptyList(),
    val eventBasedDrops: List<EventBasedDropModel> = emptyList(),
    val manualTriggerDrops: List<ManualTriggerDropModel> = emptyList()
) : Parcelable
