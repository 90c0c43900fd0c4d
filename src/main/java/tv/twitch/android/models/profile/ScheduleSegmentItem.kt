package tv.twitch.android.models.profile

import android.content.Context
import android.os.Parcelable
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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

    /**
     * The start day and time and, when known, the end time, in the device's time format (e.g.
     * "Wed 3:00 PM - 5:00 PM").
     */
    fun getStartEndTimeWithDay(context: Context): String {
        val timeFormat = DateFormat.getTimeFormat(context)
        val start = SimpleDateFormat("EEE", Locale.getDefault()).format(startAt) + " " + timeFormat.format(startAt)
        return endAt?.let { start + " - " + timeFormat.format(it) } ?: start
    }
}
