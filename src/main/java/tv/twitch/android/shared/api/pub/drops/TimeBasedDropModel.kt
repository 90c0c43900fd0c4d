package tv.twitch.android.shared.api.pub.drops

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A drop earned by watching for [minutesRequired] minutes between [startAt] and [endAt].
 * [dropInstanceId] is set once the drop has been earned and can be claimed.
 */
@Parcelize
data class TimeBasedDropModel(
    val id: String,
    val name: String,
    val startAt: Date,
    val endAt: Date,
    val minutesRequired: Int,
    val minutesWatched: Int,
    val isClaimed: Boolean,
    val hasPrecondition: Boolean,
    val isPreconditionMet: Boolean,
    val dropInstanceId: String?,
    val benefits: List<DropBenefitModel>
) : Parcelable {
    /** Earned and not yet claimed. */
    val isClaimable: Boolean
        get() = !isClaimed && dropInstanceId != null && minutesWatched >= minutesRequired

    /** Waiting on another drop of the campaign before progress can count. */
    val isLocked: Boolean
        get() = hasPrecondition && !isPreconditionMet
}
