package tv.twitch.android.models.profile

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import tv.twitch.android.models.GameModel

/**
 * One segment (a planned stream) of a channel's schedule. [isUpcoming] is set when the segment
 * starts inside the schedule's interruption (vacation), so the UI reads it as [isInVacation].
 */
@Parcelize
data class ScheduleSegmentItem(
    val startAtDateTime: Date,
    val endAtDateTime: Date?,
    val categoryModel: GameModel?,
    val isUpcoming: Boolean,
    val isCancelled: Boolean,
    val title: String?,
    val id: String,
    val hasReminder: Boolean,
    val isRecurring: Boolean,
    val baseID: String?
) : Parcelable {
    val startAt: Date
        get() = startAtDateTime

    val endAt: Date?
        get() = endAtDateTime

    val category: GameModel?
        get() = categoryModel

    val isInVacation: Boolean
        get() = isUpcoming
}
