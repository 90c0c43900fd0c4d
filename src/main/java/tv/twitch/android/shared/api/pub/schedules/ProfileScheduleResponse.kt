/*
 * Holds one page of a channel's schedule: its segments, an optional next segment, an optional
 * vacation range and an optional stream. It also carries a nullable cursor and a hasNextPage flag
 * for paging.
 */
package tv.twitch.android.shared.api.pub.schedules

import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.util.DateRange

data class ProfileScheduleResponse(
    val nextSegment: ScheduleSegmentItem?,
    val segments: List<ScheduleSegmentItem>,
    val vacation: DateRange?,
    val stream: StreamModel?,
    val cursor: String?,
    val hasNextPage: Boolean
)
