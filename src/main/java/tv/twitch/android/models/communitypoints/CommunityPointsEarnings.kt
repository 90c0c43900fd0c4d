/*
 * The ways points can be earned in a channel, parcelable through @Parcelize.
 */
package tv.twitch.android.models.communitypoints

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityPointsEarnings(
    val earnTypes: List<EarnTypeItemModel>
) : Parcelable
