/*
 * Pairs one schedule segment with the broadcaster's display name, login and optional profile image
 * URL.
 */
package tv.twitch.android.shared.api.pub.schedules

import tv.twitch.android.models.profile.ScheduleSegmentItem

data class ScheduleDetailResponse(
    val profileScheduleItem: ScheduleSegmentItem,
    val profileImageUrl: String?,
    val displayName: String,
    val login: String
)
