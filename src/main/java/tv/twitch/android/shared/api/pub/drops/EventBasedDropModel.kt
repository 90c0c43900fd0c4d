package tv.twitch.android.shared.api.pub.drops

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A drop granted for taking part in an event (a mission) between [startAt] and [endAt]; once
 * earned it can be claimed within [claimDurationSeconds].
 */
@Parcelize
data class EventBasedDropModel(
    val id: String,
    val missionName: String,
    val missionDescription: String,
    val startAt: Date,
    val endAt: Date,
    val claimDurationSeconds: Int,
    val benefits: List<DropBenefitModel>
) : Parcelable
